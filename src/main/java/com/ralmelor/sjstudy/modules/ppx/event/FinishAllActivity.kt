package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 通过此事件结束所有之前的页面
 */

class FinishAllActivity {
}
