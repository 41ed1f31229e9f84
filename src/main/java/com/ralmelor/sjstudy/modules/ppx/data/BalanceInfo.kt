package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 余额
 */
class BalanceInfo
