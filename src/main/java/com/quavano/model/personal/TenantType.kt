package com.quavano.model.personal

/**
 * Lists tenant kinds; PERSON is the only constant defined here.
 */
enum class TenantType{
    PERSON
}
