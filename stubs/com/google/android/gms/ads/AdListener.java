/* Stand-in for the mobile ads SDK's ad listener (there is no ad network here). */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Told when an ad fails to load; the stand-in loader never fails. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
