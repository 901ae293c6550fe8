/*
 * Short aliases of four generated layout ids, so the lock code names them through one class.
 */
package app.lock;

import game.jiujiuliuliu.yule.R;

/**
 * Layout resource ids of the lock screens.
 */
public final class LayoutIds {
    public static final int security_pattern_view_set = R.layout.security_pattern_view_set;
    public static final int security_password_setting = R.layout.security_password_setting;
    public static final int security_password_container = R.layout.security_password_container;
    /**
     * PatternFragment uses this as the layout of its lockout overlay stub.
     */
    public static final int security_myforbidden = R.layout.security_myforbidden;
}
