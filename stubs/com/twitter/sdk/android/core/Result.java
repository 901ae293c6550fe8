// Stand-in for Twitter Kit's Result (obfuscated b.d.a.a.a.q): the answer in field a.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T a;

    public Result(T data) {
        this.a = data;
    }
}
