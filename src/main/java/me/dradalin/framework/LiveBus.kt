/*
 * One shared MutableLiveData per class, created on first request, so senders and observers of a
 * class share one channel.
 */
package me.dradalin.framework

import androidx.lifecycle.MutableLiveData

/**
 * 事件总线: 每个事件类型一个 LiveData
 */
object LiveBus {
    private val events = HashMap<Class<*>, MutableLiveData<*>>()

    /**
     * Synchronized so two threads asking for a new class at once get the same instance.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(clazz: Class<T>): MutableLiveData<T> = events.getOrPut(clazz) { MutableLiveData<T>() } as MutableLiveData<T>

    inline fun <reified T> with(): MutableLiveData<T> = with(T::class.java)
}
