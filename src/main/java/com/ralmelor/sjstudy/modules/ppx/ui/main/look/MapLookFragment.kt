/*
 * Shows the user's own position and friends' avatar markers on an AMap view, uploads the location
 * trail on a timer and answers location requests from other screens. Each fix from the location
 * client is passed to MyLocationListener and moves the own-position marker; while
 * isFirstAutoLocation holds, it also starts a reverse-geocode task. Friend markers live in
 * headMarkers, keyed by user id, so later data moves them instead of duplicating them, and the
 * camera zoom decides between large and small avatar icons. The MapView lifecycle is forwarded
 * from onCreateView, onResume, onPause and onDestroyView; onDestroyView also stops the timer, the
 * location client and the bus observer.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.services.geocoder.GeocodeSearch
import com.bumptech.glide.Glide
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.LbsMarkerInfo
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.ralmelor.sjstudy.modules.ppx.data.NewUserGuideInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainMapLookBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapHeadBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapHeadGreenDotBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemLbsMapHeadSmallBinding
import com.ralmelor.sjstudy.modules.ppx.event.GetMyLocation
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.SelectMapTypeDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.uploadLocation
import com.ralmelor.sjstudy.modules.ppx.util.GuideUtil
import com.ralmelor.sjstudy.modules.ppx.util.LbsUtil
import ezy.ui.extension.click
import me.dradalin.framework.LiveBus
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingFragment
import me.dradalin.framework.ui.databinding.adapters.ImageViewAdapter
import kotlin.concurrent.thread

/**
 * 轨迹 (审核版): 自己的位置与好友头像, 余额与红包数, 定时上传轨迹, 新手引导
 */
class MapLookFragment : BindingFragment<FragmentMainMapLookBinding>(R.layout.fragment_main_map_look) {
    val TAG = "MapLookFragment"

    /**
     * Latest fix. onLoadData, the GetMyLocation observer and uploadTrace each do nothing while it
     * is null.
     */
    var mLocation: AMapLocation? = null
    var mFindIndex = 0
    /**
     * While true, every incoming fix also starts a reverse-geocode task.
     */
    var isFirstAutoLocation = true
    var mTotalMoney = 0.0
    var mTotalRedBag = 0
    var isFirstStartUpload = true
    lateinit var mGeocoderSearch: GeocodeSearch

    /** 待上传的轨迹点; 上传失败的点放回这里, 下次一起上传 */
    val mUploadList: MutableList<LbsUploadInfo> = mutableListOf()

    private lateinit var aMap: AMap
    private lateinit var locationClient: AMapLocationClient
    private lateinit var uploadTimer: UploadCountDownTimer
    /**
     * Keyed by friend user id, so a repeated id updates the existing marker. Iteration follows
     * insertion order.
     */
    internal val headMarkers = LinkedHashMap<Int, Marker>()
    private var myMarker: Marker? = null
    /**
     * Fix sent by the previous uploadTrace call, used for the distance travelled; null until the
     * first upload.
     */
    private var lastUpload: AMapLocation? = null

