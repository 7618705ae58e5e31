/*
 * Tests how page events drive the TopOn splash, banner, interstitial and rewarded video, plus a
 * CSJ rewarded video. Ad loads finish only when the main looper runs, so the tests call idle to
 * let pending loads complete. Shows and clicks are counted through the Tracking log lines, which
 * carry the ad source id and the placement id. Setting StubAds.failCode before launch makes the
 * loads started at launch fail.
 */
package com.ixlelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;
import com.bwyxa.mmsx.R;

import java.time.Duration;

import org.junit.Test;

import adstub.StubAds;

public class TopOnTest extends LaunchedTest {
    /**
     * The exact script the page callback receives, with the result quoted by JSONObject.quote.
     */
    static final String SUCCESS = "java2JsEvent(\"playADSuccess\")";
    static final String FAILED = "java2JsEvent(\"playADFailed\")";

    @Test
    public void splashShowsOnceLoadedAndItsCloseWordClearsIt() {
        launch();
        ViewGroup splash = (ViewGroup) activity.findViewById(R.id.toponTextView).getParent();
        // Two children: the orange placeholder inserted at index 0 and the close word already in
        // the layout. The test expects the splash to be shown by the time launch returns.
        assertEquals(2, splash.getChildCount());
        assertEquals(1, logged("Tracking", "setAdShow stub b60ed2a9bca31a 1"));
        splash.getChildAt(0).performClick();
        assertEquals(1, logged("Tracking", "setAdClick stub b60ed2a9bca31a"));
        activity.findViewById(R.id.toponTextView).performClick();
        assertEquals(0, splash.getChildCount());
    }

    @Test
    public void splashEndingByItselfClearsIt() {
        launch();
        // Five seconds matches the 5000 ms dismissal delay. Afterwards only the WebView and the
        // banner container are left in content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(activity.findViewById(R.id.toponTextView));
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void splashWithNoFillIsCleared() {
        // Set before launch, so the splash load fails with no fill and the splash layer is
        // removed.
        StubAds.failCode = "3001";
        launch();
        assertNull(activity.findViewById(R.id.toponTextView));
    }

    @Test
    public void bannerShowsClosesAndComesBack() {
        launch();
        // Child 1 of content is the bottom banner container that follows the WebView.
        ViewGroup bottom = (ViewGroup) content.getChildAt(1);
        sendEvent("showBanner");
        idle();
        ATBannerView banner = (ATBannerView) bottom.getChildAt(0);
        // The loaded banner holds its placeholder and its close word.
        assertEquals(2, banner.getChildCount());
        banner.getChildAt(0).performClick();
        assertEquals(1, logged("Tracking", "setAdClick stub b60ed2a9c7fb5c"));
        sendEvent("closeBanner");
        assertEquals(0, bottom.getChildCount());
        sendEvent("showBanner");
        idle();
        ((ViewGroup) bottom.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, bottom.getChildCount());
        sendEvent("showBanner");
        idle();
        assertEquals(2, ((ViewGroup) bottom.getChildAt(0)).getChildCount());
        assertEquals(4, logged("Tracking", "setAdShow stub b60ed2a9c7fb5c 1"));
    }

    @Test
    public void interstitialShowsAndTheNextOneLoadsAfterClose() {
        launch();
        sendEvent("showChaPing");
        // An immediate second request finds no ready ad, so the show count stays at 1 until idle
        // lets the next load finish.
        sendEvent("showChaPing");
        assertEquals(1, logged("Tracking", "setAdShow stub b60ed2a9b7b33a 1"));
        idle();
        sendEvent("showChaPing");
        assertEquals(2, logged("Tracking", "setAdShow stub b60ed2a9b7b33a 1"));
    }

    @Test
    public void rewardedVideoSendsSuccessAndShowsOnceLoadedWhenNotReady() {
        launch();
        // The ad loaded at launch is ready, so this request succeeds without idling.
        sendEvent("showvideoAD");
        assertEquals(SUCCESS, webView.getLastEvaluatedJavascript());
        // The ad has just been used and is not ready, so this show waits for the reload. After
        // idle it plays, which brings the count to 2.
        sendEvent("showvideoAD");
        assertEquals(1, logged("Tracking", "setAdShow stub b60ed2a9c2f8e6 1"));
        idle();
        assertEquals(2, logged("Tracking", "setAdShow stub b60ed2a9c2f8e6 1"));
    }

    @Test
    public void rewardedVideoLoadFailureSendsFailedUnless4004() {
        // 4004 during launch makes the loads started at launch fail. Then 5000 must give
        // playADFailed, while 4004 must still give playADSuccess.
        StubAds.failCode = "4004";
        launch();
        StubAds.failCode = "5000";
        sendEvent("showvideoAD");
        idle();
        assertEquals(FAILED, webView.getLastEvaluatedJavascript());
        StubAds.failCode = "4004";
        sendEvent("showvideoAD");
        idle();
        assertEquals(SUCCESS, webView.getLastEvaluatedJavascript());
    }

    @Test
    public void csjRewardedViewSendsSuccess() {
        launch();
        // Built directly, outside the page flow. After idle the rewarded ad loads, verifies and
        // closes, which must send playADSuccess.
        new CsjAd(activity).showRewardAd();
        idle();
        assertEquals(SUCCESS, webView.getLastEvaluatedJavascript());
    }
}
