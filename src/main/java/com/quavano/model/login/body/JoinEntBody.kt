package com.quavano.model.login.body

/**绑定企业Body*/
data class JoinEntBody(
    val inviteCode: String
)
