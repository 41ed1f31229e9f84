// Stand-in for the ezy handy library (not served): the Context extensions the app calls.
package ezy.handy.extension

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AlertDialog

/** A message dialog builder; [theme] 0 takes the context's alert dialog theme. */
fun Context.dialog(message: CharSequence, title: CharSequence? = null, theme: Int = 0): AlertDialog.Builder =
    AlertDialog.Builder(this, theme).setMessage(message).setTitle(title)

fun Context.dp(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

/** The application's manifest meta-data [key] as a String, or null when absent. */
@Suppress("DEPRECATION")
fun Context.meta(key: String): String? =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData?.get(key)?.toString()

@JvmName("metaOf")
fun meta(context: Context, key: String): String? = context.meta(key)

/** Runs [block] on the main thread: now when already there, otherwise posted. */
fun Context.runOnUiThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
