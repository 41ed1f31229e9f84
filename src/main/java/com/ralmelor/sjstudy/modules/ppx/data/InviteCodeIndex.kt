/*
 * Pairs an invite code with inviter details that are nullable, so callers must handle an absent
 * inviter.
 */
package com.ralmelor.sjstudy.modules.ppx.data

data class InviteCodeIndex(
    val inviteCode: String,
    val myInviter: InviterInfo?
)
