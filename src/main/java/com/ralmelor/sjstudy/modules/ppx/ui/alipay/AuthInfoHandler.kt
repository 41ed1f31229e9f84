/*
 * Callback that takes an AlipayAuth and hands its authInfo, the stored credential and the activity
 * to AliAuth.auth.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.alipay

import androidx.appcompat.app.AppCompatActivity

import com.ralmelor.sjstudy.modules.ppx.data.AlipayAuth

internal class AuthInfoHandler(
    private val activity: AppCompatActivity,
    private val credential: String
) : (AlipayAuth) -> Unit {

    override fun invoke(auth: AlipayAuth) {
        AliAuth.auth(activity, auth.authInfo, credential)
    }
}
