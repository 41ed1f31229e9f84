// Stand-in for the ezy recycleview library (not served): makes EndlessAdapter's footer row and shows the adapter's state (EndlessAdapter.state) in it.
package ezy.ui.recycleview.adapter.endless

import android.view.View
import android.view.ViewGroup

interface LoadMorePresenter {
    fun onCreateView(parent: ViewGroup): View

    fun onBindView(view: View)
}
