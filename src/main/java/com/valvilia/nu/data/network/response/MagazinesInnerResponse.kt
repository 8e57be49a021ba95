/*
 * Payload of MagazinesResponse: a count kept as a String, plus the magazine entities.
 */
package com.valvilia.nu.data.network.response

import com.valvilia.nu.data.entity.MagazineEntity

data class MagazinesInnerResponse(
    val updated_count : String,
    val magazines: List<MagazineEntity>
)
