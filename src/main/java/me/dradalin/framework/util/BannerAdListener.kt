package me.dradalin.framework.util

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

/**
 * Banner 广告加载回调, 与信息流广告相同: 加载成功后把广告放进 container
 */
class BannerAdListener(container: ViewGroup, activity: AppCompatActivity) : FeedAdListener(activity, container)
