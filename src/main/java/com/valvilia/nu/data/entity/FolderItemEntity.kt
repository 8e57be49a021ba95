/*
 * Links an item, identified by a string, to a folder, identified by an int; Gson maps the fields
 * to id, item_id and folder_id.
 */
package com.valvilia.nu.data.entity

import com.google.gson.annotations.SerializedName

class FolderItemEntity() {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("item_id")
    var itemId: String = ""

    @SerializedName("folder_id")
    var folderId: Int = 0

    /**
     * This constructor leaves the record's own id at 0.
     */
    constructor(folderId: Int, itemId: String) : this() {
        this.folderId = folderId
        this.itemId = itemId
    }
}
