/*
 * RSA encrypt and decrypt with a Base64 X.509 public key, plus a random alphanumeric string
 * generator.
 */
package me.dradalin.framework.encrypt

import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * RSA/ECB/PKCS1Padding with the server's public key (Base64 X.509)
 */
object RSAUtils {
    private const val CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    fun getRandomString(length: Int): String {
        val random = SecureRandom()
        // Each character is drawn independently from the 62 in CHARS; length 0 gives an empty
        // string.
        return (1..length).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
    }

    /**
     * With PKCS#1 padding, a 2048-bit key takes at most 256 - 11 = 245 bytes per call.
     */
    fun encryptByPublicKey(data: ByteArray, key: String): ByteArray = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data)

    fun decryptByPublicKey(data: ByteArray, key: String): ByteArray = cipher(Cipher.DECRYPT_MODE, key).doFinal(data)

    /**
     * The key is Base64-decoded and parsed on every call, with a new Cipher each time.
     */
    private fun cipher(mode: Int, key: String) = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply {
        init(mode, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64Utils.decode(key))))
    }
}
