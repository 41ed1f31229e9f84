/*
 * Asks the user to confirm logging out in a dialog from the requesting activity; on confirmation
 * it calls the logout service, and in the callback given to asNullable it finishes the activity,
 * clears the session and opens the login route.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.login

import com.ralmelor.sjstudy.modules.ppx.api.AuthService
import ezy.arch.router.Request
import ezy.arch.router.RouteHandler
import ezy.arch.router.Router
import ezy.handy.extension.dialog
import me.dradalin.framework.extenstion.asAppCompatActivity
import me.dradalin.framework.extenstion.asNullable
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session

class LogoutHandler : RouteHandler {

    override fun handle(request: Request) {
        // A request whose context is not an AppCompatActivity is dropped without showing a dialog.
        val activity = request.context.asAppCompatActivity() ?: return
        activity.dialog("确定退出账号?", "温馨提示")
            .setPositiveButton("确定"){_, _ ->
                API.get<AuthService>()
                    .logout()
                    .asNullable(activity) {
                        activity.finish()
                        Session.logout()
                        Router.of("login")
                            .go(activity)
                    }
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
