/*
 * Lists locators in a vertical RecyclerView built from data-bound item layouts. Tapping a row
 * routes to the locator detail screen. onSetupUI attaches the layout manager and adapter, then
 * fills the adapter with three empty strings as the row items.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.ActivityManagerLocatorBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemManagerLocatorBinding
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.databinding.BindingType
import me.dradalin.framework.ui.databinding.BindingActivity
import me.dradalin.framework.util.RouteUtil

class ManagerLocatorActivity : BindingActivity<ActivityManagerLocatorBinding>(R.layout.activity_manager_locator) {

    private val adapter = SingleTypeAdapter(
            BindingType.of<String>(R.layout.item_manager_locator) { holder, item ->
                val binding = DataBindingUtil.getBinding<ItemManagerLocatorBinding>(holder.itemView)
                // getBinding gives null when the row view has no binding, and in that case the row
                // is left unbound.
                binding?.let {
                    it.item = item
                    it.llItem.click {
                        // This lambda is written in a property initializer, so this is the
                        // activity that hosts the list.
                        RouteUtil.route(this,"locatorDetail")
                    }
                }
            }
    )

    override fun onSetupUI() {

        binding.title.tvTitle.text="管理定位器"
        binding.title.ivBack.click {
            finish()
        }
        binding.list.setLayoutManager(LinearLayoutManager(this))
        binding.list.setAdapter(adapter)

        val list = mutableListOf<String>()
        for (index in 0..2) {
            list.add("")
        }
        // Clearing first means each call replaces the rows instead of appending more.
        // notifyDataSetChanged then redraws every row.
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
