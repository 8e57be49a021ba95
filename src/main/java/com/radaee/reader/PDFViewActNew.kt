/*
 * Reads a downloaded issue: the extras name its zip (extra_path, without ".zip") in its folder
 * (extra_root_folder). The zip is unpacked on a background thread into the temporary books folder,
 * then PrepareUnzipBookOpenCallback opens the unpacked file in the document view on the main thread, or
 * PrepareUnzipBookErrorCallback tells why it can't and closes the reader.
 */
package com.radaee.reader

import android.app.Activity
import android.app.ProgressDialog
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.radaee.pdf.Document
import com.radaee.pdf.Global
import com.radaee.util.PDFAssetStream
import com.radaee.util.PDFHttpStream
import com.radaee.viewlib.R
import com.utils.unzipBook
import java.io.File

class PDFViewActNew : Activity() {

    internal val handler = Handler(Looper.getMainLooper())
    internal lateinit var mLayout: View
    internal lateinit var mView: PDFLayoutView
    internal lateinit var progressBar: View
    internal var mDoc: Document? = null
    internal var mAssetStream: PDFAssetStream? = null
    internal var mHttpStream: PDFHttpStream? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Global.Init(this)
        mLayout = layoutInflater.inflate(R.layout.pdf_layout, null)
        mView = mLayout.findViewById(R.id.pdf_view)
        progressBar = mLayout.findViewById(R.id.unzip_progress)
        setContentView(mLayout)

        val zip = File(intent.getStringExtra("extra_root_folder") ?: "", (intent.getStringExtra("extra_path") ?: "") + ".zip")
        Thread {
            val open = PrepareUnzipBookOpenCallback(this)
            unzipBook(this, zip.path, { path -> handler.post { open(path) } }, PrepareUnzipBookErrorCallback(this))
        }.start()
    }

    /**
     * 0 shows the document; any other code says why it can't be read and closes the reader.
     */
    internal fun processOpenResult(err: Int) {
        if (err == 0) {
            mView.PDFOpen(mDoc, null)
        } else {
            Toast.makeText(this, "The issue can't be opened ($err).", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onDestroy() {
        mView.PDFClose()
        mDoc?.Close()
        super.onDestroy()
    }

    /**
     * Shows a document handed over in msTranDoc, with a progress dialog while it loads.
     */
    @Suppress("DEPRECATION")
    inner class OpenTask(private val showProgress: Boolean) : AsyncTask<Void, Void, Int>() {
        val activity: PDFViewActNew get() = this@PDFViewActNew
        var dlg: ProgressDialog? = null

        override fun onPreExecute() {
            if (showProgress) handler.post(ShowProgressRunnable(this))
        }

        override fun doInBackground(vararg params: Void?): Int = if (mDoc?.IsOpened() == true) 0 else -10

        override fun onPostExecute(result: Int) {
            dlg?.dismiss()
            processOpenResult(result)
        }
    }

    companion object {
        /**
         * A document opened elsewhere and handed to the next reader.
         */
        var msTranDoc: Document? = null
    }
}
