/*
 * Receives an Int from a map index load and ignores it, returning without any effect.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

internal object LoadMapIndexCallback: (Int) -> Unit {
    override fun invoke(value: Int) {
        return
    }
}
