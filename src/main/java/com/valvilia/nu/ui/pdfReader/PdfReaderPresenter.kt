/*
 * Constructor-injected presenter for the PDF reader that adds nothing to BasePresenter.
 */
package com.valvilia.nu.ui.pdfReader

import com.valvilia.nu.ui.base.BasePresenter

import javax.inject.Inject

class PdfReaderPresenter @Inject constructor() : BasePresenter<PdfReaderContract.View>()
