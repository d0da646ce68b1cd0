/*
 * Hands each OkHttp request chain to the activity's onIntercept, which produces the response;
 * instances are made only through the create factory.
 */
package com.Renrivo.android.slitte;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that delegates every request to the activity's onIntercept.
 */
final class HeaderInterceptor implements Interceptor {
    private final SlitteActivity slitteActivity;

    private HeaderInterceptor(SlitteActivity slitteActivity) {
        this.slitteActivity = slitteActivity;
    }

    public static Interceptor create(SlitteActivity slitteActivity) {
        return new HeaderInterceptor(slitteActivity);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            return this.slitteActivity.onIntercept(chain);
        } catch (Throwable thrown) {
            // Because rethrow always throws, this throw is never reached; it only tells the
            // compiler that the method ends here.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast does nothing at run time
        // and the original throwable keeps its real type.
        throw (T) thrown;
    }
}
