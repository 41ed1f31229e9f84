/*
 * Click handler for choosing a payment method. It opens PayMethodDialog over the activity's method
 * list. A choice stores its id in mMethodId, shows its name and marks only matching entries as
 * selected.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.shop

import android.view.View
import com.ralmelor.sjstudy.modules.ppx.ui.main.dialog.PayMethodDialog
import com.ralmelor.sjstudy.modules.ppx.util.CollectionUtil

internal class SubmitOrderPayMethodClick(private val activity: SubmitOrderActivity) : Function1<View, Unit> {

    override fun invoke(view: View) {
        // 支付方式
        if (!CollectionUtil.isNotEmpty(activity.mPayMethodList)) {
            // With a null or empty method list no dialog opens.
            return
        }
        PayMethodDialog(activity).show(activity, activity.mPayMethodList) {
            activity.mMethodId = it.id
            // 支付方式
            activity.binding.tvPayMethod.text = it.name
            // 选中状态
            for(info in activity.mPayMethodList) {
                // Each entry is rewritten, so a selection from an earlier choice is cleared.
                info.isSelected = (info.id == activity.mMethodId)
            }
        }
    }

}
