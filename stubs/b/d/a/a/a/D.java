// Stand-in for Twitter Kit's TwitterCore (obfuscated b.d.a.a.a.D): f() the instance, g() its sessions.
package b.d.a.a.a;

public class D {
    private static final D instance = new D();
    private final Sessions sessions = new Sessions();

    public static D f() {
        return instance;
    }

    public Sessions g() {
        return sessions;
    }

    /** The session manager: a(session) makes it active, b() returns the active one. */
    public static class Sessions {
        private G active;

        public void a(G session) {
            active = session;
        }

        public G b() {
            return active;
        }
    }
}
