package ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import n5.c_2;
import n5.d_2;

/**
 * Loads the banners into their containers and the interstitial. The interstitial is loaded with the
 * application of the last banner's screen.
 */
public final class AdBannerHelper {
    private static Context appContext;

    public static void loadBanner(LinearLayout container, d_2 adSize) {
        appContext = container.getContext().getApplicationContext();
        AdView adView = new AdView(container.getContext());
        adView.setAdSize(adSize);
        container.addView(adView);
        adView.loadAd(new c_2.a_2().d());
    }

    public static void loadInterstitial() {
        new InterstitialAd(appContext).loadAd(new c_2.a_2().d());
    }
}
