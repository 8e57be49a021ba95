/*
 * Groups package name, token, store id and key into one immutable value with field-by-field
 * equality.
 */
package com.valvilia.nu.data.network.request

data class PurchaseIssueRequest(
    val pakage_name:String,
    val token:String,
    val appstore_id : String,
    val api_key : String
)
