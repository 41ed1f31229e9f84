/*
 * Holds the current user as LiveData that always has a value. refresh fetches it from the server,
 * and reset posts back the empty user captured at construction.
 */
package me.dradalin.framework

import androidx.lifecycle.LiveData
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API

/**
 * 当前登录用户; 未登录时为空用户, value 永不为 null
 */
object UserData : LiveData<UserInfo>(UserInfo("", "", "", 0, null)) {
    /**
     * Saves the initial empty user for reset.
     */
    private val empty = value

    override fun getValue(): UserInfo = super.getValue()!!

    public override fun postValue(value: UserInfo) = super.postValue(value)

    fun refresh() {
        // No owner is passed, so the result is posted even when no screen is alive.
        API.get<UserService>().info().asResult { postValue(it) }
    }

    fun reset() = postValue(empty)
}
