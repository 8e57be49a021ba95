/*
 * Function that does nothing when invoked, for use wherever a lambda is needed.
 */
package com.valvilia.nu.utils.extensions

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
