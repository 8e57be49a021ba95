/*
 * Carries one flag that Gson maps to the JSON key is_subscribed.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

data class ExtensionAttributes(
    @SerializedName("is_subscribed") val isSubscribed: Boolean
)
