/*
 * Checks how UserData and API calls use the Session token against the rule's server. In the first
 * test, refresh loads the signed-in user. In the second, a token the server now holds as expired
 * is swapped for a new one and the request succeeds. In the third, a token the server never issued
 * ends as a 401 ResponseError and a toast.
 */
package me.dradalin.framework

import com.ralmelor.sjstudy.AppRule
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.waitUntil
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class UserDataTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun refreshLoadsTheSignedInUser() {
        val token = rule.server.signIn("13800000004")
        Session.login(token)
        UserData.refresh()
        waitUntil { UserData.value.phone == "13800000004" }
        // UserData keeps the id as a string, so the token's numeric userId is compared through
        // toString.
        assertEquals(token.userId.toString(), UserData.value.userId)
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheRequestRetried() {
        val token = rule.server.signIn("13800000005")
        Session.login(token)
        val held = rule.server.tokens.getValue(token.token!!)
        // Rebuilds the server's record for this token with the same user and 0 as its second
        // field, so the server treats it as expired.
        rule.server.tokens[token.token!!] = StandInServer.Token(held.user, 0)
        UserData.refresh()
        waitUntil { UserData.value.phone == "13800000005" }
        // A different token string in Session shows a new token was obtained before the retried
        // request.
        assertNotEquals(token.token, Session.token?.token)
    }

    @Test
    fun aRefusedRequestBecomesAResponseErrorAndAToast() {
        // The server never issued this token string, so it refuses every call with 401.
        Session.login(Session.Token(1, "unknown"))
        var error: Throwable? = null
        API.get<UserService>().info().asResult(onFailure = { error = it }) {}
        waitUntil { error != null }
        assertEquals(401, (error as ResponseError).code)
        assertEquals("登录已失效，请重新登录", error!!.message)

        // The same refusal reached through refresh surfaces as the toast instead of a callback.
        UserData.refresh()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
    }
}
