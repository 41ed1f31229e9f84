/*
 * A marker animation listener whose start and end callbacks both do nothing.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.amap.api.maps.model.animation.Animation

class ScaleMarkerAnimListener internal constructor() : Animation.AnimationListener {

    override fun onAnimationStart() {

    }

    override fun onAnimationEnd() {

    }
}
