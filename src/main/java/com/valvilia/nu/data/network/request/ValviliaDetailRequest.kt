/*
 * Pairs a magazine id with from and to strings, which callers may omit.
 */
package com.valvilia.nu.data.network.request

data class ValviliaDetailRequest(
    val magazine_id :Int,
    val from : String = "",
    val to  :  String = ""
)
