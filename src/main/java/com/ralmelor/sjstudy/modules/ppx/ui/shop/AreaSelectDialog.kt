/*
 * Shows a full-width dialog anchored to the bottom of the screen, and also builds and opens a
 * separate two-level options picker filled with fixed province and city lists. show stores the
 * pay-method callback and wires close, cancel and confirm to dismiss. It then refills the lists
 * and opens the picker before showing the dialog itself. The adapter binds PayMethodInfo rows;
 * tapping a row passes its item to mPaySelect and then dismisses the dialog.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.data.PayMethodInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogAreaSelectBinding
import com.ralmelor.sjstudy.modules.ppx.databinding.ItemPayMethodBinding
import com.ralmelor.sjstudy.modules.ppx.util.LogUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import ezy.ui.recycleview.adapter.SingleTypeAdapter
import ezy.ui.recycleview.itemtype.ItemHolderBinder
import ezy.ui.recycleview.itemtype.ItemType
import ezy.ui.recycleview.itemtype.databinding.BindingHolder
import ezy.ui.recycleview.itemtype.databinding.BindingType

class AreaSelectDialog(context: Context) : CustomDialog(context, 0) {
    /**
     * Inflated with vRoot as the parent for layout params but not attached to it; init hands the
     * root to setView.
     */
    private val binding: DialogAreaSelectBinding = DataBindingUtil.inflate(
        ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
        R.layout.dialog_area_select,
        vRoot,
        false
    )

    private val adapter = SingleTypeAdapter(
        BindingType.of<BindingHolder, PayMethodInfo, ItemPayMethodBinding>(
            R.layout.item_pay_method
        ) { holder, item, binding ->
            binding.item = item
            // Only the selected row shows viewSelect; GONE rather than INVISIBLE, so unselected
            // rows take up no space for it.
            if (item.isSelected) {
                binding.viewSelect.visibility = View.VISIBLE
            } else {
                binding.viewSelect.visibility = View.GONE
            }
            binding.root.click {
                // The callback fires before the dialog closes.
                mPaySelect(item)
                dismiss()
            }
        }
    )
    /**
     * The default does nothing, so a row tap before show sets a callback has no effect.
     */
    internal var mPaySelect:((PayMethodInfo)->Unit) = {

    }
    private var options1Items: ArrayList<String> = ArrayList()
    /**
     * options2Items[i] holds the cities for options1Items[i], so both lists must keep the same
     * length and order.
     */
    private var options2Items: ArrayList<ArrayList<String>> = ArrayList()

    init {
        // 底部弹出，宽度铺满
        window?.apply {
            setGravity(Gravity.BOTTOM)
            // Decor padding is cleared so the MATCH_PARENT width reaches the screen edges.
            decorView.setPadding(0, 0, 0, 0)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setView(binding.root)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    fun show(context: Activity, paySelect:((PayMethodInfo)->Unit) = {}) {
        mPaySelect = paySelect
        setOnDismissListener {
        }
        binding.viewClose.click {
            dismiss()
        }
        click()
        // Builds and opens the picker before the dialog itself is shown.
        testData(context)
        show()
    }

    private fun click(){
        binding.tvCancel.click {
            dismiss()
        }

        binding.tvConfirm.click {
            dismiss()
        }
    }

    private fun testData(context: Context) {
        addData()

        // 简单的二级联动
        val pvOptions = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            // i indexes options1Items and i1 indexes options2Items[i]; i2 is unused because there
            // is no third level. Example: i=1 and i1=2 log 湖南株洲.
            override fun onOptionsSelect(i: Int, i1: Int, i2: Int, view: View?) {
                LogUtil.debug("AreaSelectDialog",
                    options1Items[i] + options2Items[i][i1])
            }
        })
            .setTitleText("选择地区")
            .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .build<Any>()
        // Two-level setPicker: each first-level choice shows its own city list, so index 2 shows
        // only two cities.
        pvOptions.setPicker(options1Items, options2Items)
        pvOptions.show()
    }

    private fun addData() {
        // A second show starts from empty lists rather than appending again.
        options1Items.clear()
        options2Items.clear()
        // 选项1
        options1Items.add("广东")
        options1Items.add("湖南")
        options1Items.add("广西")

        // 选项2
        val options2Items_01: ArrayList<String> = ArrayList()
        options2Items_01.add("广州")
        options2Items_01.add("佛山")
        options2Items_01.add("东莞")
        options2Items_01.add("珠海")
        val options2Items_02: ArrayList<String> = ArrayList()
        options2Items_02.add("长沙")
        options2Items_02.add("岳阳")
        options2Items_02.add("株洲")
        options2Items_02.add("衡阳")
        val options2Items_03: ArrayList<String> = ArrayList()
        options2Items_03.add("桂林")
        options2Items_03.add("玉林")
        options2Items.add(options2Items_01)
        options2Items.add(options2Items_02)
        options2Items.add(options2Items_03)
    }
}
