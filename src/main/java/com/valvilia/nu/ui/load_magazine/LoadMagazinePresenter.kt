/*
 * Presenter for the load-magazine view, injected with the event bus; it adds nothing to
 * BasePresenter.
 */
package com.valvilia.nu.ui.load_magazine

import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.BasePresenter
import javax.inject.Inject

class LoadMagazinePresenter @Inject constructor(
        private val rxEventBus: RxEventBus
) : BasePresenter<LoadMagazineContract.View>()
