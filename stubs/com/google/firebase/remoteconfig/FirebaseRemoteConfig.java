// Stand-in for Firebase Remote Config. Its remote side is this machine: fetchAndActivate takes
// each key from a system property of the same name (for example -Dbase_url=http://localhost:8080/),
// and a key without one keeps its default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        boolean changed = false;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            String remote = System.getProperty(entry.getKey());
            if (remote != null && !remote.equals(entry.getValue())) {
                entry.setValue(remote);
                changed = true;
            }
        }
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }
}
