// Stand-in for Twitter Kit's Result (obfuscated b.d.a.a.a.q): the answer in field a.
package b.d.a.a.a;

public class q<T> {
    public final T a;

    public q(T data) {
        this.a = data;
    }
}
