/*
 * Holds exactly one magazine record in its non-null magazine property.
 */
package com.valvilia.nu.data.entity

data class MagazineDetailResponse(
    val magazine: MagazineDetailEntityNew1
)
