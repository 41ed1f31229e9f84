// Stand-in for the ezy handy library (not served): activity properties backed by the intent extra of the same name (the router passes query parameters as String extras).
package ezy.handy.argument

import android.app.Activity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ArgumentString : ReadWriteProperty<Activity, String> {
    override fun getValue(thisRef: Activity, property: KProperty<*>): String =
        thisRef.intent?.getStringExtra(property.name) ?: ""

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: String) {
        thisRef.intent?.putExtra(property.name, value)
    }
}

class ArgumentInt : ReadWriteProperty<Activity, Int> {
    @Suppress("DEPRECATION")
    override fun getValue(thisRef: Activity, property: KProperty<*>): Int =
        when (val value = thisRef.intent?.extras?.get(property.name)) {
            is Number -> value.toInt()
            is String -> value.trim().toIntOrNull() ?: 0
            else -> 0
        }

    override fun setValue(thisRef: Activity, property: KProperty<*>, value: Int) {
        thisRef.intent?.putExtra(property.name, value)
    }
}
