/*
 * Shows a downloaded magazine file from external storage page by page in a swipeable pager.
 * Callers start it through the companion's startActivity, which passes the file's base name as an
 * intent extra. onCreate injects and attaches the presenter and then builds the pager adapter in
 * showFile. The adapter is shared by showFile and onDestroy, which closes it.
 */
package com.valvilia.nu.ui.pdfReader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.Toast

import com.valvilia.nu.R
import com.valvilia.nu.ui.base.inject.BaseInjectActivity

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter

import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_pdf_reader.*

import timber.log.Timber

class PdfReaderActivity : BaseInjectActivity(), PdfReaderContract.View {
    @Inject
    lateinit var presenter: PdfReaderPresenter

    private lateinit var adapter: PDFPagerAdapter
    /**
     * Base name without extension; ".pdf" or ".epub" is appended to it under the ValviLia folder of
     * external storage.
     */
    private lateinit var fileName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_reader)
        presentationComponent.inject(this)
        presenter.attachToView(this)

        // Nothing is shown when the extra is absent; a null extra value becomes an empty name,
        // which gives a path such as .../ValviLia/.pdf.
        intent?.let {
            if (it.hasExtra(FILE_NAME)) {
                fileName = it.getStringExtra(FILE_NAME) ?: ""
                showFile()
            }
        }
    }

    /**
     * Builds the adapter for the file, attaches it to the pager and tells the user when no pages
     * came out.
     */
    private fun showFile() {
        // Fall back to the .epub file when the .pdf one cannot be opened
        adapter = try {
            PDFPagerAdapter(this, Environment.getExternalStorageDirectory().absolutePath + "/ValviLia/$fileName.pdf")
        } catch (e: IOException) {
            PDFPagerAdapter(this, Environment.getExternalStorageDirectory().absolutePath + "/ValviLia/$fileName.epub")
        } catch (e: Exception) {
            PDFPagerAdapter(this, Environment.getExternalStorageDirectory().absolutePath + "/ValviLia/$fileName.epub")
        }
        pdfViewPager.adapter = adapter
        Timber.e("pages = ${adapter.count}")
        // A count of zero leaves the pager blank, so a long toast explains why instead.
        if (adapter.count == 0)
            Toast.makeText(this, "file not in PDF or EPUB format or corrupted", Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter, if a file was shown, when the screen is destroyed.
        if (::adapter.isInitialized) adapter.close()
    }

    companion object {
        private const val FILE_NAME = "file_name"

        /**
         * Opens a file by its base name; for example "issue1" is read from ValviLia/issue1.pdf, or
         * from ValviLia/issue1.epub if that fails.
         */
        fun startActivity(context: Context, name: String) {
            val intent = Intent(context, PdfReaderActivity::class.java)
            intent.putExtra(FILE_NAME, name)
            context.startActivity(intent)
        }
    }
}
