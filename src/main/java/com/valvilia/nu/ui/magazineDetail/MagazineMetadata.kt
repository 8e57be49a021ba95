/*
 * Holds the current magazine's details as mutable state in a single shared object that screens
 * such as MagazineDetailFragment read and write. Fields start empty, with description and magazine
 * null and from 0. clear resets every field, including the extra images, to those starting values.
 */
package com.valvilia.nu.ui.magazineDetail

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1

object MagazineMetadata {
    var id = ""
    var lastId = ""
    var image = ""
    var date = ""
    var title = ""
    var frequency = ""
    var price = ""
    var description : String? = null
    var editie = ""
    var magzio = ""
    var skuId = ""
    var imageBase = ""
    private var imagesAdditional = arrayListOf<String>()
    var magazine: MagazineDetailEntityNew1? = null
    var from = 0
    /**
     * Stores each entry with every backslash removed, so a\/b.jpg becomes a/b.jpg. An empty input
     * swaps in a new empty list.
     */
    fun setImages(images: List<String>){
        if(images.isNotEmpty()){
            imagesAdditional.clear()
            images.forEach{
                imagesAdditional.add(it.replace("\\",""))
            }
        }else {
            imagesAdditional = arrayListOf()
        }
    }

    /**
     * Returns the stored list itself when it has entries, so a later setImages can change what
     * callers hold. Otherwise it returns a fresh empty list.
     */
    fun getImages(): List<String>{
        return if(imagesAdditional.isNotEmpty()){
            imagesAdditional
        } else arrayListOf()
    }



    fun clear() {
        magazine = null
        from = 0
        id = ""
        lastId = ""
        image = ""
        date = ""
        title = ""
        frequency = ""
        price = ""
        description = null
        editie = ""
        magzio = ""
        skuId = ""
        imageBase = ""
        imagesAdditional = arrayListOf()
    }
}
