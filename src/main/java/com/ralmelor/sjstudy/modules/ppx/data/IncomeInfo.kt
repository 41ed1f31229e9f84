package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 收益记录
 */
class IncomeInfo
