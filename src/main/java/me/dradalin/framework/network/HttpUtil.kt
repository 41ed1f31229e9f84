/*
 * Builds request signatures as described below.
 */
package me.dradalin.framework.network

import java.net.URI
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * 请求签名
 */
object HttpUtil {

    /**
     * 签名 = HMAC-SHA256(key = apiKey, "METHOD\n路径\n查询串\nhashBody"), 小写十六进制;
     * 路径和查询串取 uri 的原始 (未解码) 形式, 没有查询串时为空。
     */
    fun sign(apiKey: String, method: String, uri: URI, hashBody: String): String {
        // The method is uppercased so get and GET sign alike; path /a/b with query x=1 and hash H
        // gives "GET\n/a/b\nx=1\nH".
        val text = listOf(method.uppercase(), uri.rawPath ?: "", uri.rawQuery ?: "", hashBody).joinToString("\n")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(apiKey.toByteArray(), "HmacSHA256"))
        // Each byte becomes two lowercase hex digits, so the 32-byte MAC becomes 64 characters.
        return mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
