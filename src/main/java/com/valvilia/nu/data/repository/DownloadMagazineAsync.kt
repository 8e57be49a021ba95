/*
 * Downloads one magazine issue from S3 into the app's magazine folder on a background thread, then
 * packs the file into a zip beside it and reports back. Constructing the class starts the task.
 * doInBackground builds a Cognito-backed S3 client, wraps it in a TransferUtility, chooses the
 * local file and attaches a listener to the transfer. These steps run in that fixed order because
 * each reads the field the previous one assigned.
 */
package com.valvilia.nu.data.repository

import android.content.Context
import android.os.AsyncTask

import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.utils.extensions.getRootValviliaFolderPath
import com.utils.zipBook

import java.io.File

import timber.log.Timber

/**
 * isPdf picks the saved extension: .pdf when true, .epub otherwise. handler gets COMPLETED once the
 * file is zipped, and FAILED or CANCELED when the transfer ends without the file.
 */
class DownloadMagazineAsync(val context: Context,
                            val id: String,
                            val url: String,
                            val title: String,
                            val endpoint: String,
                            val prefs: PreferenceManager,
                            val isPdf: Boolean = true,
                            val handler: (TransferState) -> Unit) : AsyncTask<Void, Void, Void>() {

    private lateinit var S3: AmazonS3Client
    private lateinit var transferUtility: TransferUtility

    /**
     * execute runs as soon as the object is built, so callers must not call execute again, because
     * an AsyncTask instance can run only once.
     */
    init {
        execute()
    }

    /**
     * Returns null because results reach the caller through the listener and handler, not through
     * onPostExecute.
     */
    override fun doInBackground(vararg params: Void?): Void? {
        credentialsProvider()
        setTransferUtility()

        return null
    }

    private fun credentialsProvider() {
        setAmazonS3Client(CognitoCachingCredentialsProvider(context, // Context
                "YOUR_IDENTITY_POOL_ID", // Identity Pool ID
                Regions.EU_WEST_1)) // Region
    }

    private fun setAmazonS3Client(credentialsProvider: CognitoCachingCredentialsProvider) {
        S3 = AmazonS3Client(credentialsProvider)
        // The endpoint from the constructor is set after the region, so requests go to that host.
        S3.setRegion(Region.getRegion(Regions.EU_WEST_1)) // Region
        S3.setEndpoint(endpoint) // S3 Endpoint
    }

    private fun setTransferUtility() {
        transferUtility = TransferUtility(S3, context)
        fileToDownload()
    }

    /**
     * The file name is title, underscore, id and extension. With title "Spring", id "42" and isPdf
     * true, the file is Spring_42.pdf in the root folder for the stored storage type. mkdirs
     * creates that folder first.
     */
    private fun fileToDownload() {
        var file: File
        val storageTypeIndex = prefs.storageTypeIndex
        Timber.e("STORAGE INDEX  = $storageTypeIndex")

        val rootValviliaFolderPath = context.getRootValviliaFolderPath(storageTypeIndex)

        if (isPdf) {
            file = File(rootValviliaFolderPath)
            file.mkdirs()
            file = File(file, File.separator + title + "_" + id + ".pdf")
        } else {
            file = File(rootValviliaFolderPath)
            file.mkdirs()
            file = File(file, File.separator + title + "_" + id + ".epub")
        }

        // The object key is the full url, the bucket name is left empty
        val observer = transferUtility.download("", url, file)
        // download returns at once and the transfer runs on its own, so doInBackground ends long
        // before the file arrives.
        transferObserverListener(observer, file, id)
    }


    /**
     * A TransferListener class that can listen to a download task and be
     * notified when the status changes.
     */
    private fun transferObserverListener(transferObserver: TransferObserver, file: File, bookId: String) {

        transferObserver.setTransferListener(object : TransferListener {

            /**
             * This method is called when the state of the download changes.
             */
            override fun onStateChanged(id: Int, state: TransferState?) {

                Timber.e("onStateChanges, id = $id, state == ${state?.name}")

                if (state != null && state == TransferState.COMPLETED) {

                    val rootValviliaFolderPath = file.parent

                    // The folder the file was saved in, whatever storage is chosen meanwhile.
                    // Example: Spring_42.pdf is zipped to Spring_42.zip beside it.
                    val targetPath = file.path
                    val destinationFilePath = rootValviliaFolderPath + File.separator + title + "_" + bookId + ".zip"

                    Timber.e("FULL PATH: targetPath = $targetPath, destinationFilePath = $destinationFilePath")

                    // handler runs as zipBook's completion block, after zipping, and always
                    // receives COMPLETED.
                    zipBook(targetPath, destinationFilePath) {
                        handler.invoke(state)
                    }
                } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                    handler.invoke(state)
                }
            }

            /**
             * This method is called while the download is updating.
             */
            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                Timber.e("onProgressChanged, id = $id, bytesCurrent = $bytesCurrent, bytesTotal = $bytesTotal")
            }

            /**
             * This method is called when there is an error in the download.
             */
            override fun onError(id: Int, ex: Exception?) {
                Timber.e("onError, id = $id, ex = ${ex?.message}")
            }
        })
    }
}
