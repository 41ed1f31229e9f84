package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 刷新余额
 */
class RefreshBalance {
}
