/*
 * Extends views to open a route on click and to dim to half opacity while disabled.
 */
package me.dradalin.framework.extenstion.view

import android.view.View
import ezy.ui.extension.click
import me.dradalin.framework.util.RouteUtil

fun View.route(uri: String?) {
    click { uri?.let { RouteUtil.route(context, it) } }
}

fun View.enable(value: Boolean) {
    isEnabled = value
    alpha = if (value) 1f else 0.5f
}
