package com.valvilia.nu.utils.extensions

import android.content.Context
import android.os.Environment
import com.valvilia.nu.Constants.StorageSettings.STORE_SD_CARD_INDEX
import java.io.File

private const val ROOT_FOLDER = "ValviLia"

/**
 * The magazine folder for a storage type: 0 is the device's storage, 1 the removable card (the
 * device's storage where there is none).
 */
fun Context.getRootValviliaFolderPath(storageTypeIndex: Int): String {
    val card = if (storageTypeIndex == STORE_SD_CARD_INDEX && externalMemoryAvailable()) getExternalFilesDirs(null)[1] else null
    return File(card ?: Environment.getExternalStorageDirectory(), ROOT_FOLDER).absolutePath
}

/**
 * Whether a removable card is mounted.
 */
fun Context.externalMemoryAvailable(): Boolean {
    val card = getExternalFilesDirs(null).getOrNull(1) ?: return false
    return Environment.getExternalStorageState(card) == Environment.MEDIA_MOUNTED
}
