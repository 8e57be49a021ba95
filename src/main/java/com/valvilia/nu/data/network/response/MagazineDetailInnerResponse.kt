/*
 * Nests one magazine detail entity, which MagazineDetailResponse holds in its response field.
 */
package com.valvilia.nu.data.network.response

import com.valvilia.nu.data.entity.MagazineDetailEntity

data class MagazineDetailInnerResponse(
    val magazine: MagazineDetailEntity
)
