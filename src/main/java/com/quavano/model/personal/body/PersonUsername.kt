/*
 * Pairs a tenant id with a username in one mutable value.
 */
package com.quavano.model.personal.body

data class PersonUsername(var tenantId: String, var username: String)
