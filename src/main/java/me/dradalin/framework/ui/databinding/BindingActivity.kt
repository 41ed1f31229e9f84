/*
 * Base activity that inflates a data-binding layout and makes itself the lifecycle owner so
 * LiveData bindings update. It then calls onSetupUI and onLoadData(true), in that order.
 */
package me.dradalin.framework.ui.databinding

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingActivity<B : ViewDataBinding>(@LayoutRes private val layout: Int) : AppCompatActivity() {
    /**
     * lateinit, so reading binding before onCreate throws.
     */
    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layout)
        binding.lifecycleOwner = this
        onSetupUI()
        onLoadData(true)
    }

    abstract fun onSetupUI()

    open fun onLoadData(isRefresh: Boolean) {}
}
