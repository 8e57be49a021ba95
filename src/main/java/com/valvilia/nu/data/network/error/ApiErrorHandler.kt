/*
 * Builds RxJava error consumers that let each caller pick the view for a throwable, and show a
 * connectivity message only for socket, unknown-host or timeout failures.
 */
package com.valvilia.nu.data.network.error

import com.valvilia.nu.R
import com.valvilia.nu.ui.base.BaseContract
import io.reactivex.functions.Consumer
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic

object ApiErrorHandler {

    @JvmStatic
    fun throwableConsumer(callback: (throwable: Throwable) -> BaseContract.View?): Consumer<Throwable> {
        return Consumer { throwable ->
            val view = callback.invoke(throwable)
            // The callback runs for every error, so any handling of other errors must happen
            // inside it; a null view shows nothing.
            if (isNetworkError(throwable)) {
                view?.showMessage(R.string.error_internet_connection)
            }
        }
    }

    @JvmStatic
    fun isNetworkError(throwable: Throwable?): Boolean {
        return if (throwable == null) false else throwable is SocketException
                || throwable is UnknownHostException
                || throwable is SocketTimeoutException
    }


}
