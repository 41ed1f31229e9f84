package com.ralmelor.sjstudy.init

import com.ralmelor.sjstudy.modules.ppx.api.AuthService
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import java.io.IOException

class SessionTokenRefresher : Session.TokenRefresher {
    /**
     * Returns null on a non-2xx response or when the request fails (an IOException such as a
     * timeout). Any other exception from execute() propagates to the caller.
     */
    override fun refresh(refreshToken: String): Session.Token? {
        try {
            val response = API.get(null, AuthService::class.java)
                .refresh(refreshToken)
                .execute()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }
}
