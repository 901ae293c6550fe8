// Stand-in for Twitter Kit's entry point (obfuscated b.d.a.a.a.t): t.b(config) initializes it.
package com.twitter.sdk.android.core;

public class Twitter {
    static TwitterConfig config;

    public static void b(TwitterConfig a) {
        config = a;
        if (a.logger != null) {
            a.logger.a("Twitter initialized, debug " + a.debug);
        }
    }
}
