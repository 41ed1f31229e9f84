/*
 * Base64 with NO_WRAP, so encoded text has no line breaks.
 */
package me.dradalin.framework.encrypt

import android.util.Base64

object Base64Utils {
    fun encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    fun decode(data: String): ByteArray = Base64.decode(data, Base64.NO_WRAP)
}
