/*
 * Wraps a single magazine id in a data class with value-based equality.
 */
package com.valvilia.nu.data.network.request

data class dssRequest(
    val magazine_id: Int
)
