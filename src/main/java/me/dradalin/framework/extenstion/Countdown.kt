/*
 * Ticks count..1 one second apart, then calls onFinish. Count 3 finishes after 3 seconds; count 0
 * finishes at once.
 */
package me.dradalin.framework.extenstion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 每秒回调一次剩余秒数 (count..1), 结束后回调 onFinish
 */
fun CoroutineScope.countdown(count: Int, onFinish: () -> Unit, onTick: (Int) -> Unit) = launch {
    for (i in count downTo 1) {
        onTick(i)
        delay(1000)
    }
    onFinish()
}
