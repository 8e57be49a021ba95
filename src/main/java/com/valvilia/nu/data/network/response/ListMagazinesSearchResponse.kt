/*
 * Wraps a single list of magazine detail entities under the field magazines.
 */
package com.valvilia.nu.data.network.response

import com.valvilia.nu.data.entity.MagazineDetailEntity

data class ListMagazinesSearchResponse(
    val magazines: List<MagazineDetailEntity>
)
