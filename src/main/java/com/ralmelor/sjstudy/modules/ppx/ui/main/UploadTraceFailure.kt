/*
 * Failure handler for a trace upload. On a thrown error it puts the failed LbsUploadInfo back into
 * the fragment's mUploadList, while onError leaves the list as it is.
 */
package com.ralmelor.sjstudy.modules.ppx.ui.main

import com.ralmelor.sjstudy.modules.ppx.data.LbsUploadInfo
import me.dradalin.framework.data.ResponseError
import me.dradalin.framework.extenstion.DefaultOnFailure

internal class UploadTraceFailure(private val uploadInfo: LbsUploadInfo, private val fragment: MapFragment): DefaultOnFailure() {
    override fun invoke(error: Throwable) {
        fragment.mUploadList.add(uploadInfo)
    }

    override fun onError(error: ResponseError?) {

    }
}
