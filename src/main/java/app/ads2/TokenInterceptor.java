/*
 * Adds the token header to each request before it is sent.
 */
package app.ads2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Signs every request of the signed-in client with the user's token.
 */
public final class TokenInterceptor implements Interceptor {
    public final String token;

    public TokenInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Authorization header already present; token abc gives "Bearer
        // abc".
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
