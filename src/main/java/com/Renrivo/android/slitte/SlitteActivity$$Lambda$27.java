package com.Renrivo.android.slitte;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that delegates every request to the activity's onIntercept.
 */
final /* synthetic */ class SlitteActivity$$Lambda$27 implements Interceptor {
    private final SlitteActivity arg$1;

    private SlitteActivity$$Lambda$27(SlitteActivity slitteActivity) {
        this.arg$1 = slitteActivity;
    }

    public static Interceptor lambdaFactory$(SlitteActivity slitteActivity) {
        return new SlitteActivity$$Lambda$27(slitteActivity);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            return this.arg$1.onIntercept(chain);
        } catch (Throwable thrown) {
            // Rethrows unchanged, so an IOException from the chain reaches OkHttp as itself rather
            // than wrapped in another exception.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
