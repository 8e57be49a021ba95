/*
 * Range bounds from and to, both kept as plain strings and never parsed.
 */
package com.valvilia.nu.data.network.request

data class HomePageBlocksRequest(
    val from: String,
    val to: String
)
