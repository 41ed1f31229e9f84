// Stand-in for the Tencent MTA statistics SDK (not served): an account to report; nothing reports it.
package com.tencent.stat

class StatMultiAccount(type: AccountType, account: String) {
    enum class AccountType { CUSTOM }
}
