package com.quavano.enterprise.create

/** The pages of the create-or-join enterprise flow, as the fragments ask their host for them. */
enum class CreateOrJoinEnterprisePageEnum {
    GUIDE_CREATE,
    GUIDE_CREATE_COMPLETE,
    GUIDE_JOIN,
    JOIN_BY_SEARCH_RESULT,
    JOIN_INVITE_CODE,
    JOIN_INVITE_CODE_RESULT
}
