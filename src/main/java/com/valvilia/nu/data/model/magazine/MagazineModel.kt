/*
 * Exposes magazine, bundle and download-link lookups. Each request body is built from the
 * arguments, the current date or the stored token before MagazineDetailService is called. Every
 * result then goes through the API error check (checkApiErrorSingle or checkApiErrorObservable)
 * and then applySchedulers, in that order. The customer calls read the token on each call, so a
 * token saved later is used by the next call.
 */
package com.valvilia.nu.data.model.magazine

import com.valvilia.nu.data.entity.BundleDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.MagazineDetailEntityNewWrap
import com.valvilia.nu.data.model.BaseModel
import com.valvilia.nu.data.network.request.BundleDetailRequest
import com.valvilia.nu.data.network.request.CustomerValviliaByIdRequest
import com.valvilia.nu.data.network.request.CustomerValviliaRequest
import com.valvilia.nu.data.network.request.HomePageBlocksRequest
import com.valvilia.nu.data.network.request.ValviliaDetailRequest
import com.valvilia.nu.data.network.response.MagazineDetailResponseNew
import com.valvilia.nu.data.network.response.MagazineUrlResponse
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.utils.extensions.applySchedulers
import com.valvilia.nu.utils.extensions.getCurrentDate
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

@Suppress("unused")
class MagazineModel @Inject constructor(
		private val serviceDetail: MagazineDetailService,
		private val prefs: PreferenceManager
) : BaseModel() {

	fun getAllMagazines(): Single<MagazineDetailResponseNew> {
		// Only the first two entries of getCurrentDate's result are used, as the two
		// HomePageBlocksRequest arguments.
		val date = getCurrentDate()
		return serviceDetail.getAllMagazines(HomePageBlocksRequest(date[0], date[1])).checkApiErrorSingle().applySchedulers()
	}

	/**
	 * id must parse as an Int. For input like "12a", toInt throws NumberFormatException at call
	 * time, before any stream exists. The from argument defaults to 2015-01-01 when omitted.
	 */
	fun getMagazine(id: String, from: String = "2015-01-01"): Observable<MagazineDetailEntityNew1> {
		// The response is mapped to its magazine field before the error check runs, so the check
		// sees the inner entity.
		return serviceDetail.getMagazine(ValviliaDetailRequest(id.toInt(), from)).map { it.magazine }.checkApiErrorObservable().applySchedulers()
	}

	fun getBundleDetail(id: String): Single<BundleDetailEntity> {
		return serviceDetail.getBundleDetail(BundleDetailRequest(id)).map { it.bundle }.checkApiErrorSingle().applySchedulers()
	}

	fun getMagazineUrl(id: Int): Single<MagazineUrlResponse> {
		return serviceDetail.getMagazineURL(id).checkApiErrorSingle().applySchedulers()
	}

	fun getMagazineUrl2(id: String): Single<MagazineUrlResponse> {
		return serviceDetail.getMagazineURL2(id).checkApiErrorSingle().applySchedulers()
	}

	fun getCustomerMagazines(): Observable<MagazineDetailEntityNewWrap> {
		// When no token is stored, an empty string is sent instead of failing.
		val token = prefs.getObject("token", String::class.java) ?: ""
		return serviceDetail.getCustomerMagazine(CustomerValviliaRequest(token)).checkApiErrorObservable().applySchedulers()
	}

	fun getCustomerMagazineById(id: Int): Single<String> {
		val token = prefs.getObject("token", String::class.java) ?: ""
		return serviceDetail.getCustomerMagazineById(CustomerValviliaByIdRequest(token, id)).checkApiErrorSingle().applySchedulers()
	}
}
