/*
 * Holds one collection tile's title, subtitle and drawable cover resource.
 */
package com.valvilia.nu.ui.home

import androidx.annotation.DrawableRes

data class CollectionEntity (val title: String, val subTitle: String, @DrawableRes val cover: Int)
