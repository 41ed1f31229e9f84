/*
 * Asks the signed-in user to confirm an authorization for another app. The user card follows
 * UserData, and confirm sends extra to PpxService.authOtherApp.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.content.Intent
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.PpxService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityPpxAuthorizeBinding
import ezy.handy.argument.ArgumentString
import ezy.ui.extension.click
import me.dradalin.framework.UserData
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity

/**
 * 四方授权: 其他应用申请当前用户的授权; 确认后把授权码 (extra "code") 交回调用方, 取消则什么也不交回
 */
class PpxAuthorizeActivity : BindingActivity<ActivityPpxAuthorizeBinding>(R.layout.activity_ppx_authorize) {

    /** 调用方随意图带来的数据, 原样交给服务端 */
    private val extra: String by ArgumentString()

    override fun onSetupUI() {
        binding.title.tvTitle.text = "授权登录"
        binding.title.ivBack.click {
            finish()
        }
        UserData.observe(this) {
            binding.userInfo = it
        }
        binding.tvCancel.click {
            // Cancel, like back, finishes without setResult, so the caller receives
            // RESULT_CANCELED and no data.
            finish()
        }
        binding.tvConfirm.click {
            API.get<PpxService>().authOtherApp(extra).asResult(this) {
                // Only a successful response sets a result; on failure the page stays open.
                setResult(RESULT_OK, Intent().putExtra("code", it.code))
                finish()
            }
        }
    }
}
