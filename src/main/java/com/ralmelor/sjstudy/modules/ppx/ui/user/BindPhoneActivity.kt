/*
 * Binds a phone number in two steps. A code is requested through SmsService with the bind-phone
 * type. Then bindPhone is sent with the phone and the code; on success, UserData is refreshed and
 * the page closes.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.SmsService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityBindPhoneBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.countdownForCode
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 绑定手机号: 手机号 + 发到该手机的验证码
 */
class BindPhoneActivity : BindingActivity<ActivityBindPhoneBinding>(R.layout.activity_bind_phone) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "绑定手机号"
        binding.title.ivBack.click { finish() }
        binding.tvGetCode.click {
            val phone = binding.etPhone.stringValue()
            // Only the length is checked: a 10-digit entry shows the format toast, and any 11
            // characters pass.
            if (phone.length != 11) {
                UIUtil.showToast(this, "手机号格式错误，请重新输入")
                return@click
            }
            API.get<SmsService>().smsSendCode(phone, SmsService.SMS_CODE_BIND_PHONE).asResult(this) {
                UIUtil.showToast(this, "验证码已发送")
                // The countdown starts only after the code request succeeds.
                countdownForCode(binding.tvGetCode)
            }
        }
        binding.tvBind.click {
            val code = binding.etCode.stringValue()
            // The code is checked only for emptiness. The phone is read again here, so an edit
            // made after sending is what gets bound.
            if (code.isEmpty()) {
                UIUtil.showToast(this, "请输入验证码")
                return@click
            }
            API.get<SmsService>().bindPhone(binding.etPhone.stringValue(), code).asResult(this) {
                UIUtil.showToast(this, "绑定成功")
                // UserData is refreshed before the page finishes.
                UserData.refresh()
                finish()
            }
        }
    }
}
