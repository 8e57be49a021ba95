// Stand-in for the Radaee PDF SDK's document streams: each one lands in a local file that the
// Document opens.
package com.radaee.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public interface PDFStream {
    File getFile();

    /**
     * Copies the stream to a new temporary file and gives that file.
     */
    static File copyToTempFile(InputStream in, String prefix) throws IOException {
        File copy = File.createTempFile(prefix, ".pdf");
        Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return copy;
    }
}
