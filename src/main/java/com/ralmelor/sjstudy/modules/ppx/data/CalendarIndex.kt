package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 日历中的一天: day 为日 ("1".."31"), date 为 yyyyMMdd
 */
class CalendarIndex {
    var day: String = ""
    var date: Int = 0
    var isLastMonth: Boolean = false
    var isNextMonth: Boolean = false
    var isShowClick: Boolean = false
    var hasTrack: Boolean = false
}
