// Stand-in for the Radaee PDF SDK's asset stream: copies the app's asset to a temporary file.
package com.radaee.util;

import android.content.res.AssetManager;
import java.io.File;
import java.io.InputStream;

public class PDFAssetStream implements PDFStream {
    private File file;

    public boolean open(AssetManager assets, String name) {
        try (InputStream in = assets.open(name)) {
            file = PDFStream.copyToTempFile(in, "asset");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void close() {
        if (file != null) file.delete();
        file = null;
    }

    @Override
    public File getFile() {
        return file;
    }
}
