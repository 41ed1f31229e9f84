/*
 * Shows activity_float_tab and does no setup of its own.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityFloatTabBinding
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 左侧tab
 */
class AppFloatTabActivity : BindingActivity<ActivityFloatTabBinding>(R.layout.activity_float_tab) {

    override fun onSetupUI() {}
}
