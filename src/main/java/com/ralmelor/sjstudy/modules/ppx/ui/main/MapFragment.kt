/*
 * Shows a map with the user's own marker, friends' avatar markers, red-packet markers placed
 * around each friend and ad red-packet markers placed around the user. Location fixes from
 * AMapLocationClient feed MyLocationListener and showMyLocation. loadMapIndex asks the server for
 * everything within one screen width of a point, and showMapIndex then brings the map in line with
 * the reply: it updates headMarkers by fUserId, rebuilds mRedBagMarkerList from scratch and
 * restacks the avatars. A marker click is routed by the type of the object stored on that marker.
 * A task that reposts itself uploads trace points every 30 seconds. onDestroyView must stop that
 * task, remove the forever observer and destroy the location client and the map view.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.services.geocoder.GeocodeSearch
import com.bumptech.glide.Glide
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.LbsAdRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapFindRedBagInfo
import com.ralmelor.sjstudy.modules.ppx.data.MapIndex
import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainMapBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapHeadBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapHeadGreenDotBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapHeadSmallBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapRedBagBinding
import com.ralmelor.sjstudy.modules.ppx.event.GetMyLocation
import com.ralmelor.sjstudy.modules.ppx.event.MapTabRoute
import com.ralmelor.sjstudy.modules.ppx.event.PlaySound
import com.ralmelor.sjstudy.modules.ppx.event.RefreshBalance
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.CashRewardDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.FriendCardDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.LookAdVideoTipDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.NewUserGuide1Dialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.NoticeTipsDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.OpenVipTipsDialog
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.SelectMapTypeDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.AddFriendDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.MainPageDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.NewUserGuideRewardDialog
import com.ralmelor.sjstudy.modules.ppx.util.GuideUtil
import com.ralmelor.sjstudy.modules.ppx.util.LbsUtil
import com.ralmelor.sjstudy.modules.ppx.util.SoundUtil
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import com.umeng.analytics.MobclickAgent
import ezy.ui.extension.click
import me.dradalin.framework.Env
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter
import me.dradalin.framework.util.LottieUtil
import me.dradalin.framework.util.RouteUtil
import kotlin.concurrent.thread
import kotlin.math.cos
import kotlin.math.sin

/**
 * 轨迹: 自己与好友的位置, 好友的红包 (打开, 寻找, 一键领取), 广告红包, 新手引导, 定时上传轨迹
 */
class MapFragment : BindingFragment<FragmentMainMapBinding>(R.layout.fragment_main_map) {
    val TAG = "MapFragment"

    /**
     * Last known location. While it is null, updateMapIndex, uploadTrace, the ad red packets and
     * the GetMyLocation answer all do nothing.
     */
    var mLocation: AMapLocation? = null
    /**
     * Sent with the find request. findRedBagResult sets it to the returned index plus one, so a
     * reply with index 3 makes the next request ask for 4.
     */
    var mFindIndex = 0
    /**
     * While true, every non-null location fix also starts a reverse geocode on a new thread,
     * before the listener runs.
     */
    var isFirstAutoLocation = true
    /** 红包弹窗打开期间为 true */
    var isShowOpenDialog = false
    /** 1: 下一次打开的红包是 "寻找" 找到的 */
    var mFromFind = 0
    /** 新手引导步骤 (服务端的 step, 1 为新手) */
    var mNewGuideStep = 0
    /**
     * Balance from the previous index. showMapIndex compares against it so the coin sound plays
     * only when the balance goes up.
     */
    var mTotalMoney = 0.0
    /** 地图上的红包 (好友红包与广告红包) */
    var mRedBagMarkerList: MutableList<Marker>? = mutableListOf()
    /**
     * Created in onSetupUI; since it is lateinit, reading it earlier throws.
     */
    lateinit var mGeocoderSearch: GeocodeSearch
    /**
     * Pixel width of the screen. It is multiplied by the map's scalePerPixel to get the request
     * range.
     */
    var mScreenWidth = 0

    /** 待上传的轨迹点; 上传失败的点放回这里, 下次一起上传 */
    val mUploadList: MutableList<LbsUploadInfo> = mutableListOf()

