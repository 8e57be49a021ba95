/*
 * Holds one magazine's details for Gson, which fills each annotated property from the JSON key
 * named in its @SerializedName. Properties without an annotation (imgBase, img1 to img5, folderId)
 * are matched by their own names. The no-argument primary constructor gives every property a
 * default, so keys missing from the JSON leave those defaults in place. The secondary constructor
 * sets a subset of fields from already-parsed values.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

class MagazineDetailEntity() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("magazine_id")
    var magazineId: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("appstore_id")
    var appstoreId: String? = ""

    /**
     * The singular JSON key "category" fills the plural categories list.
     */
    @SerializedName("category")
    var categories: List<String> = arrayListOf()

    @SerializedName("price")
    var price: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("frequency")
    var frequency: String = ""

    @SerializedName("issue")
    var issue: String = ""

    @SerializedName("magzio")
    var magzio: String = ""

    @SerializedName("title")
    var title: String = ""


    @SerializedName("publish_date")
    var publishDate: String = ""

    @SerializedName("publish_date_store")
    var publishDateStore: String? = ""

    /**
     * Nullable even though the default is non-null: an explicit JSON null replaces the default
     * with null.
     */
    @SerializedName("images")
    var images: Images? = Images("", arrayListOf())

    var imgBase: String = ""

    var img1: String = ""


    var img2: String = ""


    var img3: String = ""


    var img4: String = ""


    var img5: String = ""

    var folderId: Int = 0

    @SerializedName("issues")
    var issues: List<IssuesEntityNew> = arrayListOf()

    /**
     * Fields it does not take, such as appstoreId, magzio, the img fields and issues, keep the
     * primary constructor's defaults.
     */
    constructor(
        id: String,
        magazineId: String,
        name: String,
        categories: List<String>,
        price: String,
        description: String,
        frequency: String,
        issue: String,
        title: String,
        images: Images,
        publishDate: String
    ) : this() {
        // toInt throws NumberFormatException for text that is not a whole number, for example
        // "12a"; "42" becomes 42.
        this.id = id.toInt()
        this.magazineId = magazineId.toInt()
        this.name = name
        this.categories = categories
        this.price = price
        this.description = description
        this.frequency = frequency
        this.issue = issue
        this.title = title
        this.images = images
        this.publishDate = publishDate
    }
}
