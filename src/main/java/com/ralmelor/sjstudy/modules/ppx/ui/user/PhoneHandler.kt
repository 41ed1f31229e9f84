/*
 * isNullOrBlank counts a null, empty or whitespace-only phone as none, which sends the request to
 * bindPhone; any other value goes to user/edit/phone.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import ezy.arch.router.Request
import ezy.arch.router.RouteHandler
import ezy.arch.router.Router
import me.dradalin.framework.UserData

class PhoneHandler : RouteHandler {
    /**
     * 未绑定手机号则去绑定, 否则去修改手机号
     */
    override fun handle(request: Request) {
        if (UserData.value.phone.isNullOrBlank()) {
            Router.of("bindPhone").go(request.context)
        } else {
            Router.of("user/edit/phone").go(request.context)
        }
    }
}
