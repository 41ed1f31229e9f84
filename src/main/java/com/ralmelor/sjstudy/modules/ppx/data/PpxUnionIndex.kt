package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 联盟首页
 */
class PpxUnionIndex
