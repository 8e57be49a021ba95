/*
 * Stores one magazine issue and converts it to and from IssuesEntityNew. mapToIssue builds an
 * issue from an IssuesEntityNew and adds the owning magazine's id. mapToMagazine converts it back.
 * Parcelize lets the issue be passed between Android components.
 */
package com.valvilia.nu.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Gson uses a no-argument constructor when one exists, so the empty constructor below means JSON
 * keys that are missing keep blank or null defaults. The properties without SerializedName,
 * magazineId and frequency, are left to Gson's default naming or set by mapToIssue.
 */
@Parcelize
data class MagazineIssueEntity (
    @SerializedName("id") var id: String,
    var magazineId: String,
    @SerializedName("appstore_id") var appstoreId: String?,
    @SerializedName("number") var number: String,
    @SerializedName("name") var name: String,
    @SerializedName("publish_date") var publishDate: String,
    @SerializedName("publish_date_store") var publishDateStore: String?,
    @SerializedName("purchase_time") var purchaseTime: String?,
    @SerializedName("price") var price: String,
    @SerializedName("description") var description: String?,
    @SerializedName("image") var image: String,
    @SerializedName("preview_images") var previewImages: List<String> = arrayListOf(),
    var frequency: String?,
    @SerializedName("cover") var cover: String,
    @SerializedName("url") var url: String?
) : Parcelable {

    // Empty instance with blank required fields
    constructor() : this("", "", null, "", "", "", null, null, "", null, "", arrayListOf(), null, "", null)
}

/**
 * magazineId must come from the caller because the shown IssuesEntityNew call carries no such
 * value. Every other field is copied one-to-one, and previewImages shares the same list reference.
 */
fun IssuesEntityNew.mapToIssue(magazineId: String): MagazineIssueEntity {
    return MagazineIssueEntity(
        id = this.id,
        magazineId = magazineId,
        appstoreId = this.appstoreId,
        number = this.number,
        name = this.name,
        description = this.description,
        cover = this.cover,
        image = this.image,
        price = this.price,
        publishDate = this.publishDate,
        publishDateStore = this.publishDateStore,
        purchaseTime = this.purchaseTime,
        previewImages = this.previewImages,
        frequency = this.frequency,
        url = this.url
    )
}

/**
 * magazineId is dropped here, so converting an issue there and back needs the id passed to
 * mapToIssue again.
 */
fun MagazineIssueEntity.mapToMagazine(): IssuesEntityNew {
    return IssuesEntityNew(
        id = this.id,
        appstoreId = this.appstoreId,
        number = this.number,
        name = this.name,
        description = this.description,
        cover = this.cover,
        image = this.image,
        price = this.price,
        publishDate = this.publishDate,
        publishDateStore = this.publishDateStore,
        purchaseTime = this.purchaseTime,
        previewImages = this.previewImages,
        frequency = this.frequency,
        url = this.url
    )
}
