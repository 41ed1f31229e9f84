/*
 * Shows the union dividend summary. onLoadData fetches the index from PpxService, fills in income
 * and friend count, and attaches the speed, channel and WeChat dialog handlers with that index.
 * The log and income links are set up once in onSetupUI.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.PpxService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityFenHongIndexBinding
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.ChannelExplainDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.ChannelWechatDialog
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.UnionSpeedExplainDialog
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

/**
 * 联盟分红首页 (lianmeng/index): 收入、加速与渠道说明、联系渠道微信, 分红记录与收入明细
 */
class FenHongIndexActivity : BindingActivity<ActivityFenHongIndexBinding>(R.layout.activity_fen_hong_index) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "联盟分红"
        binding.title.ivBack.click { finish() }
        binding.tvLog.click { RouteUtil.route(this, "fenHongLog") }
        binding.tvMyIncome.click { RouteUtil.route(this, "myIncome") }
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<PpxService>().unionIndex().asResult(this) { index ->
            binding.tvTotalIncome.text = index.totalIncome
            // Amounts and counts are shown as the server sends them, wrapped in label text.
            binding.tvTodayIncome.text = "今日收入 ${index.todayIncome}元"
            binding.tvFriendCount.text = "联盟好友 ${index.friendCount}人"
            // These three handlers are attached only after a successful load, because each dialog
            // needs the loaded index. Until then, this screen gives those views no click handler.
            binding.tvSpeed.click { UnionSpeedExplainDialog(this).show(index) }
            binding.tvChannelQuestion.click { ChannelExplainDialog(this).show(index) }
            binding.tvChannelWechat.click { ChannelWechatDialog(this).show(index.wx) }
        }
    }
}
