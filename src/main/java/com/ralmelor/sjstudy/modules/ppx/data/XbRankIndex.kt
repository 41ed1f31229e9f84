package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 排行榜
 */
class XbRankIndex
