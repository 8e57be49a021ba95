/*
 * Gson maps customer_id to customerId and fills token, while the message field is declared
 * nullable.
 */
package com.valvilia.nu.data.network.response

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("customer_id")
    val customerId: Int,
    @SerializedName("token")
    val token: String,
    @SerializedName("message")
    val message: String?
)
