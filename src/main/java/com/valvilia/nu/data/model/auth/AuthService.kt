/*
 * Declares the Retrofit endpoints for creating an account, the three kinds of login, and fetching
 * the signed-in customer's profile. Each path is relative to the base URL of the Retrofit instance
 * that creates this interface. That instance's converter serializes each @Body argument.
 */
package com.valvilia.nu.data.model.auth

import com.valvilia.nu.data.entity.CustomerEntity
import com.valvilia.nu.data.network.request.CustomerTokenRequest
import com.valvilia.nu.data.network.request.FacebookTokenRequest
import com.valvilia.nu.data.network.request.GoogleTokenRequest
import com.valvilia.nu.data.network.request.RegisterRequest
import com.valvilia.nu.data.network.response.RegisterResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthService {

	@POST("V1/register")
	fun register(@Body registerRequest: RegisterRequest): Single<RegisterResponse>

	/**
	 * Because the result is wrapped in Response, an HTTP error status arrives as a normal emission
	 * instead of an error.
	 */
	@POST("V1/login")
	fun login(@Body customerTokenRequest: CustomerTokenRequest): Single<Response<RegisterResponse>>

	@POST("V1/facebook_login")
	fun loginFacebook(@Body facebookTokenRequest: FacebookTokenRequest): Single<RegisterResponse>

	@POST("V1/google_login")
	fun loginGoogle(@Body googleTokenRequest: GoogleTokenRequest): Single<RegisterResponse>

	@GET("V1/customers/me")
	fun getCustomerAccount(): Single<CustomerEntity>
}
