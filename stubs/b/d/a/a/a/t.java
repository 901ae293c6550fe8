// Stand-in for Twitter Kit's entry point (obfuscated b.d.a.a.a.t): t.b(config) initializes it.
package b.d.a.a.a;

public class t {
    static A config;

    public static void b(A a) {
        config = a;
        if (a.logger != null) {
            a.logger.a("Twitter initialized, debug " + a.debug);
        }
    }
}
