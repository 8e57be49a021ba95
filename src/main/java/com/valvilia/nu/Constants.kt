package com.valvilia.nu

object Constants {

    const val IMAGE_MAGZIO_DEFAULT = "https://media.example/pub/media/catalog/product/1/-/1-ELLE-Eten-pdf_0.gif"

    const val INFO_ITEM_1 = "Lorem ipsum dolor"
    const val INFO_ITEM_2 = "Lorem ipsum dolor"
    const val INFO_ITEM_3 = "Lorem ipsum dolor"
    const val INFO_ITEM_4 = "Lorem ipsum dolor"
    const val INFO_ITEM_5 = "Lorem ipsum dolor"

    const val BIBLIOTHEK_ITEM_1 = "Auto"
    const val BIBLIOTHEK_ITEM_2 = "Computer"
    const val BIBLIOTHEK_ITEM_3 = "Gezondheid"
    const val BIBLIOTHEK_ITEM_4 = "Mode"
    const val BIBLIOTHEK_ITEM_5 = "Sport"

    /**
     * Reserved Google Play Billing test product IDs. Each returns a fixed result without a real
     * purchase.
     */
    const val TEST_PURCHASED = "android.test.purchased"
    const val TEST_CANCELLED = "android.test.canceled"
    const val TEST_ITEM_UNAVAILABLE = "android.test.item_unavailable"


    /**
     * Lowercase file extensions used to tell book formats apart.
     */
    object BookExtensions {
        const val PDF = "pdf"
        const val EPUB = "epub"
        const val ZIP = "zip"
    }

    /**
     * Index values for the storage choice: 0 is internal storage and 1 is the SD card.
     */
    object StorageSettings {
        const val STORE_LOCAL_INDEX = 0
        const val STORE_SD_CARD_INDEX = 1
    }

}
