/*
 * Request value that pairs an api_key string with a numeric magazine_id.
 */
package com.valvilia.nu.data.network.request

data class CustomerValviliaByIdRequest(
    val api_key: String,
    val magazine_id: Int
)
