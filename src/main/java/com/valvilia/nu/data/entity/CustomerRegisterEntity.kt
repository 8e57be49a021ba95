/*
 * Holds a customer's email, first name and last name, which Gson maps to the JSON keys email,
 * firstname and lastname.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

@Deprecated("old api route")
data class CustomerRegisterEntity(
    @SerializedName("email") val email: String,
    @SerializedName("firstname") val firstName: String,
    @SerializedName("lastname") val lastName: String
)
