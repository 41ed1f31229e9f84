/*
 * Inflates through DataBinding instead of the constructor layout. onCreateView runs before
 * ArchFragment's onViewCreated, so binding is ready in onSetupUI.
 */
package me.dradalin.framework.ui.databinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import me.dradalin.framework.ui.ArchFragment

abstract class BindingFragment<B : ViewDataBinding>(@LayoutRes private val layout: Int) : ArchFragment(layout) {
    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        // The view's owner, not the fragment, so bindings stop when the view is destroyed even if
        // the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
