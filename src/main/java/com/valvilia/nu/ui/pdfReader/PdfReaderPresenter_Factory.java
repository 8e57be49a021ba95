/*
 * Produces PdfReaderPresenter objects, which take no dependencies. One shared factory INSTANCE
 * therefore serves every create() call, while get(), provideInstance and newPdfReaderPresenter
 * each build a new presenter.
 */
package com.valvilia.nu.ui.pdfReader;

import dagger.internal.Factory;

public final class PdfReaderPresenter_Factory implements Factory<PdfReaderPresenter> {
  private static final PdfReaderPresenter_Factory INSTANCE = new PdfReaderPresenter_Factory();

  @Override
  public PdfReaderPresenter get() {
    return provideInstance();
  }

  public static PdfReaderPresenter provideInstance() {
    return new PdfReaderPresenter();
  }

  public static PdfReaderPresenter_Factory create() {
    return INSTANCE;
  }

  public static PdfReaderPresenter newPdfReaderPresenter() {
    return new PdfReaderPresenter();
  }
}
