/*
 * One callback for all folder row actions, told apart by a type code that defaults to 0.
 */
package com.valvilia.nu.ui.bibliothek

interface SwipeRowListener<in M> { fun onItemClick(pos: Int, type: Int = 0, item: M) }
