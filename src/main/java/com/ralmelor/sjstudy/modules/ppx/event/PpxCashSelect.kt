package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 提现金额选中事件
 */
class PpxCashSelect {
}
