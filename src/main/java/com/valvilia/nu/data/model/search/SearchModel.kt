/*
 * Runs a magazine search through the injected SearchService and keeps only the response's
 * magazines list, then applies the BaseModel checkApiErrorSingle step and applySchedulers before
 * handing the Single to callers.
 */
package com.valvilia.nu.data.model.search

import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.model.BaseModel
import com.valvilia.nu.utils.extensions.applySchedulers
import io.reactivex.Single
import javax.inject.Inject

class SearchModel @Inject constructor(
    private val service: SearchService
): BaseModel() {

    fun search(text: String): Single<List<MagazineDetailEntity>>{
        val single = service.search(text).map {
            it.magazines
        }
        return single.checkApiErrorSingle().applySchedulers()
    }

}
