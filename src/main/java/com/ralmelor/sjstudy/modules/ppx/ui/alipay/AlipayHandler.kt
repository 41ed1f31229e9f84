/*
 * Route handler that picks the Alipay entry point from UserData. Bound users go to the account
 * info page. Users without a phone number get a dialog asking them to bind one. All others start
 * AliAuth from the request's activity.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.alipay

import ezy.arch.router.Request
import ezy.arch.router.RouteHandler
import ezy.arch.router.Router
import ezy.handy.extension.dialog

import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asAppCompatActivity

import org.koin.core.KoinComponent

class AlipayHandler() : RouteHandler, KoinComponent {
    override fun handle(request: Request) {
        // 已绑定支付宝则查看账户信息
        if (UserData.value.isBindAAA!!) {
            Router.of("user/alipay/info").go(request.context)
        } else if (UserData.value.phone.isNullOrBlank()) {
            request.context.dialog(
                "为保障账户安全，绑定支付宝需先绑定手机号",
                title = "手机号码未绑定"
            )
                .setPositiveButton("去绑定", ConfirmListener(request))
                .setNegativeButton("取消", null)
                .show()
        } else {
            // When the context yields no AppCompatActivity, nothing happens.
            request.context.asAppCompatActivity()?.let { AliAuth.start(it) }
        }

    }

}
