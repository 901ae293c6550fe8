// Stand-in for Twitter Kit's configuration (obfuscated b.d.a.a.a.A) and its builder A.a_2.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {
    public final Context context;
    public final DefaultLogger logger;
    public final TwitterAuthConfig authConfig;
    public final boolean debug;

    TwitterConfig(Context context, DefaultLogger logger, TwitterAuthConfig authConfig, boolean debug) {
        this.context = context;
        this.logger = logger;
        this.authConfig = authConfig;
        this.debug = debug;
    }

    public static class a_2 {
        private final Context context;
        private DefaultLogger logger;
        private TwitterAuthConfig authConfig;
        private boolean debug;

        public a_2(Context context) {
            this.context = context.getApplicationContext();
        }

        public a_2 a(DefaultLogger logger) {
            this.logger = logger;
            return this;
        }

        public a_2 a(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public a_2 a(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig a() {
            return new TwitterConfig(context, logger, authConfig, debug);
        }
    }
}
