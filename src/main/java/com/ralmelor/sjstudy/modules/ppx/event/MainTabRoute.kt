package com.ralmelor.sjstudy.modules.ppx.event

/**
 * 首页切换到名为 tabName 的标签页 (如 "privilege")
 */
class MainTabRoute(
    val tabName: String
)
