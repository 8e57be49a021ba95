package com.valvilia.nu.utils.extensions

import android.content.Context
import android.net.Uri
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.valvilia.nu.data.network.response.MagazineUrlResponse
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.data.repository.DownloadMagazineAsync
import timber.log.Timber

/**
 * Downloads a magazine by checking if it has a PDF or EPUB url.
 * @param context - a given context used for initializing the download file.
 * @param id - the id of the magazine which has to be downloaded.
 * @param title - the title of the magazine which will be used as the pdf or epub file name.
 * @param prefs - the shared preferences.
 * @param close - function which closes the parent element.
 * @param msg - function showing various messages concerning the downloads.
 */
fun MagazineUrlResponse.downloadMagazine(
    context: Context,
    id: String,
    title: String,
    prefs: PreferenceManager,
    close: () -> Unit,
    msg: (String) -> Unit
) {

    Timber.e("getMagazineUrl = pdf url = $pdf_url, epub url = $epub_url")

    // Take either the pdf_url or the epub_url, for creating an encoded path
    // used in order to check the magazine name for the download process.
    var encodedUrl = ""
    val domainUrl: String
    if (!pdf_url.isNullOrEmpty()) {
        val uri = Uri.parse(pdf_url)
        encodedUrl = uri.encodedPath ?: pdf_url
        domainUrl = "${uri.scheme}://${uri.authority}"
    } else if (!epub_url.isNullOrEmpty()) {
        val uri = Uri.parse(epub_url)
        encodedUrl = uri.encodedPath ?: epub_url
        domainUrl = "${uri.scheme}://${uri.authority}"
    } else
        domainUrl = ""
    val bucketName = encodedUrl.drop(1) // The bucket name should be without the "/".

    if (bucketName.isNotEmpty()) {
        DownloadMagazineAsync(
            context,
            id,
            bucketName,
            title,
            domainUrl,
            prefs,
            !pdf_url.isNullOrEmpty()
        ) { downloadState: TransferState ->
            when (downloadState) {
                TransferState.CANCELED,
                TransferState.FAILED -> msg("Unable to download magazine.")
                TransferState.COMPLETED,
                TransferState.PAUSED,
                TransferState.PENDING_CANCEL,
                TransferState.PENDING_PAUSE,
                TransferState.PENDING_NETWORK_DISCONNECT -> close()
                else -> {}
            }
        }
    } else msg("No url was found. Unable to download magazine.")
}
