/*
 * Shows one user's track for a chosen day on an AMap view and replays it. A horizontal strip lists
 * the last FREE_DAYS days plus a trailing MORE entry. Date lists from traceHistoryDate fill
 * mTrackDates, which marks the days that have tracks, and choosing a day calls loadTrackByDay,
 * which draws the polyline and starts playback. Playback is a main-thread Handler that advances
 * seekBar, and every progress change moves the avatar marker through moveHead, so manual seeking
 * and automatic play share one path. MapView lifecycle calls are forwarded from the activity.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.bumptech.glide.Glide
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.TrackDateInfo
import com.ralmelor.sjstudy.modules.ppx.data.TrackHistoryInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityHistoryTrackBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsTrackMapHeadBinding
import com.ralmelor.sjstudy.modules.ppx.event.HistoryTrackFinish
import com.ralmelor.sjstudy.modules.ppx.event.MainTabRoute
import com.ralmelor.sjstudy.modules.ppx.event.TrackDateSelect
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.OpenVipTipsDialog
import com.ralmelor.sjstudy.modules.ppx.util.LbsUtil
import ezy.handy.argument.ArgumentString
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.DateTime
import java.util.Calendar

/**
 * 历史轨迹: 好友 (或 NPC) 某天的轨迹, 头像沿轨迹移动并显示时间; 底部是免费查看的最近几天,
 * 更早的日期 ("更多") 需开通会员
 */
class HistoryTrackActivity : BindingActivity<ActivityHistoryTrackBinding>(R.layout.activity_history_track) {

    companion object {
        /** 免费查看的天数 (含今天), 与服务端规则一致 */
        const val FREE_DAYS = 7
        const val MORE = "更多"
    }

    /**
     * When npcHead is non-empty, the page shows a fixed NPC position instead of a fetched track.
     */
    val userId by ArgumentString()
    val npcName by ArgumentString()
    val npcHead by ArgumentString()
    private val npcLatitude by ArgumentString()
    private val npcLongitude by ArgumentString()

    /**
     * True only when the user's isVIP is exactly 1.
     */
    val isVip: Boolean get() = UserData.value.isVIP == 1

    val adapter = SingleTypeAdapter(ItemType.of(BindingHolder::class.java, R.layout.item_history_track_day, TrackDateInfo::class.java, 0L, DayItemBinder(this)))

    /** 已请求过日期的月份 (yyyyMM) */
    val mMonthHashMap = HashMap<Int, Boolean>()
    /**
     * Starts as today's yyyyMMdd value; onLoadData and showSelectDateDialog take its month as
     * mSelectDate / 100, and loadTrackByDay overwrites it.
     */
    var mSelectDate = DateTime.getDateByYearMonthDay(DateTime.getYear(), DateTime.getMonth(), DateTime.getDay())
    /**
     * Every yyyyMMdd date known to have a track, gathered across all fetched months;
     * updateTrackDateDay marks strip items from it.
     */
    private val mTrackDates = HashSet<Int>()

    private lateinit var aMap: AMap
    internal var polyline: Polyline? = null
    internal var headMarker: Marker? = null
    /**
     * Points of the track now drawn; seekBar progress i maps to mPoints[i].
     */
    private var mPoints: List<TrackHistoryInfo.TrackInfo> = emptyList()
    private val player = Handler(Looper.getMainLooper())
    /**
     * Playback multiplier that cycles through 1, 2 and 4; the step delay is 500 / speed ms, so
     * 500, 250 or 125 ms per point.
     */
    private var speed = 1
    private val playStep = object : Runnable {
        override fun run() {
            // Each step raises progress by one, which fires onProgressChanged and moves the head;
            // at max the step pauses instead of rescheduling.
            if (binding.seekBar.progress < binding.seekBar.max) {
                binding.seekBar.progress++
                player.postDelayed(this, 500L / speed)
            } else {
                pause()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs onCreate with the saved state before its map is used.
        binding.map.onCreate(savedInstanceState)
        aMap = binding.map.map
        LbsUtil.setMapStyle(this, aMap)
        aMap.setOnMapLoadedListener(MapLoadedIgnore)
        if (npcHead.isNotEmpty()) {
            val place = LatLng(npcLatitude.toDouble(), npcLongitude.toDouble())
            // NPCs get only a marker and a camera move to their fixed place; loadTrackByDay
            // returns early for them.
            headMarker = showHead(place, npcHead)
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15f))
        }
    }

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.ivBack.click { finish() }
        // 事件是粘性的: 只响应本页打开后发出的
        val finishBus = LiveBus.with(HistoryTrackFinish::class.java)
        val staleFinish = finishBus.value
        // Compared by identity with the value held when the page opened; if none was held, any
        // posted event passes.
        finishBus.observe(this) { if (it !== staleFinish) finish() }
        val selectBus = LiveBus.with(TrackDateSelect::class.java)
        val staleSelect = selectBus.value
        selectBus.observe(this) { if (it !== staleSelect) updateDateDay(it.trackDateInfo.date) }

