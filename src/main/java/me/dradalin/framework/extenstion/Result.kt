/*
 * Adapts Retrofit calls to main-thread callbacks tied to a lifecycle. asResult, asResponse and
 * asNullable all go through deliver. deliver enqueues the call, posts the outcome to the main
 * looper and drops it if the owner is destroyed. Non-2xx responses become ResponseError through
 * asError and, by default, a toast through DefaultOnFailure.
 */
package me.dradalin.framework.extenstion

import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ezy.handy.extension.toast
import me.dradalin.framework.Env
import me.dradalin.framework.data.ResponseError
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 请求失败的默认处理: 错误体转成 ResponseError 并提示
 */
open class DefaultOnFailure : (Throwable) -> Unit {
    /**
     * Other throwables, such as I/O failures, arrive as null and show the generic network message.
     */
    override fun invoke(error: Throwable) = onError(error as? ResponseError)

    open fun onError(error: ResponseError?) {
        Env.application.toast(error?.message ?: "网络连接失败，请稍后重试")
    }
}

/**
 * 后台请求, 在主线程且 activity (Activity 或 Fragment) 存活时回调; loading 时显示加载框
 */
fun <T> Call<T>.asResult(
    activity: LifecycleOwner? = null,
    loading: Boolean = false,
    onFailure: (Throwable) -> Unit = DefaultOnFailure(),
    onSuccess: (T) -> Unit
) {
    // A dialog appears only when loading is true and the owner is a Context, so a Fragment owner
    // gets none.
    val dialog = if (loading && activity is Context) ProgressDialog.show(activity, null, "加载中…") else null
    // Both the success and failure paths dismiss the dialog before their callback runs.
    deliver(activity, { dialog?.dismiss(); onFailure(it) }) {
        dialog?.dismiss()
        // body() can be null for a 2xx with an empty body, and the unchecked cast passes that null
        // on to onSuccess.
        if (it.isSuccessful) onSuccess(it.body() as T) else onFailure(it.asError())
    }
}

fun <T> Call<T>.asResponse(activity: LifecycleOwner? = null, onResponse: (Response<T>) -> Unit) =
    deliver(activity, DefaultOnFailure(), onResponse)

fun <T> Call<T>.asNullable(activity: LifecycleOwner? = null, onSuccess: (T?) -> Unit) =
    deliver(activity, DefaultOnFailure()) { if (it.isSuccessful) onSuccess(it.body()) else DefaultOnFailure()(it.asError()) }

private fun <T> Call<T>.deliver(owner: LifecycleOwner?, onFailure: (Throwable) -> Unit, onResponse: (Response<T>) -> Unit) {
    val main = Handler(Looper.getMainLooper())
    // This is checked at delivery time on the main thread; a null owner always delivers.
    val alive = { owner == null || owner.lifecycle.currentState != Lifecycle.State.DESTROYED }
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Posting to the main looper guarantees main-thread delivery whatever executor
            // Retrofit uses.
            main.post { if (alive()) onResponse(response) }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            main.post { if (alive()) onFailure(t) }
        }
    })
}

/**
 * An empty or invalid body gives an empty object, so code falls back to the HTTP status and
 * message to its reason phrase. For example, a 500 with {"message":"busy"} gives code 500 and
 * message busy.
 */
private fun Response<*>.asError(): ResponseError {
    val json = try {
        JSONObject(errorBody()?.string() ?: "")
    } catch (e: Exception) {
        JSONObject()
    }
    return ResponseError(json.optInt("code", code()), json.optString("message", message()))
}
