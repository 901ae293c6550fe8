// Stand-in for Twitter Kit's Twitter: Twitter.initialize(config) sets it up.
package com.twitter.sdk.android.core;

public class Twitter {
    static TwitterConfig config;

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
        if (config.logger != null) {
            config.logger.i("Twitter", "Twitter initialized, debug " + config.debug);
        }
    }
}
