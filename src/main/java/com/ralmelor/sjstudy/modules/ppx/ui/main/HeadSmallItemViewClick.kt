/*
 * Click handler for a small head item view; it ignores the click and returns at once.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.view.View

internal object HeadSmallItemViewClick : (View)-> Unit {
    override fun invoke(view: View) {

        return
    }
}
