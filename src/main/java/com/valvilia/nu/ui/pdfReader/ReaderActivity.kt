/*
 * Opens a PDF bundled in the app's assets with the Radaee library and hands it to a layout view.
 * onCreate first initialises the library's Global state, then creates the view and opens the asset
 * stream into the Document. It then checks the open result and binds the document to the view. The
 * listener passed to the view leaves every callback empty.
 */
package com.valvilia.nu.ui.pdfReader

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.valvilia.nu.R
import com.radaee.pdf.Document
import com.radaee.pdf.Global
import com.radaee.pdf.Page
import com.radaee.reader.PDFLayoutView
import com.radaee.util.PDFAssetStream
import com.radaee.view.ILayoutView

class ReaderActivity : AppCompatActivity() {
    /**
     * The view that displays the document; it is created in code in onCreate and added to the
     * layout.
     */
    private var m_vPDF: PDFLayoutView? = null
    /**
     * Both objects are created together with the activity and closed when it is destroyed.
     */
    private val doc: Document = Document()
    private val stream: PDFAssetStream = PDFAssetStream()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reader)

        val context: Context = this
        // Runs before any view or document is created.
        Global.Init(context)

        m_vPDF = PDFLayoutView(context, null)
        addContentView(m_vPDF, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        var ret: Int
        var fname = "test.pdf"
        // Closes whatever the document held before the stream is opened into it.
        doc.Close()
        stream.open(assets, fname)
        ret = doc.OpenStream(stream, null)
        // Only a result of 0 keeps the activity open; every other return code finishes it.
        when (ret) {
            0 -> {
            }
            -1 -> finish()
            -2 -> finish()
            -3 -> finish()
            -10 -> finish()
            else -> finish()
        }
        if (isFinishing) return
        // Binds the opened document to the view. Every event is ignored, and double taps return
        // false.
        m_vPDF?.PDFOpen(doc, object : ILayoutView.PDFLayoutListener {
            override fun OnPDFPageModified(pageno: Int) {
            }

            override fun OnPDFPageRendered(vpage: ILayoutView.IVPage?) {

            }

            override fun OnPDFOpen3D(path: String?) {
            }

            override fun OnPDFLongPressed(x: Float, y: Float) {
            }

            override fun OnPDFPageDisplayed(canvas: Canvas?, vpage: ILayoutView.IVPage?) {
            }

            override fun OnPDFOpenMovie(path: String?) {}
            override fun OnPDFOpenAttachment(path: String?) {}
            override fun OnPDFOpenURI(uri: String?) {}
            override fun OnPDFZoomStart() {}
            override fun OnPDFPageChanged(pageno: Int) {}
            override fun OnPDFSearchFinished(found: Boolean) {}
            override fun OnPDFOpenJS(js: String?) {}
            override fun OnPDFBlankTapped() {}
            override fun OnPDFAnnotTapped(pno: Int, annot: Page.Annotation?) {}
            override fun OnPDFSelectEnd(text: String?) {}
            override fun OnPDFDoubleTapped(x: Float, y: Float): Boolean {
                return false
            }

            override fun OnPDFZoomEnd() {}
            override fun OnPDFOpenSound(fpara: IntArray?, path: String?) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        doc.Close()
        stream.close()
    }

    companion object {
        /**
         * Starts the reader with no extras; the asset name is fixed in onCreate as test.pdf.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ReaderActivity::class.java))
        }
    }
}
