// Stand-in for Twitter Kit's TwitterCore (obfuscated b.d.a.a.a.D): f() the instance, g() its sessions.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore instance = new TwitterCore();
    private final Sessions sessions = new Sessions();

    public static TwitterCore f() {
        return instance;
    }

    public Sessions g() {
        return sessions;
    }

    /** The session manager: a(session) makes it active, b() returns the active one. */
    public static class Sessions {
        private TwitterSession active;

        public void a(TwitterSession session) {
            active = session;
        }

        public TwitterSession b() {
            return active;
        }
    }
}
