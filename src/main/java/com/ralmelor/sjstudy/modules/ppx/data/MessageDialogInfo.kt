package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 消息详情
 */
class MessageDialogInfo
