/*
 * Changes the account phone in two steps tracked by binding.step. In step 1 a code goes to the
 * current phone, and checkOrigin trades it for a credential before setting step 2. In step 2 a
 * code goes to the new number, and modify submits the number, the code and the credential. Submit
 * reads the code field that matches the current step, so the step moves forward only after the
 * server accepts step 1.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import android.widget.TextView
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.SmsService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityEditPhoneBinding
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
 * 修改手机号: 第1步验证当前手机号的验证码, 第2步填新手机号和它的验证码
 */
class EditPhoneActivity : BindingActivity<ActivityEditPhoneBinding>(R.layout.activity_edit_phone) {

    /** 当前手机号验证通过后服务器给的凭证, 修改时带上 */
    private var credential = ""

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "修改手机号"
        binding.title.ivBack.click { finish() }
        binding.phoneOld = UserData.value.phone
        binding.step = 1

        binding.tvOldGetCode.click { sendCode(UserData.value.phone.orEmpty(), SmsService.SMS_CODE_VERIFY_PHONE, binding.tvOldGetCode) }
        binding.tvNewGetCode.click {
            val phone = binding.etPhoneNew.stringValue()
            // Only the length is checked, so any 11-character input reaches sendCode.
            if (phone.length != 11) {
                UIUtil.showToast(this, "手机号格式错误，请重新输入")
                return@click
            }
            sendCode(phone, SmsService.SMS_CODE_CHANGE_PHONE, binding.tvNewGetCode)
        }
        binding.tvSubmit.click {
            val code = (if (binding.step == 1) binding.etOldCode else binding.etNewCode).stringValue()
            if (code.isEmpty()) {
                UIUtil.showToast(this, "请输入验证码")
                return@click
            }
            if (binding.step == 1) checkOrigin(code) else modify(code)
        }
    }

    /**
     * The toast and the countdown on the given button start only when the server accepts the
     * request.
     */
    private fun sendCode(phone: String, type: Int, button: TextView) {
        API.get<SmsService>().smsSendCode(phone, type).asResult(this) {
            UIUtil.showToast(this, "验证码已发送")
            countdownForCode(button)
        }
    }

    private fun checkOrigin(code: String) {
        API.get<SmsService>().checkOriginPhone(code).asResult(this) {
            credential = it.credential
            binding.step = 2
        }
    }

    private fun modify(code: String) {
        // The new number is read from the field again at submit time; the value used when its code
        // was sent is not kept.
        API.get<SmsService>().modifyMobile(binding.etPhoneNew.stringValue(), code, credential).asResult(this) {
            UIUtil.showToast(this, "修改成功")
            // Refreshes UserData before closing, so later reads of UserData.value can get the
            // changed phone.
            UserData.refresh()
            finish()
        }
    }
}
