package com.ralmelor.sjstudy.modules.ppx.ui.alipay

/**
 * 支付宝授权结果 (AuthTask.authV2 返回的 map: resultStatus, result, memo)。
 * result 形如 "success=true&auth_code=xxx&result_code=200&user_id=xxx"。
 */
class AliAuthResult(raw: Map<String, String>) {

    private val resultStatus: String = raw["resultStatus"] ?: ""

    val memo: String = raw["memo"] ?: ""

    private val result: Map<String, String> = (raw["result"] ?: "")
        .split("&")
        .filter { it.contains("=") }
        .associate { it.substringBefore("=") to it.substringAfter("=").removeSurrounding("\"") }

    private val resultCode: String? = result["result_code"]

    val authCode: String? = result["auth_code"]

    /** resultStatus 为 9000 且 result_code 为 200 时授权成功 */
    val isSuccessful: Boolean get() = resultStatus == "9000" && resultCode == "200"
}
