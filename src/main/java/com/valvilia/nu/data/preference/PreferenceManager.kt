package com.valvilia.nu.data.preference

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.valvilia.nu.Constants
import com.valvilia.nu.di.qualifier.ApplicationContext

import javax.inject.Inject
import javax.inject.Named

/**
 * Access shared preferences
 *
 * @param context Application context
 * @param gs Gson instance
 */
class PreferenceManager @Inject constructor(
    @ApplicationContext context: Context,
    @Named("basic") gs: Gson
) {

    /**
     * The file name comes from the package name, so each application id gets its own preferences
     * file.
     */
    private val prefsName: String = context.packageName + "_shared_prefs"
    private val gson: Gson = gs
    private val preferences: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Put value into shared preferences
     *
     * @param key preference key
     * @param value preference value
     */
    fun putValue(key: String, value: PreferenceType) {
        // Each call opens its own editor, so one write never carries changes left over from
        // another.
        preferences.edit().run {
            // The sealed type makes this when exhaustive; a new PreferenceType subclass will not
            // compile until it gets a branch here.
            when (value) {
                is PreferenceType.String -> putString(key, value.value)
                is PreferenceType.Int -> putInt(key, value.value)
                is PreferenceType.Boolean -> putBoolean(key, value.value)
                is PreferenceType.Long -> putLong(key, value.value)
            }
            // apply() writes asynchronously; a read on this same instance right afterwards still
            // sees the new value.
            apply()
        }
    }

    /**
     * Put object as json into shared preferences
     *
     * @param key preference key
     * @param obj object for saving to preferences
     * @param clazz class of object
     * @param <T> type of object
     */
    fun <T : Any> putObject(key: String, obj: T) = putObject(key, obj, obj.javaClass)

    fun <T> putObject(key: String, obj: T, clazz: Class<T>) {
        preferences.edit().run {
            // Stored as a JSON string, so getString on this key returns the raw JSON and getInt on
            // it fails with a type mismatch.
            putString(key, gson.toJson(obj, clazz))
            apply()
        }
    }

    /**
     * Retrieve object from shared preferences with given key
     *
     * @param key preference key
     * @param clazz class of object
     * @param <T> type of object
     * @return object or null if such does not exist
     */
    inline fun <reified T> getObject(key: String): T? = getObject(key, T::class.java)

    fun <T> getObject(key: String, clazz: Class<T>): T? =
        gson.fromJson(preferences.getString(key, null), clazz)

    /**
     * Retrieve StorageTypeIndex from shared preferences store magazines to external storage or device
     *
     */
    val storageTypeIndex get() = getObject(Preference.Settings.PLACE_TO_STORE_MAGAZINES, Int::class.java) ?: Constants.StorageSettings.STORE_LOCAL_INDEX

    /**
     * Retrieve object from shared preferences with given key
     *
     * @param key preference key
     * @param default value if such does not exist
     * @return object or default value
     */
    fun getString(key: String, default: String = ""): String = preferences.getString(key, default)!!

    /**
     * Retrieve object from shared preferences with given key
     *
     * @param key preference key
     * @param default value if such does not exist
     * @return object or default value
     */
    fun getInt(key: String, default: Int = 0) = preferences.getInt(key, default)


    /**
     * Retrieve object from shared preferences with given key
     *
     * @param key preference key
     * @param default value if such does not exist
     * @return object or default value
     */
    fun getLong(key: String, default: Long = 0) = preferences.getLong(key, default)

    /**
     * Retrieve object from shared preferences with given key
     *
     * @param key preference key
     * @param default value if such does not exist
     * @return object or default value
     */
    fun getBoolean(key: String, default: Boolean = false) = preferences.getBoolean(key, default)

    /**
     * Check if preference value with such key already exists
     *
     * @param key preference key
     * @return boolean if such value exists
     */
    fun has(key: String) = preferences.contains(key)

    /**
     * Remove value from preferences
     *
     * @param key preference key
     */
    fun removeValue(key: String) = preferences.edit().remove(key).apply()

    /**
     * Delete all values from shared preferences
     */
    fun clear() = preferences.edit().clear().apply()

    /**
     * Represent value type for saving in preferences
     */
    sealed class PreferenceType {

        // These nested names hide kotlin.String and the others inside this class, so the wrapped
        // values must be fully qualified.
        class String(val value: kotlin.String) : PreferenceType()
        class Int(val value: kotlin.Int) : PreferenceType()
        class Boolean(val value: kotlin.Boolean) : PreferenceType()
        class Long(val value: kotlin.Long) : PreferenceType()

    }
}
