// Stand-in for the SDK's server-extra listener (com.support.google.ServerExtraListener).
package com.support.google;

public interface ServerExtraListener {
    void onReceiveServerExtra(String referer);
}
