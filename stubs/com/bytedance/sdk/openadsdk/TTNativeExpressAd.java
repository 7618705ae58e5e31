package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

import adstub.StubAds;

/** Stand-in for a loaded CSJ banner: a solid green placeholder. */
public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context, String codeId) {
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        // A tap here only logs. CSJ reports clicks to a listener.
        view = StubAds.placeholder(context, 0xFF43A047, height, () -> Log.i("TTNativeExpressAd", "clicked " + codeId));
    }

    public View getExpressAdView() {
        return view;
    }
}
