/*
 * Shows whether an Alipay account is bound: the title bar and edit button are wired once, and each
 * data load asks AlipayService.info, then updates the state text and the edit button's visibility.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.alipay

import android.graphics.Color
import android.view.View
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.AlipayService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityAlipayInfoBinding
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

/**
 * 已绑定的支付宝账户 (alipay/user); statusCode 10000 为已绑定, 可去更换
 */
class AlipayInfoActivity : BindingActivity<ActivityAlipayInfoBinding>(R.layout.activity_alipay_info) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "支付宝账户"
        binding.title.ivBack.click { finish() }
        binding.tvEdit.click { RouteUtil.route(this, "user/edit/alipay") }
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<AlipayService>().info().asResult(this) {
            val bound = it.statusCode == 10000
            // When not bound, the server's errMsg is shown, or an empty string if it is null, and
            // the edit button is hidden.
            binding.tvState.text = if (bound) "已绑定支付宝" else it.errMsg ?: ""
            binding.tvEdit.visibility = if (bound) View.VISIBLE else View.GONE
        }
    }
}
