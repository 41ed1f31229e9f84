package me.dradalin.framework.data

/**
 * 接口返回的错误: HTTP 状态非 2xx 时的错误体 {"code":..., "message":...}
 */
class ResponseError(val code: Int, override val message: String) : RuntimeException(message)
