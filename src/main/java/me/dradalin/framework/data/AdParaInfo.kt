package me.dradalin.framework.data

/**
 * 广告公共参数信息，参与上报
 */
data class AdParaInfo(
    // 事件ID
    val eventId: Int,

    // 是否root
    val hasRootRights: Int,

    // ios 设备标识
    val idfa: String,

    // 设备id
    val imei: String,

    // Android ID，用于设备标识
    val androidId: String,

    // oaid，用于设备标识
    val oaid: String,

    // app版本号
    val appVersion: String,

    // 系统类型
    val os: String,

    // os版本号
    val osVersion: String,

    // 设备型号
    val device: String,

    // 网络类型
    val network: String,

    // 像素
    val pixel: String,

    // 客户端时间戳
    val clientTime: Long,
)
