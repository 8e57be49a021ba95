package com.valvilia.nu.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * An issue as the bundle detail and the issue screens show it; mapToIssueBundle makes one from an
 * IssuesEntityNew.
 */
@Parcelize
data class BundleIssuesEntityNew(
    @SerializedName("id") var id: String = "",
    @SerializedName("appstore_id") var appstoreId: String = "",
    @SerializedName("number") var number: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("publish_date") var publishDate: String = "",
    @SerializedName("publish_date_store") var publishDateStore: String = "",
    @SerializedName("price") var price: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("preview_images") var previewImages: List<String> = arrayListOf(),
    @SerializedName("cover") var cover: String = "",
    @SerializedName("url") var url: String = "",
    var frequency: String? = null
) : Parcelable
