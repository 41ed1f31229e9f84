/*
 * Base activity that sets its layout in onCreate and then calls onSetupUI, so views exist there;
 * it has no onLoadData.
 */
package me.dradalin.framework.ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

abstract class ArchActivity(@LayoutRes private val layout: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        onSetupUI()
    }

    abstract fun onSetupUI()
}
