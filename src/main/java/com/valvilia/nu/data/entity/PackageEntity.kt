/*
 * Holds one package as Gson reads it from JSON, each property filled from the key named in its
 * SerializedName; for categories and childs that key differs from the property name. The
 * no-argument constructor leaves every field at its empty default. The secondary constructor fills
 * every field except image and parses the id from a string.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A package of magazines sold together; its columns are those of PackageEntity_Table.
 */
class PackageEntity() {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String = ""

    /**
     * Gson creates the object through the empty constructor first, so a key missing from the JSON
     * keeps this empty list rather than null.
     */
    @SerializedName("category")
    var categories: List<String> = arrayListOf()

    @SerializedName("price")
    var price: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("issue")
    var issue: String = ""

    @SerializedName("publish_date")
    var publishDate: String = ""

    @SerializedName("publish_date_store")
    var publishDateStore: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("childs")
    var childs: List<MagazineDetailEntity> = arrayListOf()

    /**
     * Takes the id as a string, as MagazineDetailEntity does; a non-numeric id throws.
     */
    constructor(
        id: String,
        name: String,
        categories: List<String>,
        price: String,
        description: String,
        issue: String,
        publishDate: String,
        publishDateStore: String,
        childs: List<MagazineDetailEntity>
    ) : this() {
        this.id = id.toInt()
        this.name = name
        this.categories = categories
        this.price = price
        this.description = description
        this.issue = issue
        this.publishDate = publishDate
        this.publishDateStore = publishDateStore
        this.childs = childs
    }
}
