/* Stand-in for the indoor location SDK (com.autonavi.indoor; Wi-Fi/BLE positioning, a device service): its settings. */
package com.autonavi.indoor.constant;

import android.content.Context;

public class Configuration {
    public final Context context;

    private Configuration(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Configuration build() {
            return new Configuration(context);
        }
    }
}
