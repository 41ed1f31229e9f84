/*
 * Shows the hotline and opens either the help/customer route or the system dialer; ACTION_DIAL
 * needs no call permission.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityContactCustomerBinding
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

/**
 * 联系客服: 在线客服或拨打客服电话 (拨号界面, 用户手动拨打)
 */
class ContactCustomerActivity : BindingActivity<ActivityContactCustomerBinding>(R.layout.activity_contact_customer) {

    /**
     * The same string is displayed in tvPhone and used in the tel: URI, so changing it here
     * changes both.
     */
    private val hotline = "12300000000"

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "联系客服"
        binding.title.ivBack.click { finish() }
        binding.tvPhone.text = hotline
        binding.llOnline.click { RouteUtil.route(this, "help/customer") }
        binding.llPhone.click { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$hotline"))) }
    }
}
