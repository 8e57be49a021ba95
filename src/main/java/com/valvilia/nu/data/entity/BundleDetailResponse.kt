/*
 * Wraps the bundle detail read from a top-level "bundle" JSON key.
 */
package com.valvilia.nu.data.entity

data class BundleDetailResponse(
    val bundle: BundleDetailEntity
)
