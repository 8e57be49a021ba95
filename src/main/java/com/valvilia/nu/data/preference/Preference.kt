/*
 * Collects the key strings and integer codes shared across the app, in nested objects grouped by
 * feature area. PreferenceManager.storageTypeIndex reads Settings.PLACE_TO_STORE_MAGAZINES as a
 * stored Int key. Changing a key string here leaves values already saved under the old string
 * unreachable.
 */
package com.valvilia.nu.data.preference

object Preference {
    /**
     * These strings are the names values are persisted under, so a renamed value no longer finds
     * existing saved data.
     */
    const val KEY_TOKEN = "token"
    const val KEY_TOKEN_FACEBOOK = "token_facebook"
    const val KEY_TOKEN_GOOGLE = "token_google"
    const val KEY_CUSTOMER_EMAIL = "cutomer_email"
    const val KEY_CUSTOMER_ID = "cutomer_id"
    const val KEY_NEWS_LETTERS = "cutomer_news_letters"
    const val KEY_LAST_CHECK_UPDATE_TIME = "last_check_update"

    object IntegrateSocial {
        const val KEY_FACEBOOK = "facebook"
        const val KEY_GOOGLE = "google"
    }

    object Settings {

        const val PLACE_TO_STORE_MAGAZINES = "PLACE_TO_STORE_MAGAZINES"

        const val SORT_BY = "sort_by_publication_date"

        const val SUBSCRIBE = "false"

        // Sort type
        const val SORT_BY_PUBLICATION_DATE = "sort_by_publication_date"
        const val SORT_BY_NAME = "sort_by_name"
        const val SORT_BY_DATE_OF_PURCHASE = "sort_by_date_of_purchase"
    }

    object RateAppDialog {
        const val RATE_NOT_REMIND = "rate_not_remind"
    }

    object Navigation {
        /**
         * Action codes run from 1 to 13, plus MAGAZINE_DETAIL_HOME_BLOCKS at 1111, and stay clear
         * of the 100 to 105 origin codes below.
         */
        const val MAGAZINE_DETAIL = 1
        const val MAGAZINE_DETAIL_HOME_BLOCKS = 1111
        const val MAGAZINE = 2
        const val MAGAZINE_PREVIEW = 3
        const val MAGAZINE_PREVIEW_BACK = 4
        const val PAGE_INFO = 5
        const val MAGAZINE_BUY = 6
        const val BIBLIOTHEK = 7
        const val BIBLIOTHEK_BACK = 8
        const val BIBLIOTHEK_SINGLE = 9
        const val BIBLIOTHEK_SINGLE_INSERT_MAGAZINE = 10
        const val MAGAZINE_OPEN_READ = 11
        const val LOAD_MAGAZINE = 12
        const val BACK_FROM_DOWNLOAD = 13

        // From screen
        const val FROM_HOME = 100
        const val FROM_KIOSK = 101
        const val FROM_MAGAZINE_DETAIL = 102
        const val FROM_MY_MAGAZINE_DETAIL = 103
        const val FROM_BIBLIOTHEK_SINGLE = 104
        const val FROM_MY_MAGAZINES = 105
        const val FROM_MAGAZINE_DOWNLOAD = 105
    }

    object Purchases {
        const val KEY_PURCHASES_COUNT = "key_purchases_count"
    }

    object KioskSearch {
        /**
         * Search display modes and actions are matched as plain strings, so each value must stay
         * distinct within its group.
         */
        const val SHOW_DEFAULT = "default"
        const val SHOW_INPUT = "input"

        const val ACTION_SEARCH = "search"
        const val ACTION_CLEAR = "clear"
        const val ACTION_OPEN = "openfragment"
        const val ACTION_SEARCH_OPEN = "open_search"
    }

    object SettingsScreen {
        /**
         * Identifiers for the two settings-area fragments.
         */
        const val SETTINGS_FRAGMENT = "fragment_settings"
        const val INFO_FRAGMENT = "fragment_info"
    }
}
