// Stand-in for Twitter Kit's TwitterException (obfuscated b.d.a.a.a.E).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
