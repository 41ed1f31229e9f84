/*
 * A singleton LiveData observer that does nothing when user info changes.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import androidx.lifecycle.Observer
import me.dradalin.framework.data.UserInfo

internal object UserInfoObserver : Observer<UserInfo> {

    // 空操作
    override fun onChanged(user: UserInfo) {
    }
}
