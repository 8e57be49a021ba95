/*
 * Declares the empty view contract that links the PDF reader screen to its presenter.
 */
package com.valvilia.nu.ui.pdfReader

import com.valvilia.nu.ui.base.BaseContract

interface PdfReaderContract : BaseContract {
    interface View : BaseContract.View
}
