// Stand-in for the SDK's server-extra fetcher (com.support.google.ServerExtraFetcher): there is no
// server, so every fetch is answered as untouched with no referer.
package com.support.google;

public class ServerExtraFetcher {
    private static final ServerExtraFetcher instance = new ServerExtraFetcher();

    public interface Callback {
        void onUntouched(String referer);

        void onFailure(String referer);

        void onSuccess(String referer);
    }

    public static ServerExtraFetcher getInstance() {
        return instance;
    }

    public void fetch(Callback callback) {
        callback.onUntouched(null);
    }
}
