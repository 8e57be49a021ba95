/*
 * Immutable, Gson-mapped issue record: each field is a string except the preview image list. The
 * default empty list for preview_images comes from the Kotlin constructor, which Gson does not
 * call because no no-arg constructor exists, so an absent key leaves that field null.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

data class IssuesDetailEntity(
    @SerializedName("id") val id: String,
    @SerializedName("appstore_id") val appstoreId: String,
    @SerializedName("number") val number: String,
    @SerializedName("publish_year") val publishYear: String,
    @SerializedName("publish_date") val publishDate: String,
    @SerializedName("publish_date_store") val publishDateStore: String,
    @SerializedName("publish_date_for_store") val publishDateForStore: String,
    @SerializedName("price") val price: String,
    @SerializedName("description") val description: String,
    @SerializedName("image") val image: String,
    @SerializedName("preview_images")  val previewImages: List<String> = ArrayList()
)
