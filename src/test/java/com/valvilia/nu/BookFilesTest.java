/*
 * Checks a round trip through the book file helpers under Robolectric: a small PDF is zipped, then
 * unzipped, and the file at the path passed to the open callback is read back and compared. It
 * then checks that a missing archive reports one error, that clearing the temporary book files
 * removes the unpacked file but keeps its folder, and that clearing the temporary directories
 * removes that folder while the zip stays.
 */
package com.valvilia.nu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.utils.BookFilesKt;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookFilesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aZippedIssueUnpacksForTheReaderAndTheTemporaryFilesAreCleared() throws Exception {
        File pdf = new File(context.getFilesDir(), "Autoblad_101.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 issue".getBytes());
        File zip = new File(context.getFilesDir(), "Autoblad_101.zip");
        List<String> opened = new ArrayList<>();
        List<String> errors = new ArrayList<>();

        BookFilesKt.zipBook(pdf.getPath(), zip.getPath(), () -> Unit.INSTANCE);
        BookFilesKt.unzipBook(context, zip.getPath(), path -> { opened.add(path); return Unit.INSTANCE; }, message -> { errors.add(message); return Unit.INSTANCE; });
        // The first unzip must add no error, so the single error counted below comes from this
        // missing archive.
        BookFilesKt.unzipBook(context, new File(context.getFilesDir(), "missing.zip").getPath(), path -> Unit.INSTANCE, message -> { errors.add(message); return Unit.INSTANCE; });

        assertEquals("%PDF-1.4 issue", new String(Files.readAllBytes(new File(opened.get(0)).toPath())));
        assertEquals(1, errors.size());
        File folder = new File(opened.get(0)).getParentFile();
        BookFilesKt.clearTempBooksFiles(context);
        assertFalse(new File(opened.get(0)).exists());
        // Order matters here: clearTempBooksFiles must leave the folder in place so that
        // clearTempDirectories is shown to remove it.
        assertTrue(folder.exists());
        BookFilesKt.clearTempDirectories(context);
        assertFalse(folder.exists());
        assertTrue(zip.exists());
    }
}
