/*
 * Declares the Retrofit endpoints for magazine data: the signed-in customer's magazines, single
 * magazine and bundle details, the home-page listing, and download links for issues. Most calls
 * are POSTs that carry their parameters in a request body. The two download calls are GETs that
 * put the id in the path. The first and third calls use Observable, which Retrofit completes after
 * one response.
 */
package com.valvilia.nu.data.model.magazine

import com.valvilia.nu.data.entity.BundleDetailResponse
import com.valvilia.nu.data.entity.MagazineDetailEntityNewWrap
import com.valvilia.nu.data.entity.MagazineDetailResponse
import com.valvilia.nu.data.network.request.BundleDetailRequest
import com.valvilia.nu.data.network.request.CustomerValviliaByIdRequest
import com.valvilia.nu.data.network.request.CustomerValviliaRequest
import com.valvilia.nu.data.network.request.HomePageBlocksRequest
import com.valvilia.nu.data.network.request.ValviliaDetailRequest
import com.valvilia.nu.data.network.response.MagazineDetailResponseNew
import com.valvilia.nu.data.network.response.MagazineUrlResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MagazineDetailService {

	@POST("V1/user/magazines-with-issues")
	fun getCustomerMagazine(@Body customerValviliaRequest: CustomerValviliaRequest): Observable<MagazineDetailEntityNewWrap>

	/**
	 * Unlike the plural endpoint, the reply is declared as Single<String>, so callers receive the
	 * body without a typed entity.
	 */
	@POST("V1/user/magazine-with-issues")
	fun getCustomerMagazineById(@Body customerValviliaByIdRequest: CustomerValviliaByIdRequest): Single<String>

	@POST("V1/get_magazine_detail")
	fun getMagazine(@Body valviliaDetailRequest: ValviliaDetailRequest): Observable<MagazineDetailResponse>

	@POST("V1/get_all_data")
	fun getAllMagazines(@Body homePageBlocksRequest: HomePageBlocksRequest): Single<MagazineDetailResponseNew>

	@POST("V1/get_bundle_detail")
	fun getBundleDetail(@Body bundleDetailRequest: BundleDetailRequest): Single<BundleDetailResponse>

	@GET("V1/issue/download_magazine/{id}")
	fun getMagazineURL(@Path("id") id: Int): Single<MagazineUrlResponse>

	/**
	 * Hits the same endpoint as getMagazineURL; only the id type differs. The String is placed
	 * into the path as given, with Retrofit URL-encoding it.
	 */
	@GET("V1/issue/download_magazine/{id}")
	fun getMagazineURL2(@Path("id") id: String): Single<MagazineUrlResponse>
}
