package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 绑定邀请人成功事件
 */
class BindInviterSuccess(val inviteCode: String){

}
