/*
 * Shows the result of a cash withdrawal. It reads a title, a description and three right-hand
 * strings from the launch arguments and writes them into the bound layout. The back arrow and the
 * acknowledge button both just close the screen.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import ezy.handy.argument.ArgumentString
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityCashMoneyResultBinding
import me.dradalin.framework.ui.databinding.BindingActivity

class CashMoneyResultActivity :
    BindingActivity<ActivityCashMoneyResultBinding>(R.layout.activity_cash_money_result) {

    private val resultRight1: String by ArgumentString()
    private val resultRight2: String by ArgumentString()
    private val resultRight3: String by ArgumentString()
    private val title by ArgumentString()
    private val desc   by ArgumentString()

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)

        binding.title.tvTitle.text = "提现结果"
        binding.title.ivBack.click {
            finish()
        }

        binding.tvKnow.click {
            finish()
        }

        // The icon is always the success image; none of the arguments chooses it.
        binding.ivCashResult.setImageResource(R.mipmap.ic_alipay_verify_success)
        binding.tvCashResult.text = title
        binding.tvDesc.text = desc
        binding.tvRight1.text = resultRight1
        binding.tvRight2.text = resultRight2
        binding.tvRight3.text = resultRight3

    }

}
