// Stand-in for the GDT (Tencent) ad SDK (not served): the error an ad listener receives.
package com.qq.e.comm.util

class AdError(val errorCode: Int, val errorMsg: String)
