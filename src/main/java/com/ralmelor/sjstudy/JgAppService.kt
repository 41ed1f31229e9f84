/*
 * Extends JPush's JCommonService without overrides, adding only a tag field.
 */
package com.ralmelor.sjstudy

import cn.jpush.android.service.JCommonService

class JgAppService : JCommonService() {
    val TAG: String = "JgAppService"

}
