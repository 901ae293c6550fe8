// Stand-in for Twitter Kit's configuration (obfuscated b.d.a.a.a.A) and its builder A.a_2.
package b.d.a.a.a;

import android.content.Context;

import com.twitter.sdk.android.core.TwitterAuthConfig;

public class A {
    public final Context context;
    public final d_2 logger;
    public final TwitterAuthConfig authConfig;
    public final boolean debug;

    A(Context context, d_2 logger, TwitterAuthConfig authConfig, boolean debug) {
        this.context = context;
        this.logger = logger;
        this.authConfig = authConfig;
        this.debug = debug;
    }

    public static class a_2 {
        private final Context context;
        private d_2 logger;
        private TwitterAuthConfig authConfig;
        private boolean debug;

        public a_2(Context context) {
            this.context = context.getApplicationContext();
        }

        public a_2 a(d_2 logger) {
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

        public A a() {
            return new A(context, logger, authConfig, debug);
        }
    }
}
