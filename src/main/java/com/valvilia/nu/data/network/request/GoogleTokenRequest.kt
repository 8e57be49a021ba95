/*
 * Google identity fields google_id, email and name, all of them non-null strings.
 */
package com.valvilia.nu.data.network.request

data class GoogleTokenRequest(
    val google_id: String,
    val email: String,
    val name: String
)
