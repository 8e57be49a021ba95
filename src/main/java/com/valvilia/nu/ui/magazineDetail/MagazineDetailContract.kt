/*
 * Declares the magazine detail view, with one showMagazine overload for each of the two detail
 * entity types it can receive.
 */
package com.valvilia.nu.ui.magazineDetail

import com.valvilia.nu.data.entity.BundleDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.ui.base.BaseContract

interface MagazineDetailContract : BaseContract {

    interface View : BaseContract.View {
        fun showMagazine(detailEntity : BundleDetailEntity)
        fun showMagazine(magazineDetailEntityNew1 : MagazineDetailEntityNew1)
    }
}
