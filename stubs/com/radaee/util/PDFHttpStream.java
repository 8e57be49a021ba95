// Stand-in for the Radaee PDF SDK's HTTP stream: downloads the document to a temporary file.
package com.radaee.util;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

public class PDFHttpStream implements PDFStream {
    private File file;

    public boolean open(String url) {
        try (InputStream in = new URL(url).openStream()) {
            file = PDFStream.copyToTempFile(in, "http");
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
