/*
 * Envelope pairing an integer status with the magazines payload of MagazinesInnerResponse.
 */
package com.valvilia.nu.data.network.response

data class MagazinesResponse(
    val status: Int,
    val response: MagazinesInnerResponse
)
