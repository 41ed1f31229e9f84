package me.dradalin.framework.util

import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieAnimationView

/**
 * 动画图片的加载代理。lottie 只提供 setter, 设置后无法读回, 所以 getter 总是返回 null。
 */
var LottieAnimationView.imageAssetDelegate: ImageAssetDelegate?
    get() = null
    set(value) = setImageAssetDelegate(value)
