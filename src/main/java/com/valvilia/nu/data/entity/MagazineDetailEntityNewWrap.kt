/*
 * Wraps a list of magazine records under the property magazines.
 */
package com.valvilia.nu.data.entity

data class MagazineDetailEntityNewWrap(

    val magazines : List<MagazineDetailEntityNew1>
)
