/*
 * Adds the AppCompat back arrow only when no icon is set, and routes navigation clicks to
 * onBackPressed.
 */
package me.dradalin.framework.extenstion.view

import android.app.Activity
import androidx.appcompat.widget.Toolbar

fun Toolbar.navigationAsBackButton(activity: Activity) {
    if (navigationIcon == null) setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    setNavigationOnClickListener { activity.onBackPressed() }
}
