/*
 * Shows the real-name verification screen: it sets a transparent status bar with dark icons,
 * titles the page, lets the back arrow close it, and passes this activity to AliAuth.start when
 * the Alipay option is tapped.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityRealNameVerifyBinding
import com.ralmelor.sjstudy.modules.ppx.ui.alipay.AliAuth
import me.dradalin.framework.ui.databinding.BindingActivity

class RealNameVerifyActivity : BindingActivity<ActivityRealNameVerifyBinding>(R.layout.activity_real_name_verify) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "实名验证"
        binding.title.ivBack.click { finish() }

        binding.tvAlipayVerify.click {
            AliAuth.start(this)
        }
    }

}