    /**
     * Built in onCreateView, which must run before onSetupUI reads mapView.map.
     */
    private lateinit var mapView: MapView
    private lateinit var aMap: AMap
    private lateinit var locationClient: AMapLocationClient
    /**
     * Avatar markers keyed by fUserId, kept in insertion order. Each marker's object is an
     * LbsMarkerInfo, and clearAllHeadRedCount and changeMarkerByCameraChangeFinish cast it without
     * checking.
     */
    internal val headMarkers = LinkedHashMap<Int, Marker>()
    /**
     * Latest server index; null until the first load. While it is null the coin sound is skipped,
     * and ad or one-key clicks do nothing.
     */
    internal var mMapIndex: MapIndex? = null
    /**
     * Created on the first location fix and moved on every later fix.
     */
    private var myMarker: Marker? = null
    /**
     * Location passed on the previous upload. It is given to uploadLocation together with the new
     * point.
     */
    private var lastUpload: AMapLocation? = null
    /**
     * Running total of red packets opened in this fragment instance.
     */
    private var mOpenCount = 0
    /**
     * Once true, the VIP tip is never shown again for this fragment instance.
     */
    private var isShowVipGuide = false

    /**
     * Uploads, then schedules itself again 30 s later on the root view. The loop ends only when
     * onDestroyView removes the callback.
     */
    private val uploadTask = object : Runnable {
        override fun run() {
            uploadTrace()
            binding.root.postDelayed(this, 30 * 1000L)
        }
    }

    /** 别的页面 (收货地址) 要当前位置的省市区: 逆地理编码后发 MyLocation; 本页在后台时也答 */
    private val getMyLocation = Observer<GetMyLocation> {
        // Runs the reverse geocode off the main thread. runCatching keeps any exception from
        // reaching the thread, and its Result is discarded.
        mLocation?.let { location -> thread { runCatching(MyLocationSearchTask(location, this)) } }
    }

    /**
     * The MapView is built in code and added to flMapContain. mapView.onCreate must get
     * savedInstanceState before the map is used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mapView = MapView(requireContext())
        binding.flMapContain.addView(mapView)
        mapView.onCreate(savedInstanceState)
        return view
    }

    override fun onSetupUI() {
        aMap = mapView.map
        LbsUtil.setMapStyle(requireContext(), aMap)
        mGeocoderSearch = GeocodeSearch(requireContext())
        mScreenWidth = resources.displayMetrics.widthPixels
        // Returning true marks the click as handled, so clickMarker alone decides what happens.
        aMap.setOnMarkerClickListener { clickMarker(it); true }
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {}
            // Once zooming stops, every avatar's icon is reloaded at the size that fits the new
            // zoom.
            override fun onCameraChangeFinish(position: CameraPosition?) = changeMarkerByCameraChangeFinish()
        })

        binding.ivMapLocation.click(ClickRefreshHandler(this))
        binding.ivMapChangeMap.click { SelectMapTypeDialog(requireContext()).show(requireContext(), aMap) }
        binding.flMessageCenter.click {
            MobclickAgent.onEvent(Env.application, "home_news")
            RouteUtil.route(requireContext(), "user/oldMessage")
        }
        binding.ivAddFriend.click { AddFriendDialog(requireActivity()).show(requireActivity() as AppCompatActivity) }
        binding.flEarth.click { findRedBag() }
        binding.lottieOneKeyGet.click { openAllRedBag() }

        // Uses the application context, so the client does not hold a reference to the activity.
        locationClient = AMapLocationClient(requireContext().applicationContext)
        val locationListener = MyLocationListener(this)
        // Order per fix: a geocode (while isFirstAutoLocation is true), then the shared listener,
        // which also receives null fixes, then the own marker, which is only drawn for non-null
        // fixes.
        locationClient.setLocationListener { location ->
            if (location != null && isFirstAutoLocation) thread { runCatching(MyLocationSearchTask(location, this)) }
            locationListener.onLocationChanged(location)
            location?.let { showMyLocation(it) }
        }
        locationClient.startLocation()
        // observeForever is not tied to a lifecycle, so the answer also comes while the page is
        // hidden. It must be removed in onDestroyView.
        LiveBus.with(GetMyLocation::class.java).observeForever(getMyLocation)
        // The first upload runs 30 s after setup, not right away.
        binding.root.postDelayed(uploadTask, 30 * 1000L)

        // Switches MainActivity to the "track" tab. animateCamera also loads friends and red
        // packets at the target point.
        LiveBus.with(MapTabRoute::class.java).observe(viewLifecycleOwner) {
            (activity as MainActivity).select("track")
            animateCamera(it.latLng, 17f)
        }
        LiveBus.with(RefreshBalance::class.java).observe(viewLifecycleOwner) { updateMapIndex() }

        API.get<LbsService>().mainPageDialog().asResult(this) {
            // The dialog is shown only when the reply has a redirect URL.
            if (!it.redirectUrl.isNullOrEmpty()) MainPageDialog(requireContext()).show(it)
        }
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            NoticeTipsDialog(requireContext()).show(requireActivity() as AppCompatActivity)
        }
    }

    /**
     * Does nothing until mLocation is set.
     */
    override fun onLoadData(isRefresh: Boolean) = updateMapIndex()

