/*
 * Throwable that carries an API error string in error, with its message left null.
 */
package com.valvilia.nu.data.network.error

data class ApiException(val error: String) : Throwable()
