/*
 * Lets the user change their nickname. The field is prefilled from UserData, and a text watcher
 * keeps the submit button enabled only while the field has text. save() checks the length, sends
 * the name to the server, publishes the returned nickname to UserData and closes the screen.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import ezy.handy.extension.toast
import ezy.handy.utility.SoftInput
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import kotlinx.android.synthetic.main.activity_edit_nickname.*
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.view.enable
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity

class EditNicknameActivity : ArchActivity(R.layout.activity_edit_nickname) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }

        toolbar.navigationAsBackButton(this)
        edt_nickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // setTextSize(float) is in sp, so an empty field shows at 16sp and any text at
                // 20sp.
                edt_nickname.textSize = if (s.isEmpty()) 16f else 20f
                btn_submit.enable(s.isNotEmpty())
            }
        })
        // This must run before the prefill below. Appending the current nickname fires
        // afterTextChanged, which enables the button again if that nickname is not empty.
        btn_submit.enable(false)
        btn_submit.click { save() }
        edt_nickname.text?.append(UserData.value.nickname)
        // Places the cursor after the prefilled text.
        edt_nickname.setSelection(edt_nickname.editableText.length)

    }

    private fun save() {
        val nickname = edt_nickname.stringValue
        if (TextUtils.isEmpty(nickname)) {
            toast("昵称不能为空")
            return
        }
        // The length counts UTF-16 chars, so "ab" passes and a 7-char name is rejected.
        if (nickname.length !in 2..6) {
            toast("请输入2-6个字符的昵称")
            return
        }

        // On success, UserData gets a copy of the current user whose nickname is the server's
        // returned data rather than the typed text, so all other fields stay as they were.
        API.get<UserService>().nickname(nickname).asResult(this) {
            toast("修改成功")
            SoftInput.hide(edt_nickname)
            UserData.postValue(UserData.value.copy(nickname = it.data))
            finish()
        }
    }
}
