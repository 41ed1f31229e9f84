/*
 * Wraps one value under the field data, as in the avatar upload result.
 */
package me.dradalin.framework.data

data class SimpleData<T>(val data: T)
