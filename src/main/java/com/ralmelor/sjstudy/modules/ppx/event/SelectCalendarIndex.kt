/*
 * Event that wraps a single CalendarIndex value for its receivers.
 */
package com.ralmelor.sjstudy.modules.ppx.event

import com.ralmelor.sjstudy.modules.ppx.data.CalendarIndex

class SelectCalendarIndex (val calendarIndex: CalendarIndex){
}
