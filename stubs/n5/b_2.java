/*
 * Stand-in for the mobile ads SDK's native ad loader and its builder (the SDK is not served), under the
 * names the app calls. There is no ad network here: loading hands the listener one plain ad, a headline
 * and nothing else.
 */
package n5;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class b_2 {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    private b_2(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        if (listener != null) {
            listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Stand-in ad"));
        }
    }

    public static class a_2 {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 e(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public a_2 g(q5.b_2 options) {
            return this;
        }

        public a_2 f(n5.a_2 adListener) {
            return this;
        }

        public b_2 a() {
            return new b_2(listener);
        }
    }
}
