package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The signed-in customer, as V1/customers/me answers.
 */
data class CustomerEntity(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("email") val email: String = "",
    @SerializedName("firstname") val firstName: String = "",
    @SerializedName("lastname") val lastName: String = ""
)
