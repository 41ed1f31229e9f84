/*
 * When run, sets the fragment's location button image to the selected location icon.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.ralmelor.sjstudy.modules.ppx.R

internal class LocateIconRunnable(private val handler: LocateClickHandler) : Runnable {

    override fun run() {
        handler.fragment.binding.ivMapLocation.setImageResource(R.mipmap.ic_lbs_map_location_select)
    }
}
