/*
 * Throwable whose message is overridden by the data property, alongside a trace string.
 */
package com.valvilia.nu.data.network.error

data class Error(override val message: String, val trace: String) : Throwable()
