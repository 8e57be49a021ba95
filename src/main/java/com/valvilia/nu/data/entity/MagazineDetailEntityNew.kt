/*
 * Data class for a shorter magazine record than MagazineDetailEntity, read from the key
 * "categories" and holding IssuesEntityNew2 issues. Since every parameter has a default, a
 * no-argument constructor also exists.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

data class MagazineDetailEntityNew(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("frequency")
    var frequency: String = "",
    @SerializedName("price")
    var price: String = "",
    @SerializedName("categories")
    var categories: List<String> = arrayListOf(),

    @SerializedName("magzio")
    var magzio: String = "",
    @SerializedName("issues")
    var issues: List<IssuesEntityNew2> = arrayListOf(),
    var folderId: Int = 0
)
