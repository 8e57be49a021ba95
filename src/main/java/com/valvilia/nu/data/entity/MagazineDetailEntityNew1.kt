/*
 * Holds one magazine's fields as mutable properties for Gson, with its issues list, plus a second
 * issues list and nullable JSON string for downloaded issues.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and Gson leaves absent keys
 * at these defaults.
 */
data class MagazineDetailEntityNew1(

    @SerializedName("id")
    var id :Int= 0,

    @SerializedName("name")
    var name :String = "",

    @SerializedName("frequency")
    var frequency : String = "",

    @SerializedName("number")
    var number : String = "",

    @SerializedName("price")
    var price : String = "",

    @SerializedName("categories")
    var categories : List<String> = arrayListOf(),

    @SerializedName("magzio")
    var magzio : String = "",

    @SerializedName("issues")
    var issues : ArrayList<IssuesEntityNew> = arrayListOf(),

    var folderId : Int = 0,
    var cover : String = "",
    var issueId : String = "",
    var downloadedIssuesJson: String? = null,
    var downloadedIssues: ArrayList<IssuesEntityNew> = arrayListOf()

)
