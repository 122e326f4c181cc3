/* Stand-in for the mobile ads SDK's interstitial ad (there is no ad network here): there is no ad to load. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
    }
}
