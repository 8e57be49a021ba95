// Stand-in for the Radaee PDF SDK's global state (a renderer that isn't rebuilt here): Init keeps
// nothing; pages are rendered by Android's PdfRenderer, with no cache.
package com.radaee.pdf;

import android.content.Context;

public class Global {
    public static boolean cacheEnabled = false;
    public static boolean Init(Context context) {
        return true;
    }
}
