/*
 * Shows a bottom sheet that lists payment methods in a RecyclerView and reports the row the user
 * taps. The init block docks the window at the bottom at full width and attaches the adapter.
 * show() stores the selection callback, refills the adapter with the given list and displays the
 * dialog. Each row reads mPaySelect only when it is tapped, so the callback from the most recent
 * show() gets the chosen item, and the dialog then dismisses itself.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.PayMethodInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogPayMethodBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemPayMethodBinding
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.recycleview.itemtype.databinding.BindingType

class PayMethodDialog(context: Context) : CustomDialog(context, 0) {

    private val binding: DialogPayMethodBinding = DataBindingUtil.inflate(
        ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
        R.layout.dialog_pay_method,
        vRoot,
        false
    )
    /**
     * Rows call the callback through this field instead of capturing it, so the value set by
     * show() is used even for rows bound earlier.
     */
    private var mPaySelect: (PayMethodInfo) -> Unit = { }

    /**
     * Each row looks up the data binding already attached to its item view. If there is none, the
     * let block is skipped and the row is left unbound and cannot be clicked.
     */
    private val adapter = SingleTypeAdapter<PayMethodInfo, BindingHolder>(BindingType.of<PayMethodInfo>(R.layout.item_pay_method) { holder, item ->
        with(DataBindingUtil.getBinding<ItemPayMethodBinding>(holder.itemView)) {
            this?.let {
                it.item = item
                // The check mark follows only the item's isSelected flag, and the dialog never
                // changes that flag itself.
                if (item.isSelected) {
                    it.viewSelect.visibility = View.VISIBLE
                } else {
                    it.viewSelect.visibility = View.GONE
                }
                it.root.click {
                    mPaySelect(item)
                    dismiss()
                }
            }
        }
    })

    fun show(
        context: AppCompatActivity,
        methodList: ArrayList<PayMethodInfo>,
        paySelect: (PayMethodInfo) -> Unit = {},
    ) {
        this.mPaySelect = paySelect
        setOnDismissListener {
        }
        binding.viewClose.click {
            dismiss()
        }
        // The list is fully replaced and fully redrawn on every show. An empty methodList shows
        // the sheet with no rows.
        adapter.items.clear()
        adapter.items.addAll(methodList)
        adapter.notifyDataSetChanged()
        show()
    }

    init {
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // The decor view's padding is removed so the sheet runs edge to edge at MATCH_PARENT
            // width.
            decorView.setPadding(0,0,0,0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        setView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // With a default LinearLayoutManager the rows stack vertically.
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
    }
}
