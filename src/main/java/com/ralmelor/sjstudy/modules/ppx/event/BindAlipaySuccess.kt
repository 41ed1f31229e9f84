package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 支付宝授权绑定成功事件
 */
class BindAlipaySuccess {
}
