package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 目标收益记录
 */
class PpxTargetIncomeLog
