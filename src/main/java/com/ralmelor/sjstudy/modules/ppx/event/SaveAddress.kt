package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 保存地址后会触发此事件
 */
class SaveAddress {
}
