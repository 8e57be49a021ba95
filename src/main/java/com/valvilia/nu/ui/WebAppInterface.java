package com.valvilia.nu.ui;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class WebAppInterface {
    Context mContext;

    /** Instantiate the interface and set the context */
    WebAppInterface(Context c) {
        mContext = c;
    }

    /** Show a toast from the web page */
    @JavascriptInterface
    public void showToast(String toast) {
        // Toast must be shown on a thread with a Looper; JavaScript calls arrive on a WebView
        // background thread, not the main thread.
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
    }
}
