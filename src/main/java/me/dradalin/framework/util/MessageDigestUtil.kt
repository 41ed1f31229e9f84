package me.dradalin.framework.util

import java.security.MessageDigest

/**
 * 摘要工具
 */
object MessageDigestUtil {

    /** 字符串 (UTF-8) 的 MD5, 32 位小写十六进制 */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