    /** 重新加载当前位置的好友与红包 */
    fun updateMapIndex() {
        mLocation?.let { loadMapIndex(it.longitude, it.latitude, mScreenWidth) }
    }

    /** 加载 (lng, lat) 附近一屏宽范围内的好友与红包 */
    fun loadMapIndex(lng: Double, lat: Double, screenWidth: Int) {
        // Range equals scalePerPixel times the screen width. For example, 2 map units per pixel on
        // a 1080 px screen gives 2160. Coordinates are sent as strings.
        API.get<LbsService>().mapIndex(lng.toString(), lat.toString(), aMap.scalePerPixel * screenWidth)
            .asResult(this) { showMapIndex(it) }
    }

    private fun showMapIndex(index: MapIndex) {
        binding.item = index
        // No sound on the first load (mMapIndex is null then), or when the balance stays the same
        // or drops.
        if (mMapIndex != null && index.totalBalance > mTotalMoney) moneyChangePlayMusic()
        mMapIndex = index
        mTotalMoney = index.totalBalance
        binding.tvMoney.riseTo(mTotalMoney)
        // 已不在列表中的好友 (如已删除) 移出地图
        (headMarkers.keys - index.list.map { it.fUserId }.toSet()).forEach { headMarkers.remove(it)?.remove() }
        // Existing avatars are moved and re-iconed in place, and new ones are added in comparator
        // order.
        for (info in index.list.sortedWith(RedBagCountComparator)) {
            addOrUpdateMarkerHeadToMap(info)
        }
        // Red packets are never diffed: every load removes them all and adds them again.
        clearRedbagMarker()
        for (info in index.list) {
            // At most five red packets per friend, using indices 0 to 4. A friend with 7 packets
            // shows 5.
            for (i in 0 until minOf(info.redPacketCount, 5)) {
                // around uses angle i*1.2566, roughly 72°, with a 0.0008° offset. For i = 1 this
                // gives lat + 0.000247 and lng + 0.000761, and for i = 0 it gives lat + 0.0008
                // with lng unchanged.
                val latLng = around(info.latitude, info.longitude, i)
                addRedBagMarker(LbsRedBagInfo(latLng, i, info), latLng, false)
            }
        }
        val location = mLocation
        if (index.adRedPacket != null && location != null) {
            for (i in 0 until index.adRedPacket.count) {
                // Ad packets continue from index 5, around the user instead of a friend. Angle
                // 5*1.2566 is nearly a full turn, so the first ad packet points the same way as
                // index 0.
                val latLng = around(location.latitude, location.longitude, i + 5)
                addRedBagMarker(LbsAdRedBagInfo(latLng), latLng, true)
            }
        }
        // Run after all avatars are added or updated, so the z-order covers the current set.
        handleMarker()
        index.prompt?.let { CashRewardDialog(requireContext()).show(requireActivity() as AppCompatActivity, it) }
    }

    /** 红包放在位置周围的一圈上, 第 i 个在第 i 个方向 */
    private fun around(lat: Double, lng: Double, i: Int) =
        LatLng(lat + 0.0008 * cos(i * 1.2566), lng + 0.0008 * sin(i * 1.2566))

