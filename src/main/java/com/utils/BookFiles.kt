/*
 * A downloaded issue is kept packed as <name>.zip beside its file; the reader unpacks it into a
 * folder of its own under the temporary books folder and reads it there. The temporary files and
 * folders are cleared whenever the app comes to the foreground or leaves it.
 */
package com.utils

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

private const val TEMP_BOOKS = "books"

/**
 * The temporary books folder in the app's cache (Android's java.io.tmpdir when no context is given).
 */
fun tempBooksFolder(context: Context? = null): File =
    File(context?.cacheDir ?: File(System.getProperty("java.io.tmpdir")!!), TEMP_BOOKS)

/**
 * Packs the file at targetPath into the zip at destinationFilePath, then calls done.
 */
fun zipBook(targetPath: String, destinationFilePath: String, done: () -> Unit) {
    val target = File(targetPath)
    ZipOutputStream(FileOutputStream(destinationFilePath)).use { zip ->
        zip.putNextEntry(ZipEntry(target.name))
        FileInputStream(target).use { it.copyTo(zip) }
        zip.closeEntry()
    }
    done()
}

/**
 * Unpacks the zip into a folder named like it under the temporary books folder and gives the path
 * of the first file in it; onError gets the message when the zip can't be read.
 */
fun unzipBook(context: Context, zipPath: String, onOpen: (String) -> Unit, onError: (String) -> Unit) {
    try {
        val folder = File(tempBooksFolder(context), File(zipPath).nameWithoutExtension)
        folder.mkdirs()
        var first: File? = null
        ZipInputStream(FileInputStream(zipPath)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val file = File(folder, File(entry.name).name)
                if (!entry.isDirectory) {
                    FileOutputStream(file).use { zip.copyTo(it) }
                    if (first == null) first = file
                }
                entry = zip.nextEntry
            }
        }
        first?.let { onOpen(it.absolutePath) } ?: onError("The issue is empty.")
    } catch (e: Exception) {
        onError(e.message ?: "The issue can't be opened.")
    }
}

/**
 * Deletes the unpacked issues' files.
 */
fun clearTempBooksFiles(context: Context? = null) {
    tempBooksFolder(context).walkBottomUp().filter { it.isFile }.forEach { it.delete() }
}

/**
 * Deletes the unpacked issues' folders, once their files are gone.
 */
fun clearTempDirectories(context: Context? = null) {
    tempBooksFolder(context).listFiles()?.filter { it.isDirectory }?.forEach { it.deleteRecursively() }
}
