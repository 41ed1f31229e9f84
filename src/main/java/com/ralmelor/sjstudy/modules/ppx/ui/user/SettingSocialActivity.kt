/*
 * Lets the user view and edit their own WeChat and QQ values. onLoadData runs right after
 * onSetupUI and fills both fields from usersPrivacy. Save sends the current text of both fields to
 * editContact and closes the page only on success.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivitySettingSocialBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 社交账号设置: 自己的微信号和QQ号, 好友在好友卡片和邀请人弹窗上看到
 */
class SettingSocialActivity : BindingActivity<ActivitySettingSocialBinding>(R.layout.activity_setting_social) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "社交账号设置"
        binding.title.ivBack.click { finish() }
        // Both values are sent as typed, empty ones included; a failure goes to the default
        // handler, which shows a toast and leaves the page open.
        binding.tvSave.click {
            API.get<UserService>().editContact(binding.etWx.stringValue(), binding.etQq.stringValue()).asResult(this) {
                UIUtil.showToast(this, "保存成功")
                finish()
            }
        }
    }

    /**
     * The fields start empty and are filled only when this response arrives.
     */
    override fun onLoadData(isRefresh: Boolean) {
        API.get<UserService>().usersPrivacy().asResult(this) {
            binding.etWx.setText(it.wx)
            binding.etQq.setText(it.qq)
        }
    }
}
