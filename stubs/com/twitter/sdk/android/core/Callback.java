// Stand-in for Twitter Kit's Callback (obfuscated b.d.a.a.a.c): a(result) on success, a(error) on failure.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void a(Result<T> result);

    public abstract void a(TwitterException error);
}
