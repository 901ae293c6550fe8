// Stand-in for Twitter Kit's User model (obfuscated b.d.a.a.a.c.l): a email, b name, c profile image URL.
package com.twitter.sdk.android.core.models;

public class User {
    public final String a;
    public final String b;
    public final String c;

    public User(String email, String name, String profileImageUrl) {
        this.a = email;
        this.b = name;
        this.c = profileImageUrl;
    }
}
