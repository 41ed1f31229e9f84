/*
 * On a failed trace upload, puts the upload info back into the fragment's pending list; response
 * errors are ignored.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main.look

import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.DefaultOnFailure

class UploadFailureHandler(private val uploadInfo: LbsUploadInfo, private val fragment: MapLookFragment) :
    DefaultOnFailure() {
    override fun onError(e: ResponseError?) {

    }

    // 上传失败时放回待上传列表
    override fun invoke(throwable: Throwable) {
        fragment.mUploadList.add(uploadInfo)
    }
}