    /** 别的页面 (收货地址) 要当前位置的省市区: 逆地理编码后发 MyLocation; 本页在后台时也答 */
    private val getMyLocation = Observer<GetMyLocation> {
        // Geocoding runs on a new thread. runCatching captures any exception from RegeocodeTask,
        // so it does not end the thread with a crash.
        mLocation?.let { location -> thread { runCatching(RegeocodeTask(location, this)) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The MapView must receive onCreate with the saved state before it is used; the binding
        // exists only after super has inflated the view.
        binding.map.onCreate(savedInstanceState)
        return view
    }

    override fun onSetupUI() {
        aMap = binding.map.map
        LbsUtil.setMapStyle(requireContext(), aMap)
        mGeocoderSearch = GeocodeSearch(requireContext())
        binding.ivMapLocation.click(LocateClickHandler(this))
        binding.ivMapChangeMap.click { SelectMapTypeDialog(requireContext()).show(requireContext(), aMap) }

        locationClient = AMapLocationClient(requireContext().applicationContext)
        val locationListener = MyLocationListener(this)
        // Order per fix: optional geocode, then MyLocationListener, then the marker. A null fix
        // still reaches MyLocationListener but skips the marker.
        locationClient.setLocationListener { location ->
            if (location != null && isFirstAutoLocation) thread { runCatching(RegeocodeTask(location, this)) }
            locationListener.onLocationChanged(location)
            location?.let { showMyLocation(it) }
        }
        locationClient.startLocation()
        // observeForever keeps answering while the fragment is stopped; it must be paired with the
        // removeObserver call in onDestroyView.
        LiveBus.with(GetMyLocation::class.java).observeForever(getMyLocation)

        // Built with 30f, a one-day span of 86,400,000 ms and a 30,000 ms step. It is cancelled in
        // onDestroyView.
        uploadTimer = UploadCountDownTimer(this, 30f, 24 * 60 * 60 * 1000L, 30 * 1000L)
        uploadTimer.start()

        // The guide is fetched only at novice step 1, and it starts only when the response lists
        // more than one friend.
        if (UserData.value.noviceStep == 1) {
            API.get<LbsService>().newUserGuide().asResult(this) {
                if (it.friends.size > 1) StartNewGuideAction(this)(it)
            }
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        // Nothing loads until the first fix has arrived.
        mLocation?.let { loadMapIndex(LatLng(it.latitude, it.longitude)) }
    }

    private fun loadMapIndex(target: LatLng) {
        // Longitude is passed before latitude, with a fixed radius of 5000.
        API.get<LbsService>().mapIndex(target.longitude.toString(), target.latitude.toString(), 5000f)
            .asResult(this, onSuccess = LoadMapIndexAction(this))
    }

    /** 移动地图到 latLng, 并加载那里的好友与红包 */
    fun animateCamera(latLng: LatLng, zoom: Float) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        loadMapIndex(latLng)
    }

    private fun showMyLocation(location: AMapLocation) {
        val position = LatLng(location.latitude, location.longitude)
        // The own-position marker is created on the first fix and reused after that.
        val marker = myMarker ?: aMap.addMarker(MarkerOptions().position(position)).also { myMarker = it }
        marker.position = position
        // A fresh dot view is inflated on every fix and rendered into the marker icon.
        val dot = DataBindingUtil.inflate<ItemLbsMapHeadGreenDotBinding>(layoutInflater, R.layout.item_lbs_map_head_green_dot, null, false)
        MyMarkerIconAction(marker)(dot.root)
    }

    /** 好友头像: 新好友加一个标记 (放大出现), 已有的移动到新位置 */
    fun addOrUpdateMarkerHeadToMap(info: LbsMarkerInfo) {
        val position = LatLng(info.latitude, info.longitude)
        val marker = headMarkers[info.fUserId]
        // Known friend: move the marker and refresh its data object and avatar, with no appear
        // animation.
        if (marker != null) {
            marker.position = position
            marker.`object` = info
            loadHead(info, UpdateHeadItemIconAction(marker))
            return
        }
        // New friend: the marker scales from 0 to 1 over 300 ms.
        val added = aMap.addMarker(MarkerOptions().position(position).title(info.nickname))
        added.`object` = info
        headMarkers[info.fUserId] = added
        loadHead(info, NewHeadMarkerIconAction(added))
        added.setAnimation(ScaleAnimation(0f, 1f, 0f, 1f).apply { setDuration(300); setAnimationListener(ScaleMarkerAnimListener()) })
        added.startAnimation()
    }

    private fun loadHead(info: LbsMarkerInfo, onReady: (View) -> Unit) {
        // Each call inflates a new head view; Glide loads the avatar as a bitmap into
        // HeadItemTarget, which is given the view's binding and onReady.
        val item = DataBindingUtil.inflate<ItemLbsMapHeadBinding>(layoutInflater, R.layout.item_lbs_map_head, null, false)
        item.root.click(HeadItemViewAction)
        Glide.with(this).asBitmap().load(info.avatar).into(HeadItemTarget(item, onReady))
    }

    /** 缩放后: 远景用小头像, 近景用大头像 */
    fun changeMarkerByCameraChangeFinish() {
        // Zoom below 12 gives small heads: zoom 11.5 is small, and zoom 12 is large.
        val small = aMap.cameraPosition.zoom < 12f
        for ((_, marker) in headMarkers) {
            // The cast depends on every marker in headMarkers carrying an LbsMarkerInfo object,
            // which addOrUpdateMarkerHeadToMap sets on both paths.
            val info = marker.`object` as LbsMarkerInfo
            if (small) {
                val item = DataBindingUtil.inflate<ItemLbsMapHeadSmallBinding>(layoutInflater, R.layout.item_lbs_map_head_small, null, false)
                item.root.click(HeadSmallItemViewAction)
                Glide.with(this).asBitmap().load(info.avatar).into(HeadSmallItemTarget(item, HeadSmallMarkerIconAction(marker)))
            } else {
                loadHead(info, HeadMarkerIconAction(marker))
            }
        }
    }

    /** 红包多的好友显示在上层 */
    fun handleMarker() {
        // The first marker in MarkerRedBagComparator order gets the highest zIndex. With 3
        // markers, positions 0, 1 and 2 get zIndex 3, 2 and 1.
        headMarkers.values.sortedWith(MarkerRedBagComparator).forEachIndexed { index, marker ->
            marker.zIndex = (headMarkers.size - index).toFloat()
        }
    }

    fun showLookFriendLocationGuide(info: NewUserGuideInfo) {
        // Requires a non-empty friends list, because first() throws on an empty one.
        val friend = info.friends.first()
        animateCamera(LatLng(friend.latitude, friend.longitude), 17f)
        ImageViewAdapter.adaptAvatar(binding.ivGuideAvatar, friend.avatar)
        // The overlay stays visible until GuideUtil's callback hides it.
        binding.flGuideMencen.visibility = View.VISIBLE
        GuideUtil.showFriendLocationMencen(requireActivity(), binding.viewGuideHead) {
            binding.flGuideMencen.visibility = View.GONE
        }
    }

    /** 把当前位置加入待上传列表并上传 */
    fun uploadTrace() {
        // With no fix yet, nothing is queued and lastUpload stays unchanged.
        val location = mLocation ?: return
        // Each failed point is handed to UploadFailureHandler together with this fragment.
        uploadLocation(location, lastUpload, mUploadList, UploadTraceBatLogCallback) { UploadFailureHandler(it, this) }
        // Updated as soon as the request is sent, whatever its outcome, so the next distance is
        // measured from this fix.
        lastUpload = location
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        // The map is paused before super, the mirror of onResume's order.
        binding.map.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The bus observer, timer, location client and map are released before super tears down
        // the view.
        LiveBus.with(GetMyLocation::class.java).removeObserver(getMyLocation)
        uploadTimer.cancel()
        locationClient.onDestroy()
        binding.map.onDestroy()
        super.onDestroyView()
    }
}
