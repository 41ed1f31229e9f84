/*
 * On each load, fetches the money-increase info and fills the page: today's percentage text, the
 * prompt, a help dialog on tvQuestion, and a line chart with one point per list entry.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import android.graphics.Color
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityMoneyIncreaseBinding
import com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog.MoneyIncreaseQuestionDialog
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 余额升值: 每日增长率的折线图 (百分比) 与升值说明
 */
class MoneyIncreaseActivity : BindingActivity<ActivityMoneyIncreaseBinding>(R.layout.activity_money_increase) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).dark(true).color(Color.TRANSPARENT)
        binding.title.tvTitle.text = "余额升值"
        binding.title.ivBack.click { finish() }
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<LbsService>().moneyIncrease().asResult(this) { info ->
            binding.tvTodayPercent.text = "+${info.todayPercent}%"
            binding.tvPrompt.text = info.prompt
            // The handler is set inside the response, so the dialog shows the latest loaded
            // values; before the first response this class sets no handler on tvQuestion.
            binding.tvQuestion.click { MoneyIncreaseQuestionDialog(this).show(this, info.todayPercent, info.prompt) }
            // X is the list index and Y the percent, so the chart keeps the server's order.
            val dataSet = LineDataSet(info.list.mapIndexed { index, it -> Entry(index.toFloat(), it.percent) }, "增长率")
            dataSet.valueFormatter = PercentValueFormatter()
            // Labels line up with indices: for a yyyyMMdd date, date / 100 % 100 gives the month
            // and date % 100 the day, printed as M/d without leading zeros.
            binding.chart.xAxis.valueFormatter = IndexAxisValueFormatter(info.list.map { "${it.date / 100 % 100}/${it.date % 100}" })
            binding.chart.data = LineData(dataSet)
            // invalidate makes the chart redraw with the new data.
            binding.chart.invalidate()
        }
    }
}
