package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 收益首页
 */
class XbIncomeIndex
