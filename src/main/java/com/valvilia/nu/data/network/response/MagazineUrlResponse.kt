/*
 * Holds optional PDF and EPUB links, and either one defaults to null when it is not supplied.
 */
package com.valvilia.nu.data.network.response

data class MagazineUrlResponse(
    val pdf_url: String? = null,
    val epub_url: String? = null
)
