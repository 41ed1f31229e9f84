/*
 * Adds the current fix to the pending list and sends everything pending. A single pending point
 * goes to traceLog; two or more go to traceBatLog as one JSON array. The pending list is emptied
 * before the request is made, so points return to it only if the caller's onFailure factory puts
 * them back. In a batch, each point gets its own failure handler.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import android.os.BatteryManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocation
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import me.dradalin.framework.extenstion.DefaultOnFailure
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API

/**
 * 把当前位置加入待上传列表并上传 (地图页与审核版地图页共用); 单个点走 traceLog, 多个点 (含上次失败的) 走批量上传,
 * 失败的点由 onFailure 放回列表
 */
internal fun Fragment.uploadLocation(location: AMapLocation, last: AMapLocation?, uploadList: MutableList<LbsUploadInfo>,
                                     onBatchSuccess: (Any) -> Unit, onFailure: (LbsUploadInfo) -> DefaultOnFailure) {
    // Distance in metres from the previously uploaded fix. It is 0 on the first upload, when last
    // is null.
    val distance = last?.let { location.distanceTo(it) } ?: 0f
    // If the battery service is null, the point is sent with level 0 and not charging.
    val battery = ContextCompat.getSystemService(requireContext(), BatteryManager::class.java)
    uploadList.add(LbsUploadInfo(location.longitude.toString(), location.latitude.toString(), location.adCode,
        location.speed.toString(), location.bearing.toString(), location.time.toString(), distance.toString(),
        battery?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: 0, if (battery?.isCharging == true) 1 else 0))
    // Copying before clearing keeps this request's points intact while failure handlers may later
    // re-add them to uploadList.
    val uploads = ArrayList(uploadList)
    uploadList.clear()
    // Example: one earlier failed point plus the new fix gives size 2, so the batch branch runs.
    if (uploads.size == 1) {
        val upload = uploads[0]
        API.get<LbsService>().traceLog(upload.longitude, upload.latitude, upload.adCode, upload.speed, upload.direction, upload.locateTime, upload.distance, upload.power, upload.isCharge)
            .asResult(this, onFailure = onFailure(upload)) {}
    } else {
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter<List<LbsUploadInfo>>(Types.newParameterizedType(List::class.java, LbsUploadInfo::class.java))
        // If the batch fails, onFailure is called once per point and each returned handler
        // receives the same error.
        API.get<LbsService>().traceBatLog(adapter.toJson(uploads))
            .asResult(this, onFailure = { uploads.forEach { info -> onFailure(info)(it) } }, onSuccess = onBatchSuccess)
    }
}
