package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 提现渠道选中事件
 */
class PpxCashChanelSelect {
}
