package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 授权结果: 交给申请授权的应用的授权码
 */
data class PpxAuthResult(val code: String)
