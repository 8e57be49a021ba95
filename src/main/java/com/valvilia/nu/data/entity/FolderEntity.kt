/*
 * Mutable folder record: Gson maps id and name to JSON keys, and the class adds two tablet flags;
 * the name-only constructor leaves id at 0 and both flags false.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

class FolderEntity() {

    @SerializedName("id")
    var id: Int = 0

    var isTablet: Boolean = false

    var isActiveTablet: Boolean = false

    @SerializedName("name")
    var name: String = ""

    constructor(name: String) : this() {
        this.name = name
    }
}
