/*
 * Dialog click handler that ignores which button was pressed and opens the bindPhone route from
 * the request's context.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.alipay

import android.content.DialogInterface
import ezy.arch.router.Request
import ezy.arch.router.Router

/**
 * "去绑定" 按钮: 绑定支付宝前先去绑定手机号 (路由 bindPhone)
 */
class ConfirmListener(private val request: Request) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        Router.of("bindPhone").go(request.context)
    }
}
