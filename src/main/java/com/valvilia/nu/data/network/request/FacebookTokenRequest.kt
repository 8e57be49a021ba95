/*
 * Facebook identity fields facebook_id, email and name, all of them non-null strings.
 */
package com.valvilia.nu.data.network.request

data class FacebookTokenRequest(
    val facebook_id: String,
    val email: String,
    val name: String
)
