package com.ralmelor.sjstudy.modules.ppx.event

import com.ralmelor.sjstudy.modules.ppx.data.TrackDateInfo

/**
 * 轨迹选择日期事件
 */
class TrackDateSelect(val trackDateInfo: TrackDateInfo){
}
