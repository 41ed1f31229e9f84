// Stand-in for the ezy recycleview library (not served): a row holder bound to its data binding layout, so DataBindingUtil.getBinding(holder.itemView) finds the row's binding.
package ezy.ui.recycleview.itemtype.databinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ezy.ui.recycleview.itemtype.ItemHolder

open class BindingHolder(itemView: View) : ItemHolder(itemView) {
    val binding: ViewDataBinding = DataBindingUtil.getBinding(itemView) ?: DataBindingUtil.bind<ViewDataBinding>(itemView)!!
}
