/*
 * A singleton no-argument callback that does nothing when invoked.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

internal object EmptyNewUserGuideCallback : () -> Unit {

    // 空操作
    override fun invoke() {
    }
}
