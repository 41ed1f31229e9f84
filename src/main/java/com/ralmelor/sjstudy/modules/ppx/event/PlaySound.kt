package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 播放音效事件, type 为 SoundUtil 的音效类型
 */
class PlaySound(
    val type: Int
)
