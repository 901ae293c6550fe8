// Stand-in for Google Play services (com.google.android.gms.common.api.GoogleApiClient): no Play
// services here; an auto-managed client counts as connected until it is disconnected.
package com.google.android.gms.common.api;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.HashMap;
import java.util.Map;

public class GoogleApiClient {
    public final Context context;
    public final Map<Api<?>, Object> apis = new HashMap<>();
    private boolean connected;

    GoogleApiClient(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Does nothing; the real call stops managing the client's connection.
     */
    public void stopAutoManage(FragmentActivity activity) {
    }

    public void disconnect() {
        connected = false;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final GoogleApiClient client;
        private boolean autoManage;

        public Builder(Context context) {
            client = new GoogleApiClient(context);
        }

        /**
         * The activity and failure listener are ignored, so failures are never reported.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManage = true;
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            client.apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            client.connected = autoManage;
            return client;
        }
    }
}
