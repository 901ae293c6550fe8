// Stand-in for Twitter Kit's TwitterApiClient: no Twitter API here. A service's calls are answered
// from the session: users/show gives the session's own user, any other request fails.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.User;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.mock.Calls;

public class TwitterApiClient {
    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> answer(method, args));
    }

    private Call<Object> answer(Method method, Object[] args) {
        GET get = method.getAnnotation(GET.class);
        String userId = query(method, args, "user_id");
        // Any other lookup fails here, such as a screen_name query or another user's id, where the
        // real users/show would return that user.
        if (get != null && get.value().equals("/1.1/users/show.json") && session != null
                && String.valueOf(session.getUserId()).equals(userId)) {
            // Only the name is set, taken from the session; the real users/show answer also
            // carries the profile image URL.
            return Calls.response(new User(null, session.getUserName(), null));
        } else {
            return Calls.failure(new TwitterException("No Twitter API here for " + (get == null ? method.getName() : get.value())));
        }
    }

    private static String query(Method method, Object[] args, String name) {
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Query && ((Query) annotation).value().equals(name)) {
                    return String.valueOf(args[i]);
                }
            }
        }
        return null;
    }
}
