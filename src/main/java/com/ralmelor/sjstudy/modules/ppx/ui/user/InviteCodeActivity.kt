/*
 * Shows the invite code and a poster carrying its QR code. onLoadData binds the server data to
 * both the page and the poster and draws the QR bitmap. The share and save buttons screenshot the
 * poster view, so they capture whatever has been loaded by then.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.graphics.Color
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityInviteCodeBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.handy.extension.dp
import ezy.handy.extension.toast
import ezy.ui.extension.click
import kotlinx.coroutines.launch
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.view.screenshot
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

/**
 * 我的邀请码: 复制邀请码; 带邀请码二维码的海报分享到微信或保存到相册
 */
class InviteCodeActivity : BindingActivity<ActivityInviteCodeBinding>(R.layout.activity_invite_code) {

    override fun onSetupUI() {
        binding.title.tvTitle.text = "邀请好友"
        binding.title.tvRightTitle.text = "邀请记录"
        binding.title.ivBack.click {
            finish()
        }
        binding.title.tvRightTitle.click {
            RouteUtil.route(this, "user/friend")
        }
        binding.tvCopy.click {
            // Does nothing until the first load has set binding.item.
            val code = binding.item?.inviteCode ?: return@click
            UIUtil.copyData(this, code)
            UIUtil.showToast(this, "复制成功")
        }
        binding.tvShareWechat.click {
            // The screenshot is taken on the main thread before the coroutine starts. Only the
            // sharing runs in lifecycleScope, which is cancelled when the activity is destroyed.
            val poster = binding.poster.root.screenshot()
            lifecycleScope.launch {
                shareInviteCode(poster, this@InviteCodeActivity, "wxsession")
            }
        }
        binding.tvSave.click {
            // insertImage returns null when the image cannot be stored, which selects the failure
            // toast.
            val uri = MediaStore.Images.Media.insertImage(contentResolver, binding.poster.root.screenshot(), "邀请海报", null)
            toast(if (uri != null) "已保存到相册" else "保存失败")
        }
    }

    override fun onLoadData(isRefresh: Boolean) {
        API.get<UserService>().inviteCodeIndex().asResult(this) {
            binding.item = it
            binding.poster.item = it
            // The QR code encodes inviteCode at a size of 120dp, drawn in black.
            binding.poster.ivQrCode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(it.inviteCode, dp(120F), Color.BLACK))
        }
    }
}
