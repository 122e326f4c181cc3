/*
 * Stand-in for the mobile ads SDK's banner view (the SDK is not served): it takes the banner's size,
 * and loading fills it with a plain grey block, as there is no ad network here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import n5.c_2;
import n5.d_2;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(d_2 size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
    }

    public void loadAd(c_2 request) {
        setBackgroundColor(Color.LTGRAY);
    }
}
