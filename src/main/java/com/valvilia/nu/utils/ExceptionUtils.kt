package com.valvilia.nu.utils

/**
 * Useful exception utilities which can be used by any class in this app.
 */
object ExceptionUtils {
    /**
     * Simple method used for checking if an object is null and throw an exception.
     * @param item - any object which comes by various calculations.
     */
    fun <T> checkNull(item: Any?, clazz: Class<T>) {
        if (item == null) {
            throw IllegalArgumentException("${clazz.name}is null!")
        }
    }
}
