/*
 * Shows a bottom-sheet month calendar in which the user picks a day that has track history, then
 * hands the chosen yyyyMMdd integer to a callback when confirmed. show stores the caller's data,
 * registers a LiveBus observer and builds the opening month from the default date and its track
 * dates. The arrow buttons move the month and fetch that month's track dates from LbsService
 * before the grid is rebuilt. A cell click posts SelectCalendarIndex, and the observer records the
 * date and moves the highlight. The OK button passes that date to the callback, and Reset restores
 * the opening month and its track list.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.CalendarIndex
import com.ralmelor.sjstudy.modules.ppx.data.TrackDateInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogSelectDayBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemSelectDateBinding
import com.ralmelor.sjstudy.modules.ppx.event.HistoryTrackFinish
import com.ralmelor.sjstudy.modules.ppx.event.MainTabRoute
import com.ralmelor.sjstudy.modules.ppx.event.SelectCalendarIndex
import com.ralmelor.sjstudy.modules.ppx.util.CollectionUtil
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.util.DateTime

class SelectDateDialog(context: Context) : CustomDialog(context, 0) {
    private lateinit var mActivity: AppCompatActivity
    /**
     * Date returned on confirm, as yyyyMMdd; it starts as the default date and changes only
     * through the SelectCalendarIndex observer or a reset.
     */
    private var mDate: Int = 0
    private var mDefaultSelectDate: Int = 0
    private var mSelectDay: Int = 0
    private var mCurrMonth: Int = 1
    private var mCurrYear: Int = 2020
    private var mTrackList: ArrayList<Int> = ArrayList()
    /**
     * Track dates passed to show, kept so Reset can refill mTrackList after month navigation has
     * replaced it.
     */
    private var mDefaultTrackList: ArrayList<Int> = ArrayList()
    private var mUserId: String = ""
    private var isChangeClick: Boolean = false
    /**
     * Dates that a non-VIP user may still open; a tracked cell outside this list shows the
     * membership dialog instead.
     */
    private var mAdapterItems: ArrayList<TrackDateInfo> = ArrayList()
    private var mOnSelect: (date: Int) -> Unit = { }

    private val binding: DialogSelectDayBinding = DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_select_day, vRoot, false)


    private val adapter =
            SingleTypeAdapter<CalendarIndex, BindingHolder>(ItemType.of(BindingHolder::class.java, R.layout.item_select_date, CalendarIndex::class.java, 0L,
                    object : ItemHolderBinder<CalendarIndex, BindingHolder> {
                        override fun bind(holder: BindingHolder, item: CalendarIndex) {
                            // Sets the binding's item variable, then setItem applies the text,
                            // colours, background and click handler by hand.
                            DataBindingUtil.getBinding<ItemSelectDateBinding>(holder.itemView)?.run {
                                this.setItem(item)
                                setItem(this, item)
                            }
                        }
                    }))


    init {
        window?.run {
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Seven columns, so each row of cells is one week.
        binding.list.layoutManager = GridLayoutManager(context, 7)
        binding.list.adapter = adapter
    }

    /**
     * Must run before any button is used, because getTrackHistoryByMonth needs mActivity, which is
     * lateinit and set only here.
     */
    fun show(context: AppCompatActivity, dates: List<Int>, userId: String, selectDate: Int, adapterItems: ArrayList<TrackDateInfo>, onSelect: (date: Int) -> Unit = {}) {
        mActivity = context
        mUserId = userId
        mOnSelect = onSelect
        mDefaultSelectDate = selectDate
        mAdapterItems = adapterItems
        if (CollectionUtil.isNotEmpty(dates)) {
            mTrackList.addAll(dates)
            mDefaultTrackList.addAll(dates)
        }
        // A cell click posts SelectCalendarIndex, and the post comes back here. Only this observer
        // updates mDate, the date that confirming returns; it is removed when the dialog closes.
        val observer = Observer<SelectCalendarIndex> {
            mDate = it.calendarIndex.date
            mSelectDay = Integer.valueOf(it.calendarIndex.day)
            isChangeClick = true
            updateCalendarAdapter(it.calendarIndex.date)
        }
        // Tied to the activity's lifecycle, so events stop reaching the observer once the activity
        // is destroyed, even without a dismiss.
        LiveBus.with(SelectCalendarIndex::class.java).observe(context, observer)
        setOnDismissListener { LiveBus.with(SelectCalendarIndex::class.java).removeObserver(observer) }
        click()
        initCalendarAdapter()
        show()
    }

    private fun click() {
        binding.ivLeft.click {
            // Moves back one month and wraps January to December of the previous year, so 2021-01
            // becomes 2020-12.
            mCurrMonth--
            if (mCurrMonth == 0) {
                mCurrMonth = 12
                mCurrYear--
            }
            isChangeClick = false
            mSelectDay = DateTime.getDay()
            // Any backward step leaves a later month to go to, so the right arrow is turned back
            // on.
            binding.ivRight.isClickable = true
            binding.ivRight.setImageResource(R.mipmap.ic_lbs_select_day_arrow_left_normal)
            // The request runs asynchronously, and the grid is rebuilt only when its result
            // arrives.
            getTrackHistoryByMonth()

            // January 2020 is the earliest month reachable, so the left arrow is turned off there.
            if (mCurrYear == 2020 && mCurrMonth == 1) {
                binding.ivLeft.isClickable = false
                binding.ivLeft.setImageResource(R.mipmap.ic_lbs_select_day_arrow_left_gray)
            }
        }

        binding.ivRight.click {
            // Wraps December to January of the next year, so 2020-12 becomes 2021-01.
            mCurrMonth++
            if (mCurrMonth == 13) {
                mCurrMonth = 1
                mCurrYear++
            }
            isChangeClick = false
            mSelectDay = DateTime.getDay()
            getTrackHistoryByMonth()
            // Stepping into the current month turns the right arrow off, so no month after the
            // current one can be reached.
            if (mCurrYear == DateTime.getYear() && mCurrMonth == DateTime.getMonth()) {
                binding.ivRight.isClickable = false
                binding.ivRight.setImageResource(R.mipmap.ic_lbs_select_day_arrow_left_gray)
            } else {
                binding.ivRight.isClickable = true
                binding.ivRight.setImageResource(R.mipmap.ic_lbs_select_day_arrow_left_normal)
            }

            if (mCurrYear == 2020 && mCurrMonth == 1) {
                binding.ivLeft.isClickable = false
                binding.ivLeft.setImageResource(R.mipmap.ic_lbs_select_day_arrow_left_gray)
            } else {
                binding.ivLeft.isClickable = true
                binding.ivLeft.setImageResource(R.mipmap.ic_lbs_select_day_arrow_left_normal)
            }
        }

        binding.tvReset.click {
            initCalendarAdapter()
        }

        binding.tvOk.click {
            // If no cell was clicked since the last reset, this is still the default date.
            mOnSelect.invoke(mDate)
            dismiss()
        }
    }

    private fun getTrackHistoryByMonth() {
        // Keeps the first six characters of the string form of DateTime's result and sends them as
        // an integer month value.
        val month = DateTime.getDateByYearMonthDay(mCurrYear, mCurrMonth, 1).toString().substring(0, 6)
        API.get(null, LbsService::class.java).traceHistoryDate(month.toInt(), mUserId).asResult(mActivity) {
            mTrackList.clear()
            mTrackList.addAll(it.dates)
            // mDate is passed along, so the highlight shows only when the selected day falls in
            // the month now displayed.
            initCalendarMonthAdapter(mCurrYear, mCurrMonth, mDate, null)
        }
    }

    private fun setItem(itemBinding: ItemSelectDateBinding, item: CalendarIndex) {
        // Padding cells from the neighbouring months keep their grid position but show no number.
        if (item.isNextMonth || item.isLastMonth) {
            itemBinding.tvDay.text = ""
        } else {
            itemBinding.tvDay.text = item.day
        }

        if (item.hasTrack) {
            itemBinding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        } else {
            itemBinding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.color_bebebe))
        }

        // Runs after the track colour, so a selected day always draws white text on the gradient
        // circle.
        if (item.isShowClick) {
            itemBinding.tvDay.setTextColor(ContextCompat.getColor(context, R.color.white))
            itemBinding.tvDay.setBackgroundResource(R.drawable.bg_color_6ac5ff_to_4a77f3_circle)
        } else {
            itemBinding.tvDay.setBackgroundResource(R.color.white)
        }

        // The listener is set again on every bind, so it always uses the item now in this holder.
        itemBinding.root.click {
            // Padding cells ignore clicks, and untracked days in the month only show a toast.
            if (!item.isNextMonth && !item.isLastMonth) {
                if (item.hasTrack) {
                    //查看是否开通会员
                    if (UserData.value.isVIP == 1) {
                        LiveBus.with(SelectCalendarIndex::class.java).postValue(SelectCalendarIndex(item))
                    } else {
                        var isOpenVipStatus = false
                        // A non-VIP user may open a date only if some entry in mAdapterItems has
                        // the same date value.
                        if (CollectionUtil.isNotEmpty(mAdapterItems)) {
                            mAdapterItems.forEach {
                                if (it.date == item.date) {
                                    isOpenVipStatus = true
                                }
                            }

                        }

                        if (isOpenVipStatus) {
                            LiveBus.with(SelectCalendarIndex::class.java).postValue(SelectCalendarIndex(item))
                        } else {
                            showOpenVipDialog()
                        }

                    }
                } else {
                    UIUtil.showToast(context, "当日无轨迹")
                }

            }
        }
    }

    private fun showOpenVipDialog() {
        // Confirming the tips dialog posts a route to the privilege tab, posts HistoryTrackFinish
        // and closes this dialog.
        OpenVipTipsDialog(context).show(context, "开通会员特权即可查询好友的所有轨迹") {
            LiveBus.with(MainTabRoute::class.java).postValue(MainTabRoute("privilege"))
            LiveBus.with(HistoryTrackFinish::class.java).postValue(HistoryTrackFinish())
            dismiss()
        }
    }


    /**
     * Changes only the selection flags and keeps the cells, so the track markings stay as they
     * are.
     */
    private fun updateCalendarAdapter(clickDate: Int) {
        if (CollectionUtil.isNotEmpty(adapter.items)) {
            adapter.items.forEach {
                it.isShowClick = it.date == clickDate
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun initCalendarAdapter() {
        // Needs an eight-digit yyyyMMdd default; 20200315 gives year 2020 and month 3.
        mCurrYear = mDefaultSelectDate.toString().substring(0, 4).toInt()
        mCurrMonth = mDefaultSelectDate.toString().substring(4, 6).toInt()
        mSelectDay = DateTime.getDay()
        mDate = mDefaultSelectDate
        mTrackList.clear()
        mTrackList.addAll(mDefaultTrackList)
        // The default month is treated as the latest one, so the right arrow starts off.
        binding.ivRight.isClickable = false
        binding.ivRight.setImageResource(R.mipmap.ic_lbs_select_day_arrow_left_gray)
        initCalendarMonthAdapter(mCurrYear, mCurrMonth, mDate, null)
    }

    private fun initCalendarMonthAdapter(year: Int, month: Int, date: Int, listDate: List<Int>?) {
        // Each call rebuilds every cell from scratch; no flag from earlier cells carries over.
        binding.tvDate.text = "${year}年${month}月"
        val cells: MutableList<CalendarIndex> = mutableListOf()
        val lastMonth = if (month == 1) 12 else month - 1
        val lastYear = if (month == 1) year - 1 else year
        // Uses DateTime.getDayWeek's result minus one as the number of padding cells from the
        // previous month; a result of 1 gives none.
        val lastMonthDays = DateTime.getDayWeek(year, month - 1, 1) - 1
        if (lastMonthDays > 0) {
            for (i in 0 until lastMonthDays) {
                // Counts back from the previous month's last day; with 31 days and 3 padding cells
                // this gives 29, 30 and 31.
                val day = DateTime.getMonthOfDay(lastYear, lastMonth) - lastMonthDays + 1 + i
                val cell = CalendarIndex()
                cell.day = day.toString()
                cell.date = getDateByYearMonthDay(lastYear, lastMonth, day)
                cell.isLastMonth = true
                cells.add(cell)
            }
        }
        val currentMonthDays = DateTime.getMonthOfDay(year, month)
        for (day in 1..currentMonthDays) {
            val cell = CalendarIndex()
            cell.day = day.toString()
            cell.date = getDateByYearMonthDay(year, month, day)
            // Only a day of the displayed month can be marked as selected, never a padding cell.
            if (cell.date == date) {
                cell.isShowClick = true
            }

            cells.add(cell)
        }

        val nextMonth = if (month == 12) 1 else month + 1
        val nextYear = if (month == 12) year + 1 else year
        // Pads the grid to 35 cells; with 6 leading cells and 31 days the count reaches 37, so no
        // trailing cells are added and a sixth row starts.
        val nextMonthDays = 7 * 5 - cells.size
        if (nextMonthDays > 0) {
            for (day in 1..nextMonthDays) {
                val cell = CalendarIndex()
                cell.day = day.toString()
                cell.date = getDateByYearMonthDay(nextYear, nextMonth, day)
                cell.isNextMonth = true
                cells.add(cell)
            }
        }

        // Padding cells can also be marked as tracked, but they stay blank and cannot be clicked.
        if (CollectionUtil.isNotEmpty(mTrackList)) {
            cells.forEach {
                if (mTrackList.contains(it.date)) {
                    it.hasTrack = true
                }
            }
        }
        adapter.items.clear()
        adapter.items.addAll(cells)
        adapter.notifyDataSetChanged()
    }

    /**
     * 拼成 yyyyMMdd 格式的整数日期
     */
    private fun getDateByYearMonthDay(year: Int, month: Int, day: Int): Int {
        // Pads month and day to two digits each, so (2020, 3, 5) gives "20200305" and then
        // 20200305.
        var time = "${year}"
        if (month < 10) {
            time += "0${month}"
        } else {
            time += "$month"
        }

        if (day < 10) {
            time += "0$day"
        } else {
            time += "$day"
        }
        return time.toInt()
    }


}
