/*
 * Holds one process-wide mutable integer, from, starting at 0.
 */
package com.valvilia.nu.ui.info.pageInfo

object PageInfoMetadata {
    var from: Int = 0
}
