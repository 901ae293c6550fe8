// Stand-in for Twitter Kit's TwitterApiClient: no Twitter API here. A service's calls are answered
// from the session: users/show gives the session's own user, any other request fails.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.User;

import f.b.e_2;
import f.b.r;
import f.b_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TwitterApiClient {
    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> (b_2<Object>) callback -> answer(method, args, callback));
    }

    private void answer(Method method, Object[] args, Callback<Object> callback) {
        e_2 get = method.getAnnotation(e_2.class);
        String userId = query(method, args, "user_id");
        if (get != null && get.value().equals("/1.1/users/show.json") && session != null
                && String.valueOf(session.getUserId()).equals(userId)) {
            callback.success(new Result<Object>(new User(null, session.getUserName(), null)));
        } else {
            callback.failure(new TwitterException("No Twitter API here for " + (get == null ? method.getName() : get.value())));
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
