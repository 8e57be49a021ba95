package com.valvilia.nu.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Gson fills these by the SerializedName keys; frequency has none, so it stays null from JSON and
 * is set later from the parent magazine.
 */
@Parcelize
data class IssuesEntityNew (
    @SerializedName("id") var id: String,
    @SerializedName("appstore_id") var appstoreId: String?,
    @SerializedName("number") var number: String,
    @SerializedName("name") var name: String,
    @SerializedName("publish_date") var publishDate: String,
    @SerializedName("publish_date_store") var publishDateStore: String?,
    //date
    @SerializedName("purchase_time") var purchaseTime: String?,
    @SerializedName("price") var price: String,
    @SerializedName("description") var description: String?,
    @SerializedName("image") var image: String,
    @SerializedName("preview_images") var previewImages: List<String> = arrayListOf(),
    //periodicity
    var frequency: String?,
    @SerializedName("cover") var cover: String,
    @SerializedName("url") var url: String?
): Parcelable {

    /**
     * No-argument constructor giving empty strings, null optionals and an empty preview list.
     */
    constructor() : this("", null, "", "", "", null, null, "", null, "", arrayListOf(), null, "", null)
}
