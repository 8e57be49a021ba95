// Stand-in for the Radaee PDF SDK's document streams: each one lands in a local file that the
// Document opens.
package com.radaee.util;

import java.io.File;

public interface PDFStream {
    File getFile();
}
