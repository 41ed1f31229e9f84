package me.dradalin.framework.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * 401 时刷新一次 token 并重发请求; 刷新失败则交回原响应
 */
class SessionAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Gives up when this response already follows a retry or is the refresh call itself, so
        // refresh cannot loop.
        if (response.priorResponse != null || response.request.url.encodedPath.endsWith("auth/refresh")) return null
        val before = Session.token
        Session.refresh()
        val token = Session.token?.token
        // An unchanged or empty token counts as a failed refresh, and null hands back the 401.
        if (Session.token == before || token.isNullOrEmpty()) return null
        return response.request.newBuilder().header("token", token).build()
    }
}
