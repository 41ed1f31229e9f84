/*
 * A (View) -> Unit click handler that ignores every click.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.view.View

object UnionClickHandler : (View) -> Unit {
    override fun invoke(it: View) {
        // Click is ignored
    }
}
