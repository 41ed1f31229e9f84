/*
 * A singleton view callback that ignores the view it receives.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import android.view.View

internal object HeadItemViewAction : (View) -> Unit {

    // 空操作
    override fun invoke(view: View) {
    }
}
