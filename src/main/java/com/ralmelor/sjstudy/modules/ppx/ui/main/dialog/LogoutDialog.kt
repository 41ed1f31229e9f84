/*
 * Confirms logout in a cancelable dialog. Confirming ends the session, clears the Glide and Lottie
 * caches, dismisses the dialog and then runs the caller's callback, while cancel only dismisses.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.dialog

import android.content.Context
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.ralmelor.sjstudy.modules.ppx.R
import com.ralmelor.sjstudy.modules.ppx.databinding.DialogLogoutAccountBinding

import ezy.ui.dialog.CustomDialog
import ezy.ui.extension.click

import me.dradalin.framework.network.Session
import me.dradalin.framework.util.LottieLoadUtil

class LogoutDialog(context: Context) : CustomDialog(context) {

    private val binding: DialogLogoutAccountBinding

    init {
        binding = DataBindingUtil.inflate(
            ContextCompat.getSystemService(context, LayoutInflater::class.java)!!,
            R.layout.dialog_logout_account, vRoot, false
        )
        setView(binding.root)
        setCancelable(true)
    }

    fun show(context: Context, onAction: () -> Unit = {}) {
        binding.tvLogout.click {
            // Logs out first; cache clearing cannot stop the dismiss or onAction because
            // clearCache catches its own exceptions.
            Session.logout()
            clearCache()
            dismiss()
            onAction()
        }
        binding.tvCancel.click {
            dismiss()
        }
        show()
    }

    /**
     * 清除缓存
     */
    private fun clearCache() {
        // Any exception from either step is printed and swallowed, so a failing Glide clear also
        // skips the Lottie cache deletion.
        try {
            clearGlideCache()
            LottieLoadUtil.deleteCache()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清除glide缓存
     */
    private fun clearGlideCache() {
        //Glide缓存
        Glide.get(context).clearMemory()
        // Glide's disk cache has to be cleared off the main thread, so the work runs on a new
        // thread that may still be running when dismiss and onAction execute. clearMemory above
        // stays on the calling thread.
        Thread { Glide.get(context).clearDiskCache() }.start()
    }
}
