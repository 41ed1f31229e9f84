/*
 * Runs a bottom-anchored dialog for logging in with a phone number and an SMS code. The caller
 * opens it with show(activity, callback), which stores both, wires every listener and then
 * displays it. Before a code is requested, the "get code" button checks the number locally and
 * then asks the server whether it is bound. Text watchers on both fields decide whether the login
 * button is active. A successful login refreshes the user data, hands the session token to the
 * callback and closes the dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.AuthService
import com.ralmelor.sjstudy.modules.ppx.api.SmsService
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLoginPhoneBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import me.dradalin.framework.UserData
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.DefaultOnFailure
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.countdownForCode
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session

class LoginPhoneDialog(context: Context) : CustomDialog(context, 0) {

    /**
     * Assigned only in show(activity, ...), and read by every asResult call and by the countdown,
     * so the dialog must be opened through that overload and not the inherited show().
     */
    private lateinit var mActivity: AppCompatActivity

    /**
     * No-op until show sets it; receives the token once login succeeds.
     */
    private var mLoginEvent: (token: Session.Token) -> Unit = {}

    /**
     * Starts false, so tapping login before both fields have text does nothing.
     */
    private var isCanClick = false

    /**
     * vRoot only supplies layout params (attachToRoot is false); the view is attached later by
     * setView in init.
     */
    private val binding =
        DataBindingUtil.inflate<DialogLoginPhoneBinding>(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_login_phone, vRoot, false)

    fun show(context: AppCompatActivity, onLoginEvent: (Session.Token) -> Unit = {}) {
        mActivity = context
        mLoginEvent = onLoginEvent
        // Posting waits until the root is attached, so the keyboard can open on the phone field.
        binding.root.post {
            UIUtil.showInput(context, binding.etPhone)
        }
        // Hides the keyboard on every dismissal, whether from the close view, a cancel or a
        // successful login.
        setOnDismissListener { UIUtil.hideInput(context, currentFocus) }
        binding.viewClose.click { dismiss() }
        click()
        show()
    }

    init {
        window?.run {
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            // Full width, content height and zero decor padding make the dialog sit flush along
            // the bottom edge.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setView(binding.root)
        setCancelable(true)
    }

    private fun click() {
        binding.tvPhoneLogin.click {
            if (!isCanClick) return@click
            val phone = binding.etPhone.stringValue()
            val code = binding.etVercode.stringValue()
            loginPhone(phone, code)
        }
        binding.tvGetVercode.click {
            checkPhone()
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showBtState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etVercode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showBtState()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Checks only for empty text, not format: phone "123" with code "4" enables the button at full
     * opacity.
     */
    private fun showBtState() {
        if (TextUtils.isEmpty(binding.etPhone.stringValue()) ||
            TextUtils.isEmpty(binding.etVercode.stringValue())
        ) {
            binding.tvPhoneLogin.alpha = 0.5f
            isCanClick = false
        } else {
            binding.tvPhoneLogin.alpha = 1f
            isCanClick = true
        }
    }


    private fun checkPhone() {
        val phone = binding.etPhone.stringValue()
        if (phone.isBlank()) {
            UIUtil.showToast(context, "请输入手机号")
            return
        } else if (phone.length != 11) {
            UIUtil.showToast(context, "手机号格式错误，请重新输入")
            return
        }
        // Sends no code for unbound numbers; in that case only a toast is shown.
        API.get<SmsService>().checkMobile(phone).asResult(mActivity) {
            if (it.bindState) {
                requestSendCode(phone)
            } else {
                UIUtil.showToast(context, "手机号码未绑定")
            }
        }
    }

    private fun requestSendCode(phone: String) {
        API.get<SmsService>().smsSendLoginCode(phone).asResult(mActivity) {
            UIUtil.showToast(context, "验证码已发送")
            // The countdown starts only after the send request succeeds.
            mActivity.countdownForCode(binding.tvGetVercode)
        }
    }

    //登录
    private fun loginPhone(phone: String, code: String) {
        API.get<AuthService>().login(phone, code).asResult(
            activity = mActivity,
            onFailure = object : DefaultOnFailure() {
                override fun onError(error: ResponseError?) {
                    super.onError(error)
                    // Clearing the code fires its watcher, which dims and disables login until a
                    // new code is typed.
                    binding.etVercode.text?.clear()
                    binding.etVercode.requestFocus()
                }
            }
        ) {
            // User data is refreshed before the callback runs, so the callback sees the updated
            // state.
            UserData.refresh()
            UIUtil.hideInput(context, currentFocus)
            mLoginEvent(it)
            dismiss()
        }
    }

}
