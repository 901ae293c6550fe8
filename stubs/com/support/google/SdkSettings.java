// Stand-in for the SDK's settings (com.support.google.SdkSettings): no settings server; the app id
// is the package name and no modules are configured.
package com.support.google;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SdkSettings {
    private static final SdkSettings instance = new SdkSettings();
    public static final Map<String, Integer> moduleStates = new HashMap<>();

    public String appId;
    public String shareContent;
    public String remoteConfigSettings;
    public final ArrayList<ModuleEntry> modules = new ArrayList<>();

    public static SdkSettings getInstance() {
        return instance;
    }

    public void load(Context context) {
        appId = context.getPackageName();
    }

    public static class ModuleEntry {
        public String name;
    }

    public static class ConsentConfig {
        public String publisherId;
        public String privacyUrl;
    }
}
