/*
 * Coroutine body that sends one load request through ApiService, started on the IO dispatcher by
 * the profile logout click. invoke builds a fresh instance and calls invokeSuspend on it directly,
 * so the request runs on the dispatching thread and blocks it until the response comes back. Any
 * error, including a null user or token, is caught inside the body, which returns Unit in every
 * case.
 */
package app.handlers;

import app.ads2.ApiClient;
import app.ads2.ApiService;
import app.ads2.TokenInterceptor;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.pellenex.livecricketmatch.models.User;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.ResultKt;
import kotlin.Unit;

import okhttp3.OkHttpClient;

import kotlin.coroutines.Continuation;

/**
 * Suspend body started at logout. It uses the shared Retrofit client, or one of its own with the
 * user's token if none exists, to send the load request.
 */
@DebugMetadata(c = "com.pellenex.livecricketmatch.ProfileActivity$onCreate$1$5$1", f = "ProfileActivity.kt", l = {}, m = "invokeSuspend")
public final class ApiInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Read inside the try block, so a null user ends in the catch rather than escaping the
    // coroutine.
    public final User user;

    @Override
    public Object invoke(Object o, Object o1) {
        // The first argument is ignored and the second is used as the continuation. The new
        // instance's body runs at once, and Unit is returned whatever it did.
        ApiInitCoroutine clazz = new ApiInitCoroutine(user, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        clazz.invokeSuspend(unit);
        return unit;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any request work
        // starts.
        ResultKt.throwOnFailure(obj);
        User currentUser = user;
        try {
            String token = currentUser.getToken();
            // A null token throws here, and the catch below absorbs it, so no request is sent.
            Intrinsics.checkNotNullParameter(token, "token");
            // The shared instance is read once, as logout clears it on the main thread; without
            // one, a client with the user's token is built for this request alone.
            Retrofit retrofit = ApiClient.retrofit;
            if (retrofit == null) {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TokenInterceptor tokenInterceptor = new TokenInterceptor(token);
                clientBuilder.addInterceptor(tokenInterceptor);
                OkHttpClient client = clientBuilder.build();
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                // Each fallback build creates its own OkHttp client and Gson converter against
                // ApiClient.BASE_URL, and neither is kept after the request.
                retrofitBuilder.baseUrl(ApiClient.BASE_URL);
                Gson gson = new Gson();
                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                retrofitBuilder.addConverterFactory(converterFactory);
                retrofitBuilder.callFactory(client);
                retrofit = retrofitBuilder.build();
            }
            Intrinsics.checkNotNull(retrofit);
            // execute() sends the call synchronously on the current thread, and the response is
            // discarded.
            retrofit.create(ApiService.class).load().execute();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        // Unit is returned whether the request completed or threw.
        return Unit.INSTANCE;
    }
    // Gives the coroutine machinery a fresh instance bound to the given continuation; the value in
    // obj is not used.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApiInitCoroutine(user, (Continuation) continuation);
    }

    // Arity 2 is passed to SuspendLambda to match Function2.
    public ApiInitCoroutine(User user, Continuation<? super ApiInitCoroutine> cont) {
        super(2, (Continuation) cont);
        this.user = user;
    }
}
