/*
 * Gson model of an issue record whose identifiers, price, number, cover, link and publish dates
 * are all read as strings.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

data class IssuesEntityNew2 (
    @SerializedName("id") val id: String,
    @SerializedName("item_id") val itemId: String,
    @SerializedName("price") val price: String,
    @SerializedName("number") val number: String,
    @SerializedName("cover") var cover: String,
    @SerializedName("url") val url: String,
    @SerializedName("publish_date") val publishDate: String,
    @SerializedName("publish_date_store") val publishDateStore: String,
    @SerializedName("magzio") val magzio: String
)
