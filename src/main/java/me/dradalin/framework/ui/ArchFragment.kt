/*
 * Base fragment inflated from the constructor layout. Once the view exists it calls onSetupUI and
 * then onLoadData(true), which does nothing unless overridden.
 */
package me.dradalin.framework.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class ArchFragment(@LayoutRes layout: Int) : Fragment(layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onSetupUI()
        onLoadData(true)
    }

    abstract fun onSetupUI()

    open fun onLoadData(isRefresh: Boolean) {}
}
