package com.ralmelor.sjstudy.init

import com.alipay.android.phone.mrpc.core.HttpException
import com.ralmelor.sjstudy.modules.ppx.api.AuthService
import me.dradalin.framework.network.API
import me.dradalin.framework.network.Session
import retrofit2.Retrofit

class SessionTokenRefresher : Session.TokenRefresher {
    /**
     * Returns null on a non-2xx response or a caught HttpException. Any other exception from
     * execute() propagates to the caller.
     */
    override fun refresh(refreshToken: String): Session.Token? {
        try {
            val response = API.get(null as Retrofit?, AuthService::class.java)
                .refresh(refreshToken)
                .execute()
            if (response.isSuccessful) {
                return response.body()
            }
        } catch (e: HttpException) {
            e.printStackTrace()
        }
        return null
    }
}
