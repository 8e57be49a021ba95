/*
 * Gson-mapped bundle detail whose @SerializedName keys bind snake_case JSON fields, such as
 * "appstore_id", to camelCase properties.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-arg constructor that Gson can use, so
 * fields missing from the JSON keep these values.
 */
data class BundleDetailEntity(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("name") var name: String = "",
    @SerializedName("number") var number: String = "",
    @SerializedName("price") var price: String = "",
    @SerializedName("appstore_id") var appstoreId: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("publish_date") var publishDate: String = "",
    @SerializedName("publish_date_store") var publishDateStore: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("issues") var issues: List<BundleIssuesEntityNew> = mutableListOf()
)
