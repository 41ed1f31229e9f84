// Stand-in for the ezy ui library (not served): shows one named fragment at a time in a container, creating each name's fragment once through the provider and hiding the others.
package ezy.ui.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ProvidedFragmentSwitcher(
    private val activity: FragmentActivity,
    @IdRes private val containerId: Int,
    private val provider: (String) -> Fragment
) {
    var currentName: String? = null
        private set

    fun show(name: String) {
        val fm = activity.supportFragmentManager
        // a fragment added by an earlier show() that is still pending must be hidden too
        fm.executePendingTransactions()
        val tx = fm.beginTransaction()
        val target = fm.findFragmentByTag(name) ?: provider(name).also { tx.add(containerId, it, name) }
        fm.fragments.filter { it !== target && it.id == containerId && !it.isHidden }.forEach { tx.hide(it) }
        tx.show(target).commit()
        currentName = name
    }
}
