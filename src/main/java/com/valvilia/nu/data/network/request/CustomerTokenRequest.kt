/*
 * Holds a username and a password as one immutable request value.
 */
package com.valvilia.nu.data.network.request

data class CustomerTokenRequest(
    val username: String,
    val password: String
)
