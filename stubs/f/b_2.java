// Stand-in for a Retrofit call (obfuscated f.b): a(callback) runs it and answers the callback.
package f;

import com.twitter.sdk.android.core.Callback;

public interface b_2<T> {
    void a(Callback<T> callback);
}
