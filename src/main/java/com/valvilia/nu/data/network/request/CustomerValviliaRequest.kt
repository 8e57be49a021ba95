/*
 * Request value that holds only an api_key string, with no other fields.
 */
package com.valvilia.nu.data.network.request

data class CustomerValviliaRequest(
    val api_key: String
)
