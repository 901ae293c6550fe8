// Stand-in for Twitter Kit's TwitterException (obfuscated b.d.a.a.a.E).
package b.d.a.a.a;

public class E extends RuntimeException {
    public E(String message) {
        super(message);
    }
}
