// Stand-in for the Radaee PDF SDK's Document over Android's PdfRenderer: it opens the file (or
// stream) it is given and reports its page count. Open answers 0 when the file opened, -10 when it
// can't be read and -3 when it is no PDF.
package com.radaee.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import com.radaee.util.PDFStream;
import java.io.File;
import java.io.IOException;

public class Document {
    PdfRenderer renderer;

    public int Open(String path, String password) {
        Close();
        File file = new File(path);
        if (!file.canRead()) return -10;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            return 0;
        } catch (IOException | RuntimeException e) {
            return -3;
        }
    }

    public int OpenStream(PDFStream stream, String password) {
        return stream.getFile() == null ? -10 : Open(stream.getFile().getPath(), password);
    }

    public int OpenStream(String name, PDFStream stream, String password) {
        return OpenStream(stream, password);
    }

    public boolean IsOpened() {
        return renderer != null;
    }

    public int GetPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    public PdfRenderer getRenderer() {
        return renderer;
    }

    public void Close() {
        if (renderer != null) renderer.close();
        renderer = null;
    }
}
