// Stand-in for the Qiyu customer-service SDK (not served): where a consultation was started from.
package com.qiyukf.unicorn.api

class ConsultSource(val sourceUrl: String?, val sourceTitle: String?, val custom: String?)
