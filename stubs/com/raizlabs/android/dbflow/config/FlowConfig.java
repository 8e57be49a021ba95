// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

public class FlowConfig {
    final Context context;

    FlowConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public FlowConfig build() {
            return new FlowConfig(context);
        }
    }
}
