/*
 * Holds one shared mutable integer id, starting at zero.
 */
package com.valvilia.nu.ui.bibliothek.single

object BibliotheekSingleMetadata {
    var id: Int = 0

}
