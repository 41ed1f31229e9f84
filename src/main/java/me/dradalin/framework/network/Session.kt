/*
 * Holds the process-wide login token, writing each change to shared preferences as JSON and
 * exposing login state as LiveData. init must run first: it keeps the context, wires the local
 * store and refresher, and loads any saved token. logout dereferences that context with !!, and
 * refresh uses the lateinit refresher, so both need init beforehand. login and refresh replace the
 * token and post an authorized state, while logout stores an empty Token, resets UserData and
 * opens the login route in a cleared task.
 */
package me.dradalin.framework.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import com.app.hubert.guide.NewbieGuide
import ezy.arch.router.Router
import me.dradalin.framework.UserData
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

@SuppressLint("StaticFieldLeak")
object Session {
    /**
     * getValue throws NullPointerException instead of returning null, so a value must be given at
     * construction or set before anyone reads it.
     */
    class SessionLiveData<T> : LiveData<T> {
        constructor() : super()
        constructor(value: T) : super(value)

        override fun getValue(): T = super.getValue() ?: throw NullPointerException()

        /**
         * Posting a value equal to the current one is skipped, so posting State(true, false) twice
         * queues only one update.
         */
        fun post(value: T) {
            if (value == this.value) return
            super.postValue(value)
        }

        public fun set(value: T) = super.setValue(value)
    }

    @Keep
    data class Token(
            val userId: Int? = 0,
            val token: String? = null,
            val isFirst: Boolean? = false
    )

    data class State(val isAuthorized: Boolean, val isInitial: Boolean)

    interface TokenRefresher {
        @Throws(IOException::class)
        fun refresh(refreshToken: String): Token?
    }

    private var context: Context? = null
    private var tokenStore: TokenStore? = null
    private lateinit var tokenRefresher: TokenRefresher

    var token: Token? = null
        /**
         * Assigning a token equal by data-class equality does nothing. Otherwise the token is
         * written through to the store, and a null token removes the stored entry.
         */
        private set(value) {
            if (value == field) return
            field = value
            tokenStore?.save(value)
        }

    private var expiration: Long = 0
    val uid = SessionLiveData("")
    /**
     * True only for a non-empty token string, so the empty Token() written by logout counts as
     * unauthorized.
     */
    val isAuthorized get() = token?.token?.isNotEmpty() ?: false
    val isExpired get() = System.currentTimeMillis() > expiration
    val state = SessionLiveData(State(false, true))

    var isInitialized = false
        private set

    fun init(context: Context, refresher: TokenRefresher) {
        this.context = context
        tokenStore = TokenLocalStore(context.applicationContext)
        tokenRefresher = refresher
        // A load failure is only printed, which leaves token null and isInitialized false.
        try {
            initializeToken()
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    private fun initializeToken() {
        token = tokenStore?.load()
        isInitialized = true
    }

    fun login(tk: Token) {
        Session.token = tk
        state.post(State(true, false))
    }

    fun logout() {
        token = Token()
        UserData.reset()
        Router.of("login").flags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).go(context!!)
    }

    private fun clearNewGuideCache() {
        context?.run {
            try {
                NewbieGuide.resetLabel(this, "gameMencen1")
                NewbieGuide.resetLabel(this, "gameMencen2")
                NewbieGuide.resetLabel(this, "gameMencen3")
                NewbieGuide.resetLabel(this, "gameMencen4")
                NewbieGuide.resetLabel(this, "gameMencen5")
                NewbieGuide.resetLabel(this, "gameMencen6")
                NewbieGuide.resetLabel(this, "gameMencen7")

                getSharedPreferences(packageName, Context.MODE_PRIVATE).edit {
                    putInt("gameMengCount", 0)
                    putString("gameData", "")
                }
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }

    fun refresh() {
        // Nothing changes if there is no token string or the refresher returns null. An
        // IOException from the refresher reaches the caller.
        token?.token?.let { tokenRefresher.refresh(it) }?.let { login(it) }
    }

    interface TokenStore {
        fun load(): Token?
        fun save(token: Token?)
    }

    private class TokenLocalStore(val context: Context) : TokenStore {
        val key = "session.token"

        /**
         * Corrupt JSON yields null rather than throwing. Missing fields fall back to 0, an empty
         * string and false.
         */
        override fun load(): Token? = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                .getString(key, null)
                ?.run { try { JSONObject(this) } catch (err: JSONException) { null } }
                ?.run { Token(optInt("userId"), optString("token"), optBoolean("isFirst")) }

        override fun save(token: Session.Token?) = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit {
            if (token != null) {
                // JSONObject.put with a null value removes the key, so a null userId or token is
                // left out and reads back as 0 or an empty string.
                JSONObject().put("userId", token.userId).put("token", token.token)
                        .put("isFirst", token.isFirst)
                        .toString().run { putString(key, this) }
            } else remove(key)
        }
    }
}
