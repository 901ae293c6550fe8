// Stand-in for Twitter Kit's TwitterCore: the instance and its session manager.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static final TwitterCore instance = new TwitterCore();
    private final Sessions sessions = new Sessions();

    /**
     * Works before Twitter.initialize, where Twitter Kit throws an IllegalStateException.
     */
    public static TwitterCore getInstance() {
        return instance;
    }

    public Sessions getSessionManager() {
        return sessions;
    }

    /** The session manager: setActiveSession makes a session active, getActiveSession returns it. */
    public static class Sessions {
        private TwitterSession active;

        public void setActiveSession(TwitterSession session) {
            active = session;
        }

        public TwitterSession getActiveSession() {
            return active;
        }
    }
}
