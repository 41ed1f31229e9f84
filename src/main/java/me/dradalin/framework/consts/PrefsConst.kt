package me.dradalin.framework.consts

/**
 * 常量
 */
object PrefsConst {

    /**
     * app的启动次数
     */
    const val appOpenCount = "appOpenCount"

    /**
     * 等待我邀请的亲友数量toast提示次数
     */
    const val inviteShowToastCount = "inviteShowToastCount"

    /**
     * 上次等待我邀请的亲友数量提示日期
     */
    const val lastInviteShowToastDate = "lastInviteShowToastDate"

    /**
     * 获取邀请码弹窗的展示
     */
    const val inviteCodeDialog = "inviteCodeDialog"

    /**
     * 是否开启声音
     */
    const val openSound = "openSound"

    /**
     * 是否查看协议
     */
    const val isLookVersion = "isLookVersion"

    /**
     * 是否显示让添加接口人的弹窗
     */
    const val isShowContactMence = "isShowContactMence"

    /**
     * 地图展示
     */
    const val mapType = "mapType"

    /**
     * 获取用户获取红包次数
     */
    const val userGetRedBagCount = "userGetRedBagCount"


    //每天第一次IOS用户启动的时候执行相关提示
    const val isShowProtectDialog = "isShowProtectDialog"



    // Location Permission Always Type 上次强制获取前台定位权限的日期
    const val locationPermissState = "locationPermissState"
    // Location Permission Always Type 第一次强制获取前台定位权限的日期
    const val isFirstLocationPermission = "locationPermission"
}
