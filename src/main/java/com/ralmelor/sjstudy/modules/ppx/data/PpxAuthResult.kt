package com.ralmelor.sjstudy.modules.ppx.data

/**
 * 授权结果
 */
class PpxAuthResult
