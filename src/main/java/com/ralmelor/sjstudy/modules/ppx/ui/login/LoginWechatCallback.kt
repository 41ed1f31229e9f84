/*
 * Handles a social SDK success credential: only values prefixed "code|" proceed, and the rest is
 * sent to loginWx together with the activity's location, or fixed fallback coordinates when none
 * is set, ending in loginSuccess.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.login

import com.elvishew.xlog.XLog
import com.ralmelor.sjstudy.modules.ppx.api.AuthService

import ezy.sdk3rd.social.sdk.OnSucceed

import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API

internal class LoginWechatCallback<T>(private val activity: LoginActivity):OnSucceed<String>{

    override fun onSucceed(credential: String) {
        XLog.e("credential ==>${credential} ")
        // Credentials with any other prefix return without a request.
        if (!credential.startsWith("code|")) return
            val longitude:String
            val latitude:String
            val location = activity.mLocation
            if (location != null) {
                longitude = location.longitude.toString()
                latitude = location.latitude.toString()
            } else {
                longitude = "113.951542"
                latitude = "22.541042"
            }
        // substring(5) drops the five-character "code|" prefix, so "code|abc" sends "abc".
        API[AuthService::class.java].loginWx(longitude,latitude,credential.substring(5)).asResult(activity, true) {
            activity.loginSuccess(it)
        }
    }
}
