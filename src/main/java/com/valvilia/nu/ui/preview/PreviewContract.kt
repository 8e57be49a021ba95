/*
 * Declares the empty view contract for the preview screen.
 */
package com.valvilia.nu.ui.preview

import com.valvilia.nu.ui.base.BaseContract

interface PreviewContract : BaseContract {
    interface View : BaseContract.View
}