        // Puts the play button into its paused look before any track exists.
        pause()
        binding.ivProgressPlay.click { if (binding.ivProgressPlay.isSelected) pause() else play() }
        binding.tvPlaySpeed.text = "1x"
        binding.tvPlaySpeed.click {
            // 1 becomes 2, 2 becomes 4, and 4 wraps back to 1.
            speed = if (speed == 4) 1 else speed * 2
            binding.tvPlaySpeed.text = "${speed}x"
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = moveHead(progress)
            // Touching the bar stops playback, so the next step cannot overwrite the user's drag.
            override fun onStartTrackingTouch(seekBar: SeekBar) = pause()
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // 最近 FREE_DAYS 天, 最后是 "更多" (日期记为今天)
        val calendar = Calendar.getInstance()
        // Stepping back FREE_DAYS, then forward once per item, yields today minus FREE_DAYS - 1
        // through today: with FREE_DAYS = 7 and today the 10th, items read 4日 to 9日, then 今天.
        calendar.add(Calendar.DAY_OF_MONTH, -FREE_DAYS)
        for (i in 1..FREE_DAYS) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val date = dateOf(calendar)
            adapter.items.add(TrackDateInfo(false, date == mSelectDate, if (i == FREE_DAYS) "今天" else "${calendar.get(Calendar.DAY_OF_MONTH)}日", date))
        }
        // The MORE item also carries today's date, so code that means free days filters it out by
        // dayText rather than by date.
        adapter.items.add(TrackDateInfo(false, false, MORE, mSelectDate))
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(HistoryScrollListener(this))
        // Scrolls to the end so today and MORE are visible first.
        binding.list.scrollToPosition(adapter.items.size - 1)
    }

    override fun onLoadData(isRefresh: Boolean) {
        val month = mSelectDate / 100
        // The month is marked before the call, so it stays marked even if the request fails.
        mMonthHashMap[month] = true
        API.get<LbsService>().traceHistoryDate(month, userId).asResult(this, onSuccess = LoadedDateHandler(this))
    }

    private fun dateOf(calendar: Calendar) =
        DateTime.getDateByYearMonthDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

    /** 请求某月 (yyyyMM) 有轨迹的日期, 记下后交给 onDates */
    fun getTraceHistoryDate(month: Int, onDates: (List<Int>) -> Unit) {
        API.get<LbsService>().traceHistoryDate(month, userId).asResult(this) {
            // Dates are stored before onDates runs, so the callback can rely on mTrackDates
            // containing them.
            addDateDay(it.dates)
            onDates(it.dates)
        }
    }

    fun addDateDay(dates: List<Int>) {
        mTrackDates.addAll(dates)
    }

    /** 按已知有轨迹的日期刷新日期条 */
    fun updateTrackDateDay() {
        adapter.items.forEach { it.hasTrack = it.date in mTrackDates }
        adapter.notifyDataSetChanged()
    }

    /** 刷新日期条, 并打开免费范围内最近一天的轨迹 */
    fun handleDateList(dates: List<Int>) {
        updateTrackDateDay()
        val free = adapter.items.filter { it.dayText != MORE }.map { it.date }
        // Picks the latest returned date that is on the strip and is not MORE; if there is none,
        // nothing is loaded or selected. Example: returned days 3, 6 and 8 with the strip covering
        // 4 to 10 pick 8.
        val date = dates.filter { it in free }.maxOrNull() ?: return
        loadTrackByDay(date)
        updateDateDay(date)
    }

    /** 日期条上选中 date (不在条上时都不选中) */
    fun updateDateDay(date: Int) {
        // The MORE item shares today's date, so it is excluded explicitly; otherwise selecting
        // today would highlight both items.
        adapter.items.forEach { it.isSelect = it.date == date && it.dayText != MORE }
        adapter.notifyDataSetChanged()
    }

    fun showSelectDateDialog() {
        // Fetches the dates of the selected month and hands them to SelectDateHandler.
        getTraceHistoryDate(mSelectDate / 100, SelectDateHandler(this))
    }

    fun showOpenVipDialog() {
        OpenVipTipsDialog(this).show(this, "开通会员特权即可查询好友的所有轨迹") {
            // Posts a tab switch, then a fresh HistoryTrackFinish; being a new instance, it passes
            // this page's own stale-event check and closes the page.
            LiveBus.with(MainTabRoute::class.java).postValue(MainTabRoute("privilege"))
            LiveBus.with(HistoryTrackFinish::class.java).postValue(HistoryTrackFinish())
        }
    }

    /** NPC 只有固定位置, 没有轨迹 */
    fun loadTrackByDay(date: Int) {
        // Recorded even for NPCs, which then return without a request.
        mSelectDate = date
        if (npcHead.isNotEmpty()) return
        API.get<LbsService>().traceHistory(date, userId).asResult(this) {
            binding.currDayItem = it
            showTrack(it.list)
        }
    }

    private fun showTrack(points: List<TrackHistoryInfo.TrackInfo>) {
        // Stops playback and removes the previous drawing first, so switching days never leaves
        // two tracks or a running timer.
        pause()
        polyline?.remove()
        headMarker?.remove()
        polyline = null
        headMarker = null
        mPoints = points
        binding.tvLocationTime.text = ""
        binding.tvTotalDistance.text = ""
        listOf(binding.tvTimeStart, binding.tvTimeEnd, binding.tvProgressStartTime, binding.tvProgressEndTime).forEach { it.text = "" }
        // An empty day leaves the map cleared, with all labels blank and no marker.
        if (points.isEmpty()) return
        val latLngs = points.map { LatLng(it.latitude, it.longitude) }
        polyline = aMap.addPolyline(PolylineOptions().addAll(latLngs).width(12f).color(getColor(R.color.color_537ef6)))
        // The avatar comes from binding.item, or an empty string when that is unset; the marker
        // keeps the default icon until the image arrives.
        headMarker = showHead(latLngs.first(), binding.item?.avatar ?: "")
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngs.first(), 15f))
        // Sum of the straight-line distances between consecutive points, divided by 1000 and shown
        // with two decimals; a single point gives 0.00.
        val distance = latLngs.zipWithNext { a, b -> AMapUtils.calculateLineDistance(a, b) }.sum()
        binding.tvTotalDistance.text = String.format("%.2f", distance / 1000)
        binding.tvTimeStart.text = time(points.first())
        binding.tvProgressStartTime.text = time(points.first())
        binding.tvTimeEnd.text = time(points.last())
        binding.tvProgressEndTime.text = time(points.last())
        // With n points the bar runs from 0 to n-1, one step per point.
        binding.seekBar.max = points.size - 1
        binding.seekBar.progress = 0
        moveHead(0)
        play()
    }

    private fun showHead(position: LatLng, avatar: String): Marker {
        // Anchored at the centre so the avatar sits on the coordinate.
        val marker = aMap.addMarker(MarkerOptions().position(position).anchor(0.5f, 0.5f))
        val head = DataBindingUtil.inflate<ItemLbsTrackMapHeadBinding>(layoutInflater, R.layout.item_lbs_track_map_head, null, false)
        Glide.with(this).asBitmap().load(avatar).into(AvatarTarget(head) {
            // The icon is set asynchronously, after the avatar loads, by rendering the inflated
            // head layout to a bitmap.
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(LbsUtil.convertViewToBitmap(it)))
        })
        return marker
    }

    private fun time(point: TrackHistoryInfo.TrackInfo): String =
        Calendar.getInstance().apply { timeInMillis = point.locateTime }.let {
            String.format("%02d:%02d", it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE))
        }

    /** 头像移到第 index 个点, 显示该点的时间 */
    private fun moveHead(index: Int) {
        // Progress can change before a track is loaded; an index outside mPoints is ignored.
        val point = mPoints.getOrNull(index) ?: return
        headMarker?.position = LatLng(point.latitude, point.longitude)
        val time = time(point)
        // Splits HH:mm after the colon: 09:41 gives 09: and 41.
        runOnUiThread(LocationTimeUpdater(time.substring(0, 3), time.substring(3), this))
    }

    private fun play() {
        // At least two points are needed to animate; with one or none, the button stays in its
        // paused look.
        if (mPoints.size < 2) return
        // Playing from the end restarts at the first point.
        if (binding.seekBar.progress == binding.seekBar.max) binding.seekBar.progress = 0
        binding.ivProgressPlay.isSelected = true
        binding.ivProgressPlay.setImageResource(android.R.drawable.ic_media_pause)
        // Removing first keeps only one step chain pending, so repeated play taps do not speed up
        // playback.
        player.removeCallbacks(playStep)
        player.postDelayed(playStep, 500L / speed)
    }

    private fun pause() {
        player.removeCallbacks(playStep)
        binding.ivProgressPlay.isSelected = false
        binding.ivProgressPlay.setImageResource(android.R.drawable.ic_media_play)
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        // The map is paused before the activity's own onPause, and destroyed before
        // super.onDestroy.
        binding.map.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // Drops the pending step so it cannot touch views after destroy.
        player.removeCallbacks(playStep)
        binding.map.onDestroy()
        super.onDestroy()
    }
}
