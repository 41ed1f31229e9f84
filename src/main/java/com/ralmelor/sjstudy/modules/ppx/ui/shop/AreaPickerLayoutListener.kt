/*
 * Wires the cancel and confirm buttons of a custom picker layout to the owning
 * AddressFillActivity, reading and driving its pvOptions, mOptions1 to mOptions3, selectText,
 * binding and showBtState. Cancel only closes the picker. Confirm turns the three stored indices
 * into area text, shows it in darker colour, closes the picker and refreshes the button state.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.listener.CustomListener
import com.ralmelor.sjstudy.modules.ppx.R
import ezy.ui.extension.click

class AreaPickerLayoutListener(val activity: AddressFillActivity) :
    CustomListener {
    override fun customLayout(v: View) {
        val tvCancel: TextView = v.findViewById(R.id.tv_cancel)
        val tvConfirm: TextView = v.findViewById(R.id.tv_confirm)
        tvCancel.click {
            // 取消
            activity.pvOptions.dismiss()
        }

        // selectText is assigned first because the label update below reads it back.
        tvConfirm.click {
            // 选完
            activity.selectText = activity.getAreaText(
                activity.mOptions1, activity.mOptions2, activity.mOptions3
            )
            activity.binding.tvArea.setTextColor(
                ContextCompat.getColor(
                    activity, R.color.color_333333
                )
            )
            with(activity.binding.tvArea) {
                // Only the shown label drops this literal; selectText keeps the full text.
                text = activity.selectText.replace("市辖区", "")
            }
            activity.pvOptions.dismiss()
            // Runs last, after selectText and the label are updated.
            activity.showBtState()
        }
    }

}