    private fun addRedBagMarker(item: Any, latLng: LatLng, isAd: Boolean) {
        val view = DataBindingUtil.inflate<ItemLbsMapRedBagBinding>(layoutInflater, R.layout.item_lbs_map_red_bag, null, false)
        view.root.click(RedBagItemViewClick)
        val options = MarkerOptions().position(latLng)
        // Picks the ad or normal icon options, then adds the marker.
        if (isAd) AdRedBagMarkOptionsSetter(options)(view.root) else RedBagMarkOptionsSetter(options)(view.root)
        val marker = aMap.addMarker(options)
        // clickMarker uses this object to tell friend packets, ad packets and avatars apart.
        marker.`object` = item
        mRedBagMarkerList?.add(marker)
    }

    /** 点击地图上的标记: 红包打开, 广告红包看视频后打开, 好友头像显示名片 */
    internal fun clickMarker(marker: Marker) {
        // Markers whose object is none of these three types, such as the own-location marker, do
        // nothing when clicked.
        when (val item = marker.`object`) {
            is LbsRedBagInfo -> {
                MobclickAgent.onEvent(Env.application, "home_redpacket")
                OpenRedBagHandler(this, item.lbsMarkerInfo.fUserId, item.lbsMarkerInfo, marker)()
            }
            is LbsAdRedBagInfo -> {
                // Ignored when the current index has no ad red packet.
                val ad = mMapIndex?.adRedPacket ?: return
                val open = {
                    API.get<LbsService>().openVideoAdRedBag(ad.eventId.toString()).asResult(this, onSuccess = OpenAdRedBagHandler(this, marker))
                }
                MobclickAgent.onEvent(Env.application, "home_ad2harvest")
                // When loadAd is 1, the tip dialog is shown and open is passed to it to run
                // afterwards; otherwise the packet opens at once.
                if (ad.loadAd == 1) LookAdVideoTipDialog(requireContext()).show(requireActivity() as AppCompatActivity, ad.eventId, open) else open()
            }
            is LbsMarkerInfo -> {
                // isNpc == true also treats null as a real user.
                MobclickAgent.onEvent(Env.application, if (item.isNpc == true) "home_npchead" else "home_truehead")
                API.get<LbsService>().friendCard(item.fUserId).asResult(this) {
                    FriendCardDialog(requireContext()).show(requireActivity() as AppCompatActivity, item, it)
                }
            }
        }
    }

    private fun findRedBag() {
        MobclickAgent.onEvent(Env.application, "home_findmore")
        API.get<LbsService>().findRedBag(mFindIndex).asResult(this, onSuccess = FindRedBagHandler(this))
    }

    /** 移到找到的红包处; 下次寻找从下一个开始 */
    fun findRedBagResult(info: MapFindRedBagInfo) {
        mFromFind = 1
        mFindIndex = info.index + 1
        LottieUtil.playLottieAnim(binding.lottieFindRedBag)
        // Moving the camera also loads the index around the red packet that was found.
        animateCamera(LatLng(info.latitude, info.longitude), 17f)
    }

    private fun openAllRedBag() {
        // Does nothing when the index has no one-key offer.
        val oneKey = mMapIndex?.oneKey ?: return
        val open = { API.get<LbsService>().openAllRedBag(oneKey.eventId.toString()).asResult(this, onSuccess = OpenAllRedBagHandler(this)) }
        if (oneKey.loadAd == 1) LookAdVideoTipDialog(requireContext()).show(requireActivity() as AppCompatActivity, oneKey.eventId, open) else open()
    }

    fun startOneKeyRedBagFlyAnim() = LottieUtil.playLottieAnim(binding.lottieEarthRedBag)

    fun clearRedbagMarker() {
        // Removes each marker from the map first, then empties the list, so no marker is left
        // behind on the map.
        mRedBagMarkerList?.forEach { it.remove() }
        mRedBagMarkerList?.clear()
    }

    fun clearAllHeadRedCount() {
        // Only resets the counts held in memory and the counter label; the next index load brings
        // back the server's values.
        headMarkers.values.forEach { (it.`object` as LbsMarkerInfo).redPacketCount = 0 }
        binding.tvRedBagCount.text = "0"
    }

