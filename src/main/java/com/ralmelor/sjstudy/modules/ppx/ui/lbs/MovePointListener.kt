/*
 * Move listener for a MovingPointOverlay that ignores each distance update.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import com.amap.api.maps.utils.overlay.MovingPointOverlay

internal object MovePointListener : MovingPointOverlay.MoveListener {

    override fun move(distance: Double) {
        //NOOP
    }

}
