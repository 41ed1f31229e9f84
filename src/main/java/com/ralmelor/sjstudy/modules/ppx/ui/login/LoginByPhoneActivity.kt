/*
 * Two-step phone login screen: step one takes a phone number and requests an SMS code, step two
 * collects the code and logs in. Edits to edt_phone enable btn_next through verify. A send
 * callback hides lyt_step1, shows lyt_step2 and starts the resend countdown. A completed code
 * triggers login, which stores the session and opens main. Back press reads which step is visible
 * to choose between returning to step one, asking for confirmation, or closing.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.login

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.AuthService

import ezy.arch.router.Router
import ezy.handy.extension.dialog
import ezy.handy.extension.toast
import ezy.handy.utility.SoftInput
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import ezy.ui.widget.VerifyCodeView

import kotlinx.android.synthetic.main.activity_login_by_phone.*

import me.dradalin.framework.extenstion.asResponse
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.countdownForCode
import me.dradalin.framework.extenstion.view.enable
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import me.dradalin.framework.ui.ArchActivity

class LoginByPhoneActivity : ArchActivity(R.layout.activity_login_by_phone) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        toolbar.navigationAsBackButton(this)

        edt_phone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                edt_phone.setTextSize(if (s.isEmpty()) 16f else 20f)
                btn_next.enable(verify())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Disabled at start because afterTextChanged runs only after an edit.
        btn_next.enable(false)
        btn_next.click {
            requestSendCode(edt_phone.stringValue())
        }
        btn_resend.click {
            // Resend reads edt_phone again, so it uses whatever number the field currently holds.
            requestSendCode(edt_phone.stringValue())
        }
        edt_code.setOnTextFinishListener(object : VerifyCodeView.OnTextFinishListener {
            override fun onTextFinish(text: CharSequence, length: Int) {
                // The reported length is ignored, and the phone number is read again from
                // edt_phone.
                login(edt_phone.stringValue(), text.toString())
            }
        })
    }

    // 验证手机号
    private fun verify(): Boolean {
        return with(edt_phone.stringValue()) {
            // Only blankness and length are checked, so any 11 characters that are not all
            // whitespace pass.
            isNotBlank() && length == 11
        }
    }

    private fun checkPhone() {
        if (verify()) {
            requestSendCode(edt_phone.stringValue())
        } else {
            toast("请输入手机号")
        }
    }

    private fun requestSendCode(phone: String) {
        API[AuthService::class.java].sendCode(phone).asResult(this) {
            // The step switch and countdown run only inside the asResult callback.
            lyt_step1.visibility = View.GONE
            lyt_step2.visibility = View.VISIBLE
            txt_phone.text = "短信已发送至 +86 $phone"
            countdownForCode(btn_resend)
        }
    }

    private fun login(phone: String, code: String) {
        API[AuthService::class.java].loginByPhone(phone, code).asResponse(this) {
            if (it.isSuccessful) {
                // The body is handed to Session.login before Router opens main and this activity
                // finishes.
                Session.login(it.body()!!)
                Router.of("main").go(this)
                edt_code.hideSoftInput()
                finish()
            } else {
                // On failure the entered code is cleared and the keyboard reopened for another
                // try.
                edt_code.text?.clear()
                SoftInput.show(edt_code)
            }
        }
    }

    override fun onBackPressed() {
        // In step two, an empty code goes back to step one, while any typed code asks for
        // confirmation before finishing.
        if (lyt_step2.visibility == View.VISIBLE) {
            if (edt_code.text.isNullOrEmpty()) {
                lyt_step1.visibility = View.VISIBLE
                lyt_step2.visibility = View.GONE
            } else {
                dialog("放弃登录?", null, 0).setPositiveButton("确定") { _, _ ->
                    finish()
                }.setNegativeButton("取消", null).show()
            }
        } else {
            super.onBackPressed()
        }
    }
}
