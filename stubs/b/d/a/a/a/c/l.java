// Stand-in for Twitter Kit's User model (obfuscated b.d.a.a.a.c.l): a email, b name, c profile image URL.
package b.d.a.a.a.c;

public class l {
    public final String a;
    public final String b;
    public final String c;

    public l(String email, String name, String profileImageUrl) {
        this.a = email;
        this.b = name;
        this.c = profileImageUrl;
    }
}
