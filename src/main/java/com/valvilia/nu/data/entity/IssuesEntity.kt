/*
 * Short issue record whose id, number, publish date and image strings Gson maps from their JSON
 * keys.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

data class IssuesEntity(
    @SerializedName("id") val id: String,
    @SerializedName("number") val number: String,
    @SerializedName("publish_date") val publishDate: String,
    @SerializedName("image") val image: String
)
