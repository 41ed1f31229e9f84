/*
 * Shows the user's name, ID and avatar, and reloads user, balance and mine-index data whenever the
 * page becomes visible. UserData is observed, so any refresh, including the one that onLoadData
 * starts, repaints the header through updateUserInfo. setUserVisibleHint triggers a reload when
 * the page is shown, and onResume triggers one on every resume after the first.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.BalanceService
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.databinding.FragmentMainMineLookBinding
import com.ralmelor.sjstudy.modules.ppx.ui.main.MainActivity
import ezy.ui.extension.click
import me.dradalin.framework.UserData
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.avatar
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingFragment

/**
 * 我的
 */
class MineLookFragment : BindingFragment<FragmentMainMineLookBinding>(R.layout.fragment_main_mine_look) {
    /**
     * Lets the first onResume pass without loading. Only later resumes reload, and only while the
     * page is user-visible.
     */
    private var isFirstCreate = true
    private var itemSize = 0

    override fun onSetupUI() {

        UserData.observe(this, Observer { updateUserInfo(it) })
        // Paints the current value at once instead of waiting for the observer to fire.
        updateUserInfo(UserData.value)
        click()
    }

    private fun click() {

        binding.llHelp.click {
            callPhone("12300000000")
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onLoadData(true)
        }
    }

    private fun checkAppVersion() {
        if (activity != null)
            (activity as MainActivity).checkAppVersion()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstCreate) isFirstCreate = false else if (userVisibleHint) onLoadData(true)
    }

    override fun onLoadData(isRefresh: Boolean) {
        // The refreshed UserData reaches the screen through the observer registered in onSetupUI.
        UserData.refresh()
        API.get(null, BalanceService::class.java).balance().asResult(this){
        }
        //个人中心页面统计数据
        API.get(null, UserService::class.java).mineIndex().asResult(this) { }


    }


    private fun updateUserInfo(userInfo: UserInfo) {
        binding.tvUserName.text = userInfo.nickname
        binding.tvId.text = "ID：${userInfo.userId}"
        binding.ivAvatar.avatar(userInfo.avatar)
    }


    //拨打电话（跳转到拨号界面，用户手动点击拨打）
    private fun callPhone(phoneNum: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call and no call-phone permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNum")
        startActivity(intent)
    }
}
