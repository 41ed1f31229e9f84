// Stand-in for the ezy sdk3rd social library (not served): WeChat sign-in is not rebuilt, so the callback's onSucceed never runs; the user is told that this sign-in is not available.
package ezy.sdk3rd.social

import android.app.Activity
import android.widget.Toast
import ezy.sdk3rd.social.sdk.OnSucceed

object AuthorizeSDK {
    @JvmStatic
    fun authorize(activity: Activity, platform: String, callback: OnSucceed<String>) {
        Toast.makeText(activity, "暂不支持该方式登录", Toast.LENGTH_SHORT).show()
    }
}
