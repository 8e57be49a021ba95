/*
 * Holds one base image string and a list of additional ones, mapped by Gson under base and
 * additional.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

class Images() {
    var id: Int = 0

    @SerializedName("base")
    var base: String = ""

    @SerializedName("additional")
    var additional: List<String> = ArrayList()

    constructor(base: String, additional: List<String>) : this() {
        this.base = base
        this.additional = additional
    }
}
