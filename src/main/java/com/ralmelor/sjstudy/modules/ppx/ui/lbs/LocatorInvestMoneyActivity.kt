/*
 * Sets up a recharge screen. It makes the status bar transparent, sets the shared title bar's text
 * and makes its back button finish the activity.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.graphics.Color
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityLocatorInvestMoneyBinding
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.ui.databinding.BindingActivity

class LocatorInvestMoneyActivity : BindingActivity<ActivityLocatorInvestMoneyBinding>(R.layout.activity_locator_invest_money) {

    private val TAG = "LocatorInvestMoneyActivity"
    private var currSelectPosition=0
    private var isSelectAlipay=false
    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(false).color(Color.TRANSPARENT)
        binding.title.tvTitle.text="流量充值"
        binding.title.ivBack.click {
            finish()
        }
    }

}
