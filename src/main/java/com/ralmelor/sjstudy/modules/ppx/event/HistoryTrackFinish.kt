package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 轨迹回放完成事件
 */
class HistoryTrackFinish {
}
