// Stand-in for a Retrofit call (obfuscated f.b): a(callback) runs it and answers the callback.
package f;

import b.d.a.a.a.c_2;

public interface b_2<T> {
    void a(c_2<T> callback);
}
