/*
 * Robolectric tests of MainActivity and the static BannerAndFullAD helpers it calls. The ad views
 * report loading by posting to the main looper, so most tests idle that looper before asserting.
 * Dialogs recorded by ShadowDialog count as shown interstitials.
 */
package com.data.recovery.backup.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Setup runs onCreate, which already loads a banner and makes one counter call. The looper is
     * idled to run those posted callbacks, then CC.startAd is set to 0 and the dialog record is
     * cleared, so later counts come only from the test's own calls.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        CC.startAd = 0;
        ShadowDialog.reset();
        return activity;
    }

    @Test
    public void bannerFrameShowsOnceTheAdLoads() {
        // Uses a bare setup without start(). The banner view must end up as the frame's first
        // child, with the frame visible.
        FrameLayout frame = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.frame_banner);
        assertTrue(frame.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, frame.getVisibility());
    }

    @Test
    public void counterShowsOneInterstitialByTheFifthCall() {
        MainActivity activity = start();
        // Three calls, each followed by idling, must show no dialog. Two more calls make five, and
        // exactly one dialog must have appeared by then.
        for (int call = 1; call <= 3; call++) {
            BannerAndFullAD.loadFullScreenAdByCounter(activity);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        BannerAndFullAD.loadFullScreenAdByCounter(activity);
        BannerAndFullAD.loadFullScreenAdByCounter(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void fullScreenAdShowsOnceLoaded() {
        MainActivity activity = start();
        // The zero-dialog check before idling proves the ad is not shown until the load callback
        // posted to the main looper has run.
        BannerAndFullAD.loadFullScreenAd(activity);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void networkIsAvailableOnlyWhenConnected() {
        MainActivity activity = start();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected active network, so the first check expects true.
        assertTrue(BannerAndFullAD.isNetworkAvailable(activity));
        // An active network reported as disconnected must count as unavailable. Having no active
        // network at all (null) must count as unavailable too.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(BannerAndFullAD.isNetworkAvailable(activity));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(BannerAndFullAD.isNetworkAvailable(activity));
    }

    @Test
    public void backOpensMoreApps() {
        MainActivity activity = start();
        activity.onBackPressed();
        // Back must start MoreApps, matched by class name, and also finish this activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreApps.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
