/*
 * An Initializer that registers the generated route table and a route interceptor named login.
 */
package com.ralmelor.sjstudy.init

import android.app.Application
import ezy.arch.initiator.Initializer
import ezy.arch.router.Router
import ezy.arch.router.generated.RouteLoader_ppx
import me.dradalin.framework.network.Session

/**
 * 加载路由表; 带 "login" 拦截的路由在未登录时改去登录
 */
class RouterInit : Initializer {
    override fun init(app: Application) {
        RouteLoader_ppx().load()
        Router.addInterceptor("login") {
            // When Session is not authorized, the login route is opened with the intercepted
            // request's context.
            if (!Session.isAuthorized) Router.of("login").go(it.context)
            // The result is true exactly when the login route was opened above.
            !Session.isAuthorized
        }
    }
}
