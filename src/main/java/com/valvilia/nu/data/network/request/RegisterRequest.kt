/*
 * Holds every registration field as a string, including newsletter and dataOptOut, compared and
 * copied field by field as a data class.
 */
package com.valvilia.nu.data.network.request

data class RegisterRequest(
    val email:String,
    val firstname:String,
    val lastname:String,
    val password:String,
    val street:String,
    val phone:String,
    val residence:String,
    val newsletter:String,
    val dataOptOut:String
)