    fun moneyChangePlayMusic() = LiveBus.with(PlaySound::class.java).postValue(PlaySound(SoundUtil.SOUND_TYPE_COIN))

    fun showInviteToast() = UIUtil.showToast(requireContext(), "红包领完啦，邀请好友一起领更多红包")

    /** 非会员本次打开的红包满 5 个时, 提示一次开通会员 */
    fun showOpenVipGuideDialog(count: Int) {
        // The count grows even for VIP users, and the check comes afterwards. Opening 2 and then 3
        // packets reaches 5 and shows the tip once.
        mOpenCount += count
        if (UserData.value.isVIP == 1 || isShowVipGuide || mOpenCount < 5) return
        isShowVipGuide = true
        OpenVipTipsDialog(requireContext()).show(requireContext(), "开通会员特权，领取更多红包", ShowOpenVipGuideAction)
    }

    /** 移动地图到 latLng, 并加载那里的好友与红包 */
    fun animateCamera(latLng: LatLng, zoom: Float) {
        // The index is loaded for the target at once, without waiting for the animation to finish.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        loadMapIndex(latLng.longitude, latLng.latitude, mScreenWidth)
    }

    private fun showMyLocation(location: AMapLocation) {
        val position = LatLng(location.latitude, location.longitude)
        val marker = myMarker ?: aMap.addMarker(MarkerOptions().position(position)).also { myMarker = it }
        marker.position = position
        // The green-dot icon is inflated again and redrawn on every fix.
        val dot = DataBindingUtil.inflate<ItemLbsMapHeadGreenDotBinding>(layoutInflater, R.layout.item_lbs_map_head_green_dot, null, false)
        dot.root.click(HeadGreenDotItemViewClick)
        MarkerIconSetter(marker)(dot.root)
    }

    /** 好友头像: 新好友加一个标记 (放大出现), 已有的移动到新位置 */
    private fun addOrUpdateMarkerHeadToMap(info: LbsMarkerInfo) {
        val position = LatLng(info.latitude, info.longitude)
        val marker = headMarkers[info.fUserId]
        if (marker != null) {
            marker.position = position
            marker.`object` = info
            // Existing marker: new position and info now; the icon changes later, when the avatar
            // image has loaded.
            loadHead(info, MarkerIconSetter(marker))
            return
        }
        val added = aMap.addMarker(MarkerOptions().position(position).title(info.nickname))
        added.`object` = info
        headMarkers[info.fUserId] = added
        loadHead(info, NewHeadMarkerIconSetter(added))
        // New avatars grow from scale 0 to 1 over 300 ms.
        added.setAnimation(ScaleAnimation(0f, 1f, 0f, 1f).apply { setDuration(300); setAnimationListener(StartScaleMarkerAnimListener()) })
        added.startAnimation()
    }

    private fun loadHead(info: LbsMarkerInfo, onReady: (View) -> Unit) {
        val item = DataBindingUtil.inflate<ItemLbsMapHeadBinding>(layoutInflater, R.layout.item_lbs_map_head, null, false)
        item.root.click(HeadItemViewClick)
        // Glide loads the avatar as a bitmap. The target fills the layout and only then calls
        // onReady, so icons are set asynchronously.
        Glide.with(this).asBitmap().load(info.avatar).into(HeadItemViewLoadTarget(item, onReady))
    }

    /** 缩放后: 远景用小头像, 近景用大头像 */
    private fun changeMarkerByCameraChangeFinish() {
        // Zoom below 12 uses small heads: 11.5 is small, and 12 is already large.
        val small = aMap.cameraPosition.zoom < 12f
        for ((_, marker) in headMarkers) {
            val info = marker.`object` as LbsMarkerInfo
            if (small) {
                val item = DataBindingUtil.inflate<ItemLbsMapHeadSmallBinding>(layoutInflater, R.layout.item_lbs_map_head_small, null, false)
                item.root.click(HeadSmallItemViewClick)
                Glide.with(this).asBitmap().load(info.avatar).into(HeadSmallItemViewLoadTarget(item, HeadSmallMarkerIconSetter(marker)))
            } else {
                loadHead(info, HeadMarkerIconSetter(marker))
            }
        }
    }

