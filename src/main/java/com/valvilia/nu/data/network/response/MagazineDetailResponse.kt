/*
 * Outer envelope pairing an integer status with the nested magazine detail payload.
 */
package com.valvilia.nu.data.network.response

data class MagazineDetailResponse(
    val status: Int,
    val response: MagazineDetailInnerResponse
)
