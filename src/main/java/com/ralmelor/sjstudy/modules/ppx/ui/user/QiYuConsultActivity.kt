/*
 * Opens the Unicorn customer-service chat and closes itself straight away when the service is
 * available. Otherwise it stays open with a title, a back button and a not-available message. All
 * of this happens once, in onSetupUI.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityXbConsultBinding
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 在线客服 (七鱼): 服务可用时打开七鱼会话页, 否则提示暂不可用
 */
class QiYuConsultActivity : BindingActivity<ActivityXbConsultBinding>(R.layout.activity_xb_consult) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "在线客服"
        binding.title.ivBack.click { finish() }
        if (Unicorn.isServiceAvailable()) {
            Unicorn.openServiceActivity(this, "在线客服", ConsultSource(null, "在线客服", null))
            // Finishing here takes this page off the back stack, so leaving the chat returns to
            // the page that opened it.
            finish()
        } else {
            binding.tvState.text = "在线客服暂不可用，请稍后再试"
        }
    }
}
