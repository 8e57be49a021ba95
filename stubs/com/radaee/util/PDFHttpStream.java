// Stand-in for the Radaee PDF SDK's HTTP stream: downloads the document to a temporary file.
package com.radaee.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class PDFHttpStream implements PDFStream {
    private File file;

    public boolean open(String url) {
        try (InputStream in = new URL(url).openStream()) {
            File copy = File.createTempFile("http", ".pdf");
            try (OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            file = copy;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public File getFile() {
        return file;
    }
}
