// Stand-in for the Radaee PDF SDK's plug-in callback: there is no host plug-in to tell that the
// reader shows.
package com.radaee.util;

public class RadaeePluginCallback {
    private static final RadaeePluginCallback INSTANCE = new RadaeePluginCallback();

    public static RadaeePluginCallback getInstance() {
        return INSTANCE;
    }

    public void willShowReader() {
    }
}
