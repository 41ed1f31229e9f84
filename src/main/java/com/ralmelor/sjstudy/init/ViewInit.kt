/*
 * Startup initializer that registers one global factory, so SmartRefreshLayout instances created
 * after it runs get a CustomHeader as their default header.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import ezy.arch.initiator.Initializer
import me.dradalin.framework.ui.widget.CustomHeader

/**
 * 下拉刷新默认头部
 */
class ViewInit : Initializer {
    override fun init(app: Application) {
        // The factory ignores its second parameter and builds each header from the layout's own
        // context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> CustomHeader(context) }
    }
}
