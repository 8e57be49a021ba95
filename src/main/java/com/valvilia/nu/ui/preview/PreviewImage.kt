/*
 * Pairs an image string with an integer position.
 */
package com.valvilia.nu.ui.preview

data class PreviewImage(
    val pos: Int,
    val img: String
)
