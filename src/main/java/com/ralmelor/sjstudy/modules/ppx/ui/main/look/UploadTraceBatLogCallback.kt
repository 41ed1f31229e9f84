package com.ralmelor.sjstudy.modules.ppx.ui.main.look

/**
 * A singleton callback that ignores the value passed to it.
 */
internal object UploadTraceBatLogCallback : (Any) -> Unit {

    // 空操作
    override fun invoke(value: Any) {
    }
}
