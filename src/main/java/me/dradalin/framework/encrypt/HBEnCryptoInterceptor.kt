/*
 * Encrypts outgoing OkHttp request bodies and decrypts response bodies in one hybrid scheme.
 * intercept makes a fresh AES key (CryptoUtil.generateAesKey(256)) and a 16-character IV for each
 * call, and RSA-encrypts that key under the constructor's key. encrypt then rewrites the body as
 * an octet-stream envelope: the Base64 RSA block, a dot, the IV, then the Base64 AES ciphertext
 * with no separator. decrypt reads a reply of the same shape and rebuilds it as a JSON body.
 * Nothing is changed unless Env.isDev equals "notDev".
 */
package me.dradalin.framework.encrypt

import android.util.Log
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import me.dradalin.framework.Env
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONObject

/**
 * key serves twice: it RSA-encrypts each per-request AES key, and in decrypt it RSA-decrypts the
 * AES key that the reply carries.
 */
class HBEnCryptoInterceptor(val key: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        //非正式环境
        if (Env.isDev != "notDev") return chain.proceed(request)

        //生成AES秘钥
        val aesKey = CryptoUtil.generateAesKey(256)
        //生成AES IV
        val aesIV = RSAUtils.getRandomString(16)
        //RSA加密key
        val rsaCode = Base64Utils.encode(RSAUtils.encryptByPublicKey(aesKey, key))

        // The key and IV live only for this call. The response is decrypted with the AES key
        // carried in the reply itself, not with aesKey.
        return decrypt(chain.proceed(encrypt(request, aesKey, aesIV, rsaCode)))
    }


    private fun encrypt(request: Request, aesKey: ByteArray, aesIV: String, rsaCode: String): Request {
        if (Env.isDebuggable) {
            Log.e("AesData-->encrypt", request.toString())
        }

        // Requests without a body, such as GET, go out unchanged.
        val requestBody = request.body ?: return request

        var data: String? = null
        when (requestBody) {
            is FormBody -> {
                // Form fields become one JSON object. With a repeated field name the later value
                // replaces the earlier one, so a=1&a=2 is encrypted as {"a":"2"}.
                val json = JSONObject()
                for (i in 0 until requestBody.size) {
                    json.putOpt(requestBody.name(i), requestBody.value(i))
                }

                data = "${rsaCode}.${aesIV}" + Base64Utils.encode(CryptoUtil
                    .aesEncrypt(json.toString().toByteArray(), aesKey, aesIV.toByteArray()))
            }
            else -> {
                // Other bodies are encrypted only if their content type mentions application/json.
                // Anything else, such as a multipart upload, leaves data null and the request
                // unchanged.
                val contentType = requestBody.contentType().toString()
                if (contentType.contains("application/json")) {
                    val buffer = Buffer()
                    requestBody.writeTo(buffer)
                    data = "${rsaCode}.${aesIV}" + Base64Utils.encode(CryptoUtil
                        .aesEncrypt(buffer.readByteArray(), aesKey, aesIV.toByteArray()))
                }
            }
        }

        if (data != null) {
            val media = "application/octet-stream".toMediaTypeOrNull()
            // Content-Length is taken from the new body, so it matches the encrypted string and
            // not the original body.
            val body = RequestBody.create(media, data)
            return request.newBuilder()
                .header("Content-Type", media.toString())
                .header("Content-Length", body.contentLength().toString())
                .method(request.method, body)
                .build()
        }
        return request
    }

    private fun decrypt(response: Response): Response {
        val responseBody = response.body ?: return response

        val media = "application/json".toMediaTypeOrNull()
        //返回数据，解密
        val content = responseBody.string()
        val result = content.split(".")
        // A reply that does not split into exactly two dot-separated parts is passed on as plain
        // content, labelled with a JSON content type.
        if (result.size != 2) {
            if (Env.isDebuggable) {
                Log.e("AesData-->decrypt", content)
            }
            val body = ResponseBody.create(
                media, content
            )

            return response.newBuilder()
                .header("Content-Type", media.toString())
                .header("Content-Length", body.contentLength().toString())
                .body(body)
                .build()
        }
        val rsaKey = result[0]
        val encryptContent = result[1]
        //RSA解密前置
        val encryptedAesKey = Base64Utils.decode(rsaKey)
        //公钥解密aesKey
        val aesKey = RSAUtils.decryptByPublicKey(
            encryptedAesKey, key
        )
        //解密AES 返回数据
        val iv = encryptContent.substring(0, 16).toByteArray()
        // The first 16 characters of the second part are the IV and the rest is Base64 ciphertext,
        // the same IV-then-ciphertext layout that encrypt builds. A second part shorter than 16
        // characters makes substring throw.
        val data = Base64Utils.decode(encryptContent.substring(16, encryptContent.length))
        //AES解密返回数据
        val aesDecryptData = CryptoUtil.aesDecrypt(data, aesKey, iv)

        val body = ResponseBody.create(
            media, aesDecryptData
        )
        if (Env.isDebuggable) {
            Log.e("AesData-->decrypt", aesDecryptData)
        }

        return response.newBuilder()
            .header("Content-Type", media.toString())
            .header("Content-Length", body.contentLength().toString())
            .body(body)
            .build()
    }

    private fun rsaEncrypt(data: ByteArray, publicKey: ByteArray): ByteArray {
        return try {
            val encodedKeySpec = X509EncodedKeySpec(publicKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicK = keyFactory.generatePublic(encodedKeySpec)
            val cipher = Cipher.getInstance("RSA")
            cipher.init(Cipher.ENCRYPT_MODE, publicK)
            cipher.doFinal(data)
        } catch (e: Exception) {
            e.printStackTrace()
            arrayOf<Byte>().toByteArray()
        }
    }
}
