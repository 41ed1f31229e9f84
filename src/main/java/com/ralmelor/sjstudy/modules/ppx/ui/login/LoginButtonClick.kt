/*
 * Click handler for the login button: opens LoginPhoneDialog only when the activity's
 * isSelectAgreen is set, forwarding the dialog's result to loginSuccess; otherwise it shows a
 * toast.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.login

import android.view.View

import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.LoginPhoneDialog
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil

internal class LoginButtonClick(private val activity: LoginActivity): (View) -> Unit {

    override fun invoke(view: View) {
        if (activity.isSelectAgreen){
            LoginPhoneDialog(activity).show(activity){
                activity.loginSuccess(it)
            }
        }else{
            UIUtil.showToast(activity,"请先同意相关协议再登录！")
        }
    }
}
