/*
 * Callback run with a prepared file path that opens the reader's document. It hides the progress
 * bar through the activity's handler, tells the plugin callback the reader will show, and applies
 * an optional bitmap format from the intent. It then opens a document from the first available
 * source: a document handed over in PDFViewActNew.msTranDoc, an HTTP URL, an asset name, or the
 * given path. Each source ends in OpenTask or processOpenResult on the activity.
 */
package com.radaee.reader

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.radaee.pdf.Document
import com.radaee.pdf.Global
import com.radaee.util.PDFAssetStream
import com.radaee.util.PDFHttpStream
import com.radaee.util.RadaeePluginCallback
import com.radaee.viewlib.R

internal class PrepareUnzipBookOpenCallback(private val activity: PDFViewActNew) : (String) -> Unit {
    override fun invoke(newPath: String) {
        activity.handler.post {
            activity.progressBar.visibility = View.GONE
        }

        RadaeePluginCallback.getInstance().willShowReader()
        if (!Global.cacheEnabled) {
            val pv = activity.mLayout.findViewById<View>(R.id.progress)
            pv.visibility = View.GONE
        }
        run {
            val intent = activity.intent
            val stringExtra = intent.getStringExtra("BMPFormat")
            // Only the exact strings RGB_565 and ARGB_4444 change the format; any other value or a
            // missing extra leaves it as already set.
            if (null != stringExtra) {
                if (0 == stringExtra.compareTo("RGB_565")) {
                    activity.mView.PDFSetBmpFormat(Bitmap.Config.RGB_565)
                } else if (0 == stringExtra.compareTo("ARGB_4444")) {
                    activity.mView.PDFSetBmpFormat(Bitmap.Config.ARGB_4444)
                }
            }
        }

        // The handed-over document is used once, because clearing the static field keeps a later
        // open from picking it up again.
        if (PDFViewActNew.msTranDoc != null) {
            activity.mDoc = PDFViewActNew.msTranDoc
            PDFViewActNew.msTranDoc = null
            activity.OpenTask(true).execute()
        } else {
            val intent = activity.intent
            val filename = intent.getStringExtra("PDFAsset")
            val pswd = intent.getStringExtra("PDFPswd")
            val url = intent.getStringExtra("PDFHttp")
            // The URL is tried before the asset name, and the asset name before newPath; if all
            // three are empty, no document is opened.
            if (!TextUtils.isEmpty(url)) {
                activity.mHttpStream = PDFHttpStream()
                activity.mHttpStream!!.open(url)
                activity.mDoc = Document()
                val err = activity.mDoc!!.OpenStream(activity.mHttpStream, pswd)
                activity.processOpenResult(err)
            } else if (!TextUtils.isEmpty(filename)) {
                activity.mAssetStream = PDFAssetStream()
                activity.mAssetStream!!.open(activity.assets, filename)
                activity.mDoc = Document()
                val err = activity.mDoc!!.OpenStream(filename, activity.mAssetStream, pswd)
                activity.processOpenResult(err)
            } else if (!TextUtils.isEmpty(newPath)) {
                activity.mDoc = Document()
                val err = activity.mDoc!!.Open(newPath, pswd)
                // Unlike the stream branches, the path branch posts the result handling to the
                // handler instead of calling it directly.
                activity.handler.post { activity.processOpenResult(err) }
            }
        }
    }
}
