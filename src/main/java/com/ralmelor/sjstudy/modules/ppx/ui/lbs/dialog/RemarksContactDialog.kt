/*
 * Bottom-sheet dialog for editing a contact's remark. show fills the field from ContactInfo, opens
 * the keyboard, caps input at 5 characters and on save sends the remark through LbsService. The
 * success block given to asResult shows a toast, passes the remark to the stored callback and
 * closes the dialog. The keyboard is hidden on every dismiss. The callback lives in mRemarkResult
 * because setRemark runs later, from the save button.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.lbs.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.api.LbsService
import com.ralmelor.sjstudy.modules.ppx.data.ContactInfo
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogRemarksContactBinding
import com.ralmelor.sjstudy.modules.ppx.util.UIUtil
import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click
import ezy.ui.extension.stringValue
import me.dradalin.framework.extenstion.asResult
import me.dradalin.framework.network.API

class RemarksContactDialog(context: Context) :
        CustomDialog(context, 0) {

    private val binding: DialogRemarksContactBinding =
            DataBindingUtil.inflate(
                    ContextCompat.getSystemService(
                            context,
                            LayoutInflater::class.java
                    )!!,
                    R.layout.dialog_remarks_contact,
                    vRoot,
                    false
            )

    private var isCanClick = false

    init {
        // Puts the dialog at the bottom, full width, with no decor padding, so it spans the screen
        // edge to edge.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.decorView.setPadding(0, 0, 0, 0)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        setView(binding.root)
        setCancelable(true)

    }

    /**
     * Starts as a no-op and is replaced on each show call; setRemark reads it only in the success
     * block.
     */
    private var mRemarkResult: (String) -> Unit = {}

    fun show(
            context: AppCompatActivity,
            contactInfo: ContactInfo,
            remarkResult: (String) -> Unit = {}
    ) {
        this.mRemarkResult = remarkResult
        // An existing remark is filled in with the cursor moved to its end. With no remark, the
        // nickname appears only as a hint, so saving an untouched field sends an empty string.
        if (!contactInfo.remark.isNullOrEmpty()) {
            binding.etName.setText(contactInfo.remark)
            binding.etName.setSelection(binding.etName.stringValue().length)
        }

        if (contactInfo.nickname.isNotEmpty()) {
            binding.etName.hint = contactInfo.nickname
        }

        // Posted to the root view's queue, so the keyboard is requested after show has returned
        // and the dialog is displayed.
        binding.root.post { UIUtil.showInput(context, binding.etName) }

        setOnDismissListener {
            UIUtil.hideInput(context, currentFocus)
        }
        binding.viewClose.click { dismiss() }
        binding.tvSave.click {
            setRemark(
                    context,
                    contactInfo.fUserId,
                    binding.etName.stringValue(),
                    contactInfo.isSpecial
            )

        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit. The setText inside limitRemarkLength fires this again, but
                // the text is then 5 characters and passes the check, so it recurses only once.
                limitRemarkLength()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Also trims a prefilled remark longer than 5 characters, because that setText ran before
        // the watcher was added.
        limitRemarkLength()
        show()

    }

    // Keeps the remark at no more than 5 characters
    private fun limitRemarkLength() {
        val remark = binding.etName.stringValue()
        // For example, pasting "abcdefg" leaves "abcde" with the cursor at position 5.
        if (remark.length > 5) {
            binding.etName.setText(remark.substring(0, 5))
            binding.etName.setSelection(binding.etName.stringValue().length)
        }

    }

    /**
     * fUserId and isSpecial are passed through unchanged from the ContactInfo given to show.
     */
    private fun setRemark(context: AppCompatActivity, fUserId: Int, remark: String, isSpecial: Int) {
        API.get<LbsService>()
                .contactSetRemark(fUserId, remark, isSpecial)
                .asResult(context) {
                    UIUtil.showToast(context, "保存成功")
                    mRemarkResult.invoke(remark)
                    dismiss()

                }
    }

}
