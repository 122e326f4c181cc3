/* Stand-in for the mobile ads SDK's interstitial ad (the SDK is not served): there is no ad to load. */
package com.google.android.gms.ads;

import android.content.Context;

import n5.c_2;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(c_2 request) {
    }
}
