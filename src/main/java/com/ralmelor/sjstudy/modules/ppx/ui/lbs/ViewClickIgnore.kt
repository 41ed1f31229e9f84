/*
 * Click handler for views that does nothing when invoked.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.view.View

internal object ViewClickIgnore : (View) -> Unit {
    override fun invoke(view: View) {
        //NOOP
    }
}
