/*
 * Request payload with a single bundle_id string and value equality from the data class.
 */
package com.valvilia.nu.data.network.request

data class BundleDetailRequest(
    val bundle_id: String
)
