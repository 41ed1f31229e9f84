/*
 * Callback for the result of a trace batch log upload; whatever it receives is discarded.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

internal object UploadTraceBatLogCallback : (Any) -> Unit {
    override fun invoke(result: Any) {
        return
    }
}
