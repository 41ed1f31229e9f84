/*
 * Runs the change-Alipay flow. The send button requests a code of type SMS_CODE_CHANGE_ALIPAY and
 * starts its countdown only after the server accepts. The next button checks the code length,
 * verifies the code with AlipayService and passes the returned data to AliAuth.start.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.AlipayService
import com.ralmelor.sjstudy.modules.ppx.api.SmsService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityEditAlipayBinding
import com.ralmelor.sjstudy.modules.ppx.ui.alipay.AliAuth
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
 * 更换支付宝: 短信验证码校验 (alipay/check) 得到凭证, 再授权新的支付宝账户 (alipay/edit)
 */
class EditAlipayActivity : BindingActivity<ActivityEditAlipayBinding>(R.layout.activity_edit_alipay) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "更换支付宝"
        binding.title.ivBack.click { finish() }
        // A missing phone shows only the prefix, because orEmpty turns null into an empty string.
        binding.tvPhone.text = "验证码将发送至 " + UserData.value.phone.orEmpty()

        binding.tvSend.click {
            API.get<SmsService>().verify(SmsService.SMS_CODE_CHANGE_ALIPAY).asResult(this) {
                countdownForCode(binding.tvSend)
            }
        }
        binding.tvNext.click {
            val code = binding.etCode.stringValue()
            // Only the length is checked here; any 6-character input is sent to the server as
            // typed.
            if (code.length != 6) {
                UIUtil.showToast(this, "请输入6位验证码")
                return@click
            }
            API.get<AlipayService>().verify(code).asResult(this) {
                // AliAuth.start receives whatever data the verification returns, and nothing else
                // is done here on success.
                AliAuth.start(this, it.data)
            }
        }
    }
}
