/*
 * Click handler for a red bag item view that ignores the view and returns immediately.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.view.View

internal object RedBagItemViewClick : (View) -> Unit {
    override fun invoke(view: View) {
        return
    }
}
