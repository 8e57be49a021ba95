// Stand-in for the Radaee PDF SDK's asset stream: copies the app's asset to a temporary file.
package com.radaee.util;

import android.content.res.AssetManager;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFAssetStream implements PDFStream {
    private File file;

    public boolean open(AssetManager assets, String name) {
        try (InputStream in = assets.open(name)) {
            File copy = File.createTempFile("asset", ".pdf");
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
