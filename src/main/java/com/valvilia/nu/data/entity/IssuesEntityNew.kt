/*
 * Holds one magazine issue parsed by Gson and passed between Android components as a Parcelable.
 * mapToIssueBundle converts an issue to BundleIssuesEntityNew with nulls replaced by empty
 * strings, and mapToIssues flattens magazines into their issues, stamping each with its magazine's
 * name and frequency.
 */
package com.valvilia.nu.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize
import timber.log.Timber

/**
 * Parcelize generates the Parcelable code from the constructor properties; frequency has no
 * SerializedName, so Gson matches it by its field name.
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
     * No-argument constructor giving empty strings, nulls and an empty preview list.
     */
    constructor() : this("", null, "", "", "", null, null, "", null, "", arrayListOf(), null, "", null)
}

//Преобразуем к классу DTO
fun IssuesEntityNew.mapToIssueBundle(): BundleIssuesEntityNew = BundleIssuesEntityNew(
    this.id,                              //id
    this.appstoreId ?: "",       //appstoreId
    this.number,                          //number
    this.name,                            //name
    this.publishDate ?: "",      //publishDate
    this.publishDateStore ?: "", //publishDateStore
    this.price,                           //price
    this.description ?: "",      //description
    this.image ?: this.cover ?: this.previewImages[0],   //image
    this.previewImages,                   //previewImages
    this.cover ?: this.image ?: this.previewImages[0],   //cover
    this.url ?: "",                         //url
    this.frequency)                        //periodicity

fun List<MagazineDetailEntityNew1>.mapToIssues(): MutableList<IssuesEntityNew>{
    // Magazine order is kept, an empty input yields an empty list, and a magazine with no issues
    // adds nothing.
    return mutableListOf<IssuesEntityNew>().apply {
        this@mapToIssues.forEach{magazine ->
            Timber.e("FFF 1 = $magazine")
            magazine.issues.forEach{issue ->
                Timber.e("FFF 2 = $issue")
                // Overwrites fields on the issue objects themselves before addAll, so the returned
                // list holds these same modified objects.
                issue.name = magazine.name
                issue.frequency = magazine.frequency
            }
            addAll(magazine.issues)
        }
    }
}
