/*
 * Binds one day cell of the history track date strip, colors it by track and selection state, and
 * routes taps to the owning HistoryTrackActivity. The fixed label cell opens a date picker or the
 * VIP offer, a day with a track loads it and broadcasts TrackDateSelect, and an empty day shows a
 * toast.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.TrackDateInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemHistoryTrackDayBinding
import com.ralmelor.sjstudy.modules.ppx.event.TrackDateSelect
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil

import ezy.ui.extension.click
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.databinding.BindingHolder

import me.dradalin.framework.LiveBus

class DayItemBinder(
    private val activity: HistoryTrackActivity
) : ItemHolderBinder<Any?, BindingHolder> {
    override fun bind(holder: BindingHolder, item: Any?) {
        // Every item in this list must be a TrackDateInfo; any other type throws here.
        val dateInfo = item as TrackDateInfo
        val dayBinding = DataBindingUtil.getBinding<ItemHistoryTrackDayBinding>(holder.itemView)
        // A view without a data binding is left unbound and gets no click handler.
        if (dayBinding != null) {
            dayBinding.item = dateInfo
            if (dateInfo.hasTrack || dateInfo.dayText == "更多") {
                dayBinding.tvDay.setTextColor(ContextCompat.getColor(activity, R.color.color_333333))
            } else {
                dayBinding.tvDay.setTextColor(ContextCompat.getColor(activity, R.color.color_bebebe))
            }
            // Checked after the base color, so a selected day shows color_537ef6 whether or not it
            // has a track.
            if (dateInfo.isSelect) {
                dayBinding.tvDay.setTextColor(ContextCompat.getColor(activity, R.color.color_537ef6))
            }
            dayBinding.tvDay.click {
                if (dateInfo.dayText == "更多") {
                    if (activity.isVip) {
                        activity.showSelectDateDialog()
                    } else {
                        activity.showOpenVipDialog()
                    }
                } else {
                    if (dateInfo.hasTrack) {
                        // The track load starts before the event is posted to listeners.
                        activity.loadTrackByDay(dateInfo.date)
                        LiveBus.with(TrackDateSelect::class.java).postValue(TrackDateSelect(dateInfo))
                    } else {
                        UIUtil.showToast(activity, "当日无轨迹")
                    }
                }
            }
        }
    }
}
