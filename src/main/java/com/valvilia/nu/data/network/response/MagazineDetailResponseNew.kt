/*
 * Groups a reply into named lists: packages holds PackageEntity items, while each of the other six
 * lists holds MagazineDetailEntity items. Gson fills every field from the JSON key given in its
 * SerializedName annotation, so renaming a property leaves its mapping unchanged.
 */
package com.valvilia.nu.data.network.response

import com.google.gson.annotations.SerializedName
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.entity.PackageEntity

data class MagazineDetailResponseNew(
    @SerializedName("kiosk")
    val kiosk: List<MagazineDetailEntity>,
    @SerializedName("packages")
    val packages: List<PackageEntity>,
    @SerializedName("computer")
    val computer: List<MagazineDetailEntity>,
    @SerializedName("auto_en_motor")
    val auto_en_motor: List<MagazineDetailEntity>,
    @SerializedName("mode")
    val mode: List<MagazineDetailEntity>,
    @SerializedName("wonen_tuinen")
    val wonen_tuinen: List<MagazineDetailEntity>,
    @SerializedName("free")
    val free: List<MagazineDetailEntity>
)