    /** 红包多的好友显示在上层 */
    private fun handleMarker() {
        // The first marker in comparator order gets the highest z. With 3 avatars the z values are
        // 3, 2 and 1.
        headMarkers.values.sortedWith(MarkerRedBagComparator).forEachIndexed { index, marker ->
            marker.zIndex = (headMarkers.size - index).toFloat()
        }
    }

    /** 第一次定位: 移到自己的位置; 新手 (step 1) 先看两位好友 */
    fun showFirstTwoFriend(latLng: LatLng) {
        // Moving the camera also loads the index for the first location.
        animateCamera(latLng, 17f)
        API.get<LbsService>().newUserGuide().asResult(this) { info ->
            mNewGuideStep = info.step
            // The guide starts only at step 1 and with more than one friend.
            if (info.step == 1 && info.friends.size > 1) {
                NewUserGuide1Dialog(requireContext()).show(info.friends) { StartNewGuideHandler(this)(info) }
            }
        }
    }

    /** 新手引导: 看第一位好友的位置, 再领取新人红包 */
    fun showLookFriendLocationGuide(info: NewUserGuideInfo) {
        // first() throws on an empty list, so this needs at least one friend.
        val friend = info.friends.first()
        animateCamera(LatLng(friend.latitude, friend.longitude), 17f)
        ImageViewAdapter.adaptAvatar(binding.ivGuideAvatar, friend.avatar)
        binding.flGuideMencen.visibility = View.VISIBLE
        val markerInfo = LbsMarkerInfo(friend.fUserId, friend.avatar, friend.nickname, "", friend.longitude, friend.latitude, 1, 0, 0)
        // The small packet, the big packet and the last guide overlay all open the same reward
        // dialog.
        val open = { NewUserGuideRewardDialog(requireContext()).show("") { OpenGuideRedBagHandler(this, markerInfo, info)() } }
        binding.ivGuideSmallRedBag.click { open() }
        binding.ivGuideBigRedBag.click { open() }
        // The open-red-packet guide appears only after the friend-location guide calls back.
        GuideUtil.showFriendLocationMencen(requireActivity(), binding.viewGuideHead) {
            GuideUtil.showOpenRedBagMencen(requireActivity(), binding.ivGuideSmallRedBag) { open() }
        }
    }

    /** 新人红包领完: 引导去寻找第二位好友的红包 */
    fun newGuideFindMencen(friend: NewUserGuideInfo.FriendInfo) {
        // Hides the guide overlay before the find guide is shown over flEarth.
        binding.flGuideMencen.visibility = View.GONE
        GuideUtil.showFindMencen(requireActivity(), binding.flEarth) {
            animateCamera(LatLng(friend.latitude, friend.longitude), 17f)
        }
    }

    /** 新手红包攒够可提现: 引导结束, 再看通讯录 */
    fun newUserGuideEnd() {
        // Step 0 means no guide is running any more.
        mNewGuideStep = 0
        UserData.refresh()
        val main = activity as MainActivity
        // The tab overlay is shown during the contact guide and hidden again in its callback.
        main.showTabMencenVisible(View.VISIBLE)
        GuideUtil.showContactMencen(main) { main.showTabMencenVisible(View.GONE) }
    }

    /** 把当前位置加入待上传列表并上传 */
    fun uploadTrace() {
        // Nothing is uploaded without a location.
        val location = mLocation ?: return
        uploadLocation(location, lastUpload, mUploadList, UploadTraceBatLogCallback) { UploadTraceFailure(it, this) }
        // Set as soon as the upload is started, without waiting for the result.
        lastUpload = location
    }

    override fun onResume() {
        super.onResume()
        // MapView needs the fragment's lifecycle calls passed on by hand.
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Stops the upload loop and the forever observer first, then releases location and map
        // resources, all before the binding goes away.
        binding.root.removeCallbacks(uploadTask)
        LiveBus.with(GetMyLocation::class.java).removeObserver(getMyLocation)
        locationClient.onDestroy()
        mapView.onDestroy()
        super.onDestroyView()
    }
}
