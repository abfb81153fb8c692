/*
 * Puts AdMob ads on screen: a banner is added to a caller-supplied FrameLayout, and interstitial
 * ads are requested and shown as soon as they finish loading. The three static fields hold only
 * the most recent banner, handler and interstitial, so each call replaces the references from the
 * previous one. The frame becomes visible only when the banner handler gets message 121, and the
 * banner listener is handed that handler. The counter variant reads and resets the shared counter
 * in CC, so only some of its calls request an interstitial.
 */
package com.data.recovery.backup.pstr;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class BannerAndFullAD {

	static AdView adView;
    static  Handler bannerHandler;
    static InterstitialAd interstitialAd;

    public static void LoadBannerAd(final FrameLayout frame, final Context context)
    {
        // Handler(Callback) binds to the calling thread's Looper, so this method must be called
        // from a thread that has one, such as the UI thread.
        bannerHandler = new Handler(new Handler.Callback() {
    	    public boolean handleMessage(Message msg) {


    	    	switch (msg.what) {
				// Only code 121 reveals the frame; any other message leaves it as it is, and
				// returning false lets the handler's own handleMessage run too.
				case 121:
					frame.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}

    	        return false;
    	      }
    	    });




	    	 adView=new AdView(context);
	    	 adView.setAdUnitId(context.getResources().getString(R.string.admob_banner));
	    	 // SMART_BANNER makes the banner as wide as the screen, with a height that depends on
	    	 // the device.
	    	 adView.setAdSize(AdSize.SMART_BANNER);
	    	 adView.setAdListener(new BannerAdListner(context,bannerHandler));
	    	 FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
		                FrameLayout.LayoutParams.WRAP_CONTENT,
		                FrameLayout.LayoutParams.WRAP_CONTENT,
		                Gravity.CENTER_HORIZONTAL);
	    	 // Each call adds another AdView to the frame; the earlier one stays in the layout,
	    	 // but the static field now points only at the new one.
	    	 frame.addView(adView, adParams);
	    	 AdRequest adRequest = new AdRequest.Builder().build();

	    	 adView.loadAd(adRequest);
	    	 System.out.println("admob called");
} 
    /**
     * Returns false when there is no active network (getActiveNetworkInfo returns null) or when
     * that network is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = conn.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            return true;
        }
        return false;
    }
    
    public static void loadFullScreenAd(final Context context)
    {
    	interstitialAd = new InterstitialAd(context);
	    interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_intersitials));
	    AdRequest adRequest = new AdRequest.Builder().build();

	    interstitialAd.loadAd(adRequest);
	    // The listener shows the ad the moment it loads, so the interstitial appears without any
	    // further call from the caller.
	    interstitialAd.setAdListener(new FullAdListener(context) {
             @Override
             public void onAdLoaded() {
                 super.onAdLoaded();  
                
                 // The isLoaded check guards show() in case the ad is not ready when the callback
                 // runs.
                 if (interstitialAd.isLoaded()) {
                     interstitialAd.show();
                 }
             }
            
             @Override
             public void onAdFailedToLoad(int errorCode) {
                 super.onAdFailedToLoad(errorCode);
             }
         });
    }
    
    public static void loadFullScreenAdByCounter(final Context context)
    {
    	// Every call counts up, whether or not an ad is requested.
    	++CC.startAd;
		// With minBig 4 and maxBig 5, call 4 fires only if randInt returns 4, which happens half
		// the time; otherwise call 5 always fires because it equals maxBig. The counter is then
		// reset, so an ad comes every 4 or 5 calls.
		if (CC.startAd == CC.maxBig || CC.startAd == CC.randInt(CC.minBig, CC.maxBig)) {

			CC.startAd = 0;
            
        
	    	interstitialAd = new InterstitialAd(context);
		    interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_intersitials));
		    AdRequest adRequest = new AdRequest.Builder().build();

		    interstitialAd.loadAd(adRequest);
		    interstitialAd.setAdListener(new FullAdListener(context) {
	             @Override
	             public void onAdLoaded() {
	                 super.onAdLoaded();  
	                
	                 if (interstitialAd.isLoaded()) {
	                     interstitialAd.show();
	                 }
	             }
	            
	             @Override
	             public void onAdFailedToLoad(int errorCode) {
	                 super.onAdFailedToLoad(errorCode);
	             }
	         });
        }
		
    }
}
