/*
 * Passes a banner's successful load on to the given handler as an empty message with what code
 * 121. Every other callback keeps AdListener's empty default.
 */
package com.data.recovery.backup.pstr;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

public class BannerAdListner extends AdListener {
	private Context mContext;
	private Handler mHandler;

	public BannerAdListner(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;
	}

	@Override
	public void onAdLoaded() {
		mHandler.sendEmptyMessage(121);
	}
}
