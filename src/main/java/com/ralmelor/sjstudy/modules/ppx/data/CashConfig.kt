package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 提现配置
 */
class CashConfig
