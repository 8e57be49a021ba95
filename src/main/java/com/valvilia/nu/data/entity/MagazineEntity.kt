/*
 * Holds one magazine as read from JSON, where Gson matches each property to the key in its
 * SerializedName annotation and fills in the magazine's issue list.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

/**
 * All properties are non-null, and Gson does not check this, so a missing key can still leave a
 * null.
 */
data class MagazineEntity(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("featured") val featured: Int,
        @SerializedName("categories") val categories: List<String>,
        @SerializedName("publish_date_for_store") val publishDateForStore: String,
        @SerializedName("magzio") val magzio: String,
        @SerializedName("issues") val issues: List<IssuesEntity>
)
