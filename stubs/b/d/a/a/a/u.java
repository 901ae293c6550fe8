// Stand-in for Twitter Kit's TwitterApiClient (obfuscated b.d.a.a.a.u): no Twitter API here. A
// service's calls are answered from the session: users/show gives the session's own user, any
// other request fails with E.
package b.d.a.a.a;

import b.d.a.a.a.c.l;

import f.b.e_2;
import f.b.r;
import f.b_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class u {
    private final G session;

    public u(G session) {
        this.session = session;
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> (b_2<Object>) callback -> answer(method, args, callback));
    }

    private void answer(Method method, Object[] args, c_2<Object> callback) {
        e_2 get = method.getAnnotation(e_2.class);
        String userId = query(method, args, "user_id");
        if (get != null && get.value().equals("/1.1/users/show.json") && session != null
                && String.valueOf(session.c()).equals(userId)) {
            callback.a(new q<Object>(new l(null, session.d(), null)));
        } else {
            callback.a(new E("No Twitter API here for " + (get == null ? method.getName() : get.value())));
        }
    }

    private static String query(Method method, Object[] args, String name) {
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof r && ((r) annotation).value().equals(name)) {
                    return String.valueOf(args[i]);
                }
            }
        }
        return null;
    }
}
