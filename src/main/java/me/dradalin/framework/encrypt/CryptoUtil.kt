/*
 * AES key generation plus CBC/PKCS5 encrypt and decrypt. Both share aes(), which builds a fresh
 * Cipher on every call.
 */
package me.dradalin.framework.encrypt

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES/CBC/PKCS5Padding
 */
object CryptoUtil {
    /**
     * bits must be a size the AES KeyGenerator accepts, such as 128 or 256.
     */
    fun generateAesKey(bits: Int): ByteArray = KeyGenerator.getInstance("AES").apply { init(bits) }.generateKey().encoded

    fun aesEncrypt(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray = aes(Cipher.ENCRYPT_MODE, key, iv).doFinal(data)

    /**
     * Bytes become a String in the default charset, which is UTF-8 on Android.
     */
    fun aesDecrypt(data: ByteArray, key: ByteArray, iv: ByteArray): String = String(aes(Cipher.DECRYPT_MODE, key, iv).doFinal(data))

    private fun aes(mode: Int, key: ByteArray, iv: ByteArray) =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }
}
