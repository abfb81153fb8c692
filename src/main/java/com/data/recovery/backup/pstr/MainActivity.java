/*
 * Main screen. When a network is available, it loads a banner into frame_banner and advances the
 * full-screen ad counter through BannerAndFullAD's static helpers. Back opens MoreApps and
 * finishes this screen.
 */
package com.data.recovery.backup.pstr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (BannerAndFullAD.isNetworkAvailable(this)) {
            BannerAndFullAD.LoadBannerAd(findViewById(R.id.frame_banner), this);
            BannerAndFullAD.loadFullScreenAdByCounter(this);
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), MoreApps.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // BannerAndFullAD holds the banner in static fields, so only the activity whose context
        // owns that banner destroys and clears it. A banner created by a newer activity is left
        // alone.
        if (BannerAndFullAD.adView != null && BannerAndFullAD.adView.getContext() == this) {
            BannerAndFullAD.adView.destroy();
            BannerAndFullAD.adView = null;
            BannerAndFullAD.bannerHandler = null;
        }
        super.onDestroy();
    }
}
