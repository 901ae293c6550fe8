// Stand-in for Twitter Kit's TwitterSession (obfuscated b.d.a.a.a.G): c() the user id, d() the user name.
package com.twitter.sdk.android.core;

public class TwitterSession {
    private final long userId;
    private final String userName;

    public TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long c() {
        return userId;
    }

    public String d() {
        return userName;
    }
}
