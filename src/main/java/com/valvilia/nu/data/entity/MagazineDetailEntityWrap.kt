/*
 * Nests one level deeper: magazines holds a wrapper object, not a list.
 */
package com.valvilia.nu.data.entity

data class MagazineDetailEntityWrap(

    val magazines : MagazineDetailEntityNewWrap
)
