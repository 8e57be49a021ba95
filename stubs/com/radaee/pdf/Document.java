// Stand-in for the Radaee PDF SDK's Document: it opens the file (or stream) it is given and reports
// its page count, the page objects that the PDF holds; Android's PdfRenderer renders its pages where
// it runs (not under Robolectric). Open answers 0 when the file opened, -10 when it can't be read and
// -3 when it is no PDF.
package com.radaee.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import com.radaee.util.PDFStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Document {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    PdfRenderer renderer;
    private int pageCount = -1;

    public int Open(String path, String password) {
        Close();
        File file = new File(path);
        if (!file.canRead()) return -10;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) return -3;
            Matcher pages = PAGE.matcher(text);
            pageCount = 0;
            while (pages.find()) pageCount++;
        } catch (IOException e) {
            return -10;
        }
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException | LinkageError e) {
            renderer = null;
        }
        return 0;
    }

    public int OpenStream(PDFStream stream, String password) {
        return stream.getFile() == null ? -10 : Open(stream.getFile().getPath(), password);
    }

    public int OpenStream(String name, PDFStream stream, String password) {
        return OpenStream(stream, password);
    }

    public boolean IsOpened() {
        return pageCount >= 0;
    }

    public int GetPageCount() {
        return Math.max(pageCount, 0);
    }

    public PdfRenderer getRenderer() {
        return renderer;
    }

    public void Close() {
        if (renderer != null) renderer.close();
        renderer = null;
        pageCount = -1;
    }
}
