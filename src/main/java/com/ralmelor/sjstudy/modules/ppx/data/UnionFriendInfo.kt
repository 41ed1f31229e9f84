package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 联盟好友收益
 */
class UnionFriendInfo
