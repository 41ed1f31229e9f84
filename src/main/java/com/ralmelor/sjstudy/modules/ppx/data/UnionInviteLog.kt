package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 联盟邀请记录: 与好友奖励明细同一种记录 (InviteLogBinder 用同一个行布局 item_invite_friend 展示)
 */
typealias UnionInviteLog = UnionInviteInfo
