package ads;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the banners into their containers and the interstitial. The interstitial is loaded with the
 * application of the last banner's screen.
 */
public final class AdBannerHelper {
    private static Context appContext;

    public static void loadBanner(LinearLayout container, AdSize adSize) {
        appContext = container.getContext().getApplicationContext();
        AdView adView = new AdView(container.getContext());
        adView.setAdSize(adSize);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void loadInterstitial() {
        new InterstitialAd(appContext).loadAd(new AdRequest.Builder().build());
    }
}
