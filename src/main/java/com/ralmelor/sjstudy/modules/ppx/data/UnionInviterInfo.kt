package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 联盟邀请者
 */
class UnionInviterInfo
