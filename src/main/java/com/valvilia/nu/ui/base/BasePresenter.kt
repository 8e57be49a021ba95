package com.valvilia.nu.ui.base

import com.valvilia.nu.data.network.error.ApiErrorHandler
import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Holds the attached view and the subscriptions that end with it.
 */
abstract class BasePresenter<V : BaseContract.View> : BaseContract.Presenter<V> {

    var view: V? = null
        private set

    val destroyDisposable = CompositeDisposable()

    /**
     * Shows the error's message on the view; a network error shows the no-internet message instead.
     */
    val defaultErrorConsumer: Consumer<Throwable> = ApiErrorHandler.throwableConsumer { throwable ->
        view?.also { if (!ApiErrorHandler.isNetworkError(throwable)) it.showMessage(throwable.message ?: throwable.toString()) }
    }

    override fun attachToView(view: V) {
        this.view = view
    }

    override fun detachFromView() {
        destroyDisposable.clear()
        view = null
    }

    /**
     * Shows the view's progress while the request runs.
     */
    fun <T> applyProgressSingle(): SingleTransformer<T, T> = SingleTransformer { single ->
        single.doOnSubscribe { view?.showProgress() }.doFinally { view?.hideProgress() }
    }

    fun <T> applyProgressObservable(): ObservableTransformer<T, T> = ObservableTransformer { observable ->
        observable.doOnSubscribe { view?.showProgress() }.doFinally { view?.hideProgress() }
    }
}
