// Stand-in for the Pangle (CSJ) ad SDK (not served): a loaded express ad; none is ever loaded here.
package com.bytedance.sdk.openadsdk

import android.view.View

interface TTNativeExpressAd {
    val expressAdView: View
}
