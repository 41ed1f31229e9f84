/*
 * Shows the outcome of real-name verification using two string arguments, result and resultDesc,
 * and picks a success or failure icon and text; both the title arrow and a second back view close
 * the screen.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import ezy.handy.argument.ArgumentString
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityRealNameVerifyResultBinding
import me.dradalin.framework.ui.databinding.BindingActivity

class RealNameVerifyResultActivity : BindingActivity<ActivityRealNameVerifyResultBinding>(R.layout.activity_real_name_verify_result) {

    private val result by ArgumentString()
    private val resultDesc by ArgumentString()

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "认证结果"
        binding.title.ivBack.click { finish() }
        binding.ivBack.click { finish() }

        // Only the exact string "true" counts as success; any other value, such as "false", shows
        // the failure state with resultDesc as its explanation.
        if (result == "true"){
            binding.ivResult.setImageResource(R.mipmap.ic_alipay_verify_success)
            binding.tvResult.text = "认证成功"
            binding.tvResultDesc.text = "你已完成实名认证"
        }else{
            binding.ivResult.setImageResource(R.mipmap.ic_alipay_verify_error)
            binding.tvResult.text = "认证失败"
            binding.tvResultDesc.text = resultDesc
        }

    }

}
