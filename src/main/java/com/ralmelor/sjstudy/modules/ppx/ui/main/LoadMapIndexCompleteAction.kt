/*
 * Completion action for a map index load that does nothing when invoked.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

internal object LoadMapIndexCompleteAction: () -> Unit {
    override fun invoke() {
        return
    }
}
