/*
 * Marker animation listener whose start and end callbacks take no action, so attaching it changes
 * nothing about the animation.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import com.amap.api.maps.model.animation.Animation

internal class StartScaleMarkerAnimListener: Animation.AnimationListener {

    override fun onAnimationStart() {

    }

    override fun onAnimationEnd() {

    }
}
