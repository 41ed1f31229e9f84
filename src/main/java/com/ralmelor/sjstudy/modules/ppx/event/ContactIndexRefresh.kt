package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 刷新首页事件
 */
class ContactIndexRefresh {
}
