/*
 * Inflates each listed layout through data binding under a Material theme. It then checks that
 * every view or nested-binding field of the generated binding class points at the view whose id
 * matches the field's name.
 */
package com.ralmelor.sjstudy.modules.ppx.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ralmelor.sjstudy.AppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The layouts written for the checked-in binding classes wire each field to the view of its id. */
@RunWith(RobolectricTestRunner::class)
class BindingShapeTest {
    @get:Rule
    val rule = AppRule()

    private val layouts = listOf(
        "activity_goods_detail", "activity_goods_list", "activity_history_track", "dialog_new_user_guide_1",
        "dialog_new_user_guide_reward", "dialog_notice_tips", "dialog_open_vip_tips", "fragment_main_contact",
        "fragment_main_map", "fragment_main_map_look", "fragment_main_mine", "fragment_main_mine_look",
        "fragment_main_new_contact", "fragment_main_shop", "fragment_main_union", "dialog_share_weixin", "view_pull_head",
    )

    @Test
    fun everyFieldHoldsTheViewOfItsId() {
        val app = RuntimeEnvironment.getApplication()
        // A MaterialComponents theme wraps the application context so that Material widgets in
        // these layouts can inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, app.resources.getIdentifier(layout, "layout", app.packageName), null, false)
            // Only fields declared by the abstract binding class, the superclass of the generated
            // Impl, are checked; fields of ViewDataBinding itself are left out.
            for (field in binding.javaClass.superclass.fields.filter { it.declaringClass == binding.javaClass.superclass }) {
                val view = when (val value = field.get(binding)) {
                    is View -> value
                    is ViewDataBinding -> value.root
                    else -> continue
                }
                // Turns the camelCase field name back into its snake_case id. ivQrCode becomes
                // iv_qr_code, and a digit after a lowercase letter also gets an underscore, so
                // guide1 becomes guide_1.
                val id = field.name.replace(Regex("([A-Z])|(?<=[a-z])(\\d)"), "_$1$2").lowercase()
                assertEquals("$layout.${field.name}", app.resources.getIdentifier(id, "id", app.packageName), view.id)
            }
        }
    }
}
