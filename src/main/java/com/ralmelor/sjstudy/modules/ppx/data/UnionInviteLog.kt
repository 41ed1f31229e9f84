package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 联盟邀请记录
 */
class UnionInviteLog
