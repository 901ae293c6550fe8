// Stand-in for the SDK's remote config base (com.support.google.RemoteConfig); no module provides one here.
package com.support.google;

import android.content.Context;

public abstract class RemoteConfig {
    public abstract void create(Context context, String settings);
}
