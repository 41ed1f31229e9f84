/*
 * Checks HBEnCryptoInterceptor's private encrypt and decrypt steps against the server side of the
 * wire format, rebuilt here with the JDK and a fresh RSA pair. Encrypt gets an AES key, a
 * 16-character IV and the RSA-wrapped key. The test splits the body at the dot, unwraps the key
 * with the private key and decrypts the form as JSON. Decrypt gets a reply built the opposite way
 * and must return the plain JSON.
 */
package me.dradalin.framework.encrypt

import com.ralmelor.sjstudy.AppRule
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The server's side of the wire format, with a key pair made here. */
@RunWith(RobolectricTestRunner::class)
class HBEnCryptoInterceptorTest {
    @get:Rule
    val rule = AppRule()

    /**
     * A 2048-bit pair made per test instance; the public key's X.509 bytes reach the interceptor
     * as Base64.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    private val interceptor = HBEnCryptoInterceptor(Base64.getEncoder().encodeToString(keys.public.encoded))

    /**
     * Reflection reaches the private methods by name. The first match wins, so an overload sharing
     * the name could be picked instead.
     */
    private fun method(name: String) = HBEnCryptoInterceptor::class.java.declaredMethods.first { it.name == name }.apply { isAccessible = true }

    /**
     * The IV is the string's bytes, so CBC accepts it only when they number 16.
     */
    private fun aes(mode: Int, key: ByteArray, iv: String) =
        Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv.toByteArray())) }

    @Test
    fun formRequestAndReplyRoundTrip() {
        val aesKey = CryptoUtil.generateAesKey(256)
        val iv = RSAUtils.getRandomString(16)
        val rsaCode = Base64Utils.encode(RSAUtils.encryptByPublicKey(aesKey, Base64.getEncoder().encodeToString(keys.public.encoded)))
        val form = FormBody.Builder().add("phone", "13800000003").add("code", "1234").build()
        val request = Request.Builder().url("http://127.0.0.1/auth/login").post(form).build()

        val sent = method("encrypt").invoke(interceptor, request, aesKey, iv, rsaCode) as Request
        val wire = Buffer().also { sent.body!!.writeTo(it) }.readUtf8()
        // The body is the Base64 RSA-wrapped key, a dot, then 16 IV characters directly followed
        // by the Base64 ciphertext, hence take(16) and drop(16) below.
        val (code, payload) = wire.split(".")
        val serverKey = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
            .doFinal(Base64.getDecoder().decode(code))
        assertArrayEquals(aesKey, serverKey)
        val json = JSONObject(String(aes(Cipher.DECRYPT_MODE, serverKey, payload.take(16)).doFinal(Base64.getDecoder().decode(payload.drop(16)))))
        assertEquals("13800000003", json.getString("phone"))
        assertEquals("1234", json.getString("code"))

        val replyIv = RSAUtils.getRandomString(16)
        // The reply key is wrapped with the private key, so the client side unwraps it with the
        // public key it holds.
        val replyKey = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, keys.private) }.doFinal(serverKey)
        val reply = Base64.getEncoder().encodeToString(replyKey) + "." + replyIv +
            Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, serverKey, replyIv).doFinal("{\"token\":\"t1\"}".toByteArray()))
        val response = Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(reply.toResponseBody("application/octet-stream".toMediaType())).build()
        val plain = method("decrypt").invoke(interceptor, response) as Response
        assertEquals("{\"token\":\"t1\"}", plain.body!!.string())
    }
}
