// Stand-in for Twitter Kit's TwitterSession (obfuscated b.d.a.a.a.G): c() the user id, d() the user name.
package b.d.a.a.a;

public class G {
    private final long userId;
    private final String userName;

    public G(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long c() {
        return userId;
    }

    public String d() {
        return userName;
    }
}
