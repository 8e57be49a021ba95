/*
 * Wraps the authentication endpoints of AuthService in Rx streams. Each method builds the request
 * body from its arguments, calls the service, and passes the result through applySchedulers. Email
 * registration, email login and the account fetch also pass through checkApiErrorSingle first. The
 * Facebook and Google logins skip that step.
 */
package com.valvilia.nu.data.model.auth

import com.valvilia.nu.data.entity.CustomerEntity
import com.valvilia.nu.data.model.BaseModel
import com.valvilia.nu.data.network.request.CustomerTokenRequest
import com.valvilia.nu.data.network.request.FacebookTokenRequest
import com.valvilia.nu.data.network.request.GoogleTokenRequest
import com.valvilia.nu.data.network.request.RegisterRequest
import com.valvilia.nu.data.network.response.RegisterResponse
import com.valvilia.nu.utils.extensions.applySchedulers
import io.reactivex.Single
import retrofit2.Response
import javax.inject.Inject

@Suppress("unused")
class AuthModel @Inject constructor(
		private val service: AuthService
) : BaseModel() {

	fun register(registerRequest: RegisterRequest): Single<RegisterResponse> {
		return service.register(registerRequest).checkApiErrorSingle().applySchedulers()
	}

	/**
	 * Returns the whole Retrofit Response rather than just the body, so callers can read the
	 * status code and headers. The body can be null when the status is not a success.
	 */
	fun login(email: String, password: String): Single<Response<RegisterResponse>> {
		return service.login(CustomerTokenRequest(email, password)).checkApiErrorSingle().applySchedulers()
	}

	fun loginFacebook(id: String, email: String, name: String): Single<RegisterResponse> {
		return service.loginFacebook(FacebookTokenRequest(id, email, name)).applySchedulers()
	}

	fun loginGoogle(id: String, email: String, name: String): Single<RegisterResponse> {
		return service.loginGoogle(GoogleTokenRequest(id, email, name)).applySchedulers()
	}

	fun getCustomer(): Single<CustomerEntity> {
		return service.getCustomerAccount().checkApiErrorSingle().applySchedulers()
	}
}
