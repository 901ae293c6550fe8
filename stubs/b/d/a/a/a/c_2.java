// Stand-in for Twitter Kit's Callback (obfuscated b.d.a.a.a.c): a(result) on success, a(error) on failure.
package b.d.a.a.a;

public abstract class c_2<T> {
    public abstract void a(q<T> result);

    public abstract void a(E error);
}
