// Stand-in for the NewbieGuide library (not served): entry point; remembers which guide labels were shown.
package com.app.hubert.guide

import android.app.Activity
import android.content.Context
import com.app.hubert.guide.core.Builder

object NewbieGuide {
    internal const val PREFS = "NewbieGuide"

    fun with(activity: Activity) = Builder(activity)

    /** Forgets that the guide with this label was shown, so it shows again. */
    fun resetLabel(context: Context, label: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(label).apply()
    }
}
