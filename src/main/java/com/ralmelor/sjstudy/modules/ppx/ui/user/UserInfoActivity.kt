/*
 * Profile page showing the current user's avatar, nickname and phone, and letting the user change
 * the avatar. It observes UserData, so anything posted there redraws the rows, and it calls
 * refresh to fetch fresh data. A picked image comes back in onActivityResult, where it is decoded,
 * compressed to JPEG and uploaded. A copy of the user with the returned avatar is then posted to
 * UserData, which redraws through the same observer.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.user

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.UserService
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.extension.click
import ezy.ui.systemui.SystemUI
import me.dradalin.framework.UserData
import me.dradalin.framework.data.UserInfo
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.extenstion.avatar
import me.dradalin.framework.extenstion.view.navigationAsBackButton
import me.dradalin.framework.network.API
import me.dradalin.framework.ui.ArchActivity
import me.dradalin.framework.util.ImageTool
import me.dradalin.framework.util.RouteUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 个人资料: 头像 (系统图片选择)、昵称、手机号
 */
class UserInfoActivity : ArchActivity(R.layout.activity_user_info) {

    override fun onSetupUI() {
        SystemUI.statusBar(this).apply {
            color(Color.WHITE)
            dark(true)
        }
        findViewById<Toolbar>(R.id.toolbar).apply {
            title = "个人资料"
            navigationAsBackButton(this@UserInfoActivity)
        }
        findViewById<View>(R.id.ll_avatar).click {
            // REQUEST_AVATAR tags this request so onActivityResult can recognise its result.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR)
        }
        findViewById<View>(R.id.ll_nickname).click { RouteUtil.route(this, "user/edit/nickname") }
        findViewById<View>(R.id.ll_phone).click { RouteUtil.route(this, "user/phone") }

        // UserData always holds a value, so the observer first shows the cached user and then
        // redraws when refresh returns.
        UserData.observe(this, Observer { show(it) })
        UserData.refresh()
    }

    private fun show(user: UserInfo) {
        findViewById<ImageView>(R.id.iv_avatar).avatar(user.avatar)
        findViewById<TextView>(R.id.tv_nickname).text = user.nickname
        // A null, empty or whitespace-only phone shows the unbound text instead.
        findViewById<TextView>(R.id.tv_phone).text = if (user.phone.isNullOrBlank()) "未绑定" else user.phone
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Other requests, a cancelled pick or a result with no Uri stop here, after super has
        // already run.
        if (requestCode != REQUEST_AVATAR || resultCode != RESULT_OK || uri == null) return
        // The part is sent as avatar.jpeg, so whatever was picked goes up as a JPEG.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        // Reached when the stream cannot be opened or the bytes do not decode as an image.
        if (bitmap == null) {
            UIUtil.showToast(this, "图片读取失败")
            return
        }
        // The size argument is 300 * 1024 = 307200 bytes, the same limit shareBitmap passes.
        val jpeg = ImageTool.compressCircularly(bitmap, 300 * 1024, Bitmap.CompressFormat.JPEG)
        API.get<UserService>().avatar(jpeg.toRequestBody("image/jpeg".toMediaType())).asResult(this) {
            UIUtil.showToast(this, "修改成功")
            // copy keeps every other field and replaces only avatar with the returned data;
            // postValue hands it to the main thread for the observer above.
            UserData.postValue(UserData.value.copy(avatar = it.data))
        }
    }

    companion object {
        private const val REQUEST_AVATAR = 1
    }
}
