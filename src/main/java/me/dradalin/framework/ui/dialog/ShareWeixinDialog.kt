/*
 * A bottom dialog that shows a share card with a QR code and sends a screenshot of that card to
 * one of two share targets. show() wires the buttons, sizes the bottom bar once layout is done,
 * binds the data and opens the dialog. Either share button captures flItem as a bitmap and
 * launches shareBitmap in the activity's lifecycle scope.
 */
package me.dradalin.framework.ui.dialog

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import ezy.ui.dialog.BottomDialog
import ezy.ui.extension.click

import kotlinx.coroutines.launch

import me.dradalin.framework.R
import me.dradalin.framework.data.ShareInfo
import me.dradalin.framework.databinding.DialogShareWeixinBinding
import me.dradalin.framework.databinding.ItemShareBinding
import me.dradalin.framework.extenstion.view.screenshot

/**
 * 分享到微信好友或朋友圈的底部弹窗，分享内容为截图。
 */
class ShareWeixinDialog(activity: AppCompatActivity) : BottomDialog(activity, 0) {

    /**
     * Inflated against vRoot for layout params but not attached; the init block attaches it
     * through setView.
     */
    private val binding: DialogShareWeixinBinding =
        DataBindingUtil.inflate(ContextCompat.getSystemService(context, LayoutInflater::class.java)!!, R.layout.dialog_share_weixin, vRoot, false)

    private var itemShare: ItemShareBinding? = null

    init {
        setView(binding.root)
        setCanceledOnTouchOutside(true)
    }

    /**
     * onAction receives 1 for close and 2 for either share button; the share buttons do not
     * dismiss the dialog.
     */
    fun show(activity: AppCompatActivity, data: ShareInfo, onAction: (Int) -> Unit) {

        binding.btnClose.click {
            onAction(1)
            dismiss()
        }

        //微信分享
        binding.btnFriend.click {
            onAction(2)
            share(activity, "wxsession")
        }

        //朋友圈分享
        binding.btnTimeline.click {
            onAction(2)
            share(activity, "wxtimeline")
        }


        // Posting defers this until after layout so ivPost has a measured width. The bar keeps a
        // 340:1080 ratio: a width of 1080 gives 340, while 200 gives 62, which is below the 80dp
        // minimum, so the minimum is used.
        binding.root.post {
            val width = binding.ivPost.width
            Log.e("dev", "" + width)
            val bottomParams = binding.llBottom.layoutParams as FrameLayout.LayoutParams
            bottomParams.width = width

            val height = (width * 340 / 1080f).toInt()
            val minHeight = dp2px(80f)
            bottomParams.height = if (height < minHeight) minHeight else height
            binding.llBottom.layoutParams = bottomParams
        }


        binding.item = data
        // The QR code for data.url is encoded at 95dp on the calling thread, before the dialog is
        // shown.
        val qrBitmap = QRCodeEncoder.syncEncodeQRCode(data.url, dp2px(95f), Color.BLACK)
        binding.ivQrCode.setImageBitmap(qrBitmap)
        show()
    }


    private fun share(activity: AppCompatActivity, platform: String) {
        // The screenshot is taken on the calling thread before the coroutine starts, so it
        // captures the card as it looks at the moment of the click.
        val bitmap = binding.flItem.screenshot()
        activity.lifecycleScope.launch {
            shareBitmap(this@ShareWeixinDialog, bitmap, activity, platform)
        }
    }

}
