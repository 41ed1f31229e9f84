/*
 * Reads and writes typed values in one private SharedPreferences file of the application. The
 * typed getter or putter is picked from the runtime type of the default or of the value.
 */
package me.dradalin.framework.util

import android.content.Context
import androidx.core.content.edit
import me.dradalin.framework.Env

/**
 * 应用设置 (SharedPreferences)
 */
object Prefs {
    private val prefs get() = Env.application.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    /**
     * Defaults other than Boolean, Int or Long must be a String or null, since they are cast to
     * String? and read as strings.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, def: T): T = when (def) {
        is Boolean -> prefs.getBoolean(key, def)
        is Int -> prefs.getInt(key, def)
        is Long -> prefs.getLong(key, def)
        else -> prefs.getString(key, def as String?)
    } as T

    @JvmStatic
    fun apply(key: String, value: Any) = prefs.edit {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            else -> putString(key, value.toString())
        }
    }
}
