/*
 * Holds static state that the activities and ad helpers share: screen size fields, the catalog URL
 * and JSON keys, the cached more-apps list with its fetch flag, and the interstitial counter
 * bounds. It also has a helper that returns random integers.
 */
package com.data.recovery.backup.pstr;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class CC {

	public static int height,width;
	public static boolean gcmflag=true;
	/**
	 * Read from the system property "catalog.url", falling back to the default. It is the prefix
	 * for json.php and for every logo path.
	 */
	final static public String BASE_URL=System.getProperty("catalog.url", "http://apps-catalog.example/Moreapps/");
	final static public String TAG_ARRAY	= "frontlink";
	final static public String TAG_KEY_CATEGORY	= "categoryName";
	final static public String TAG_VALUE_CATEGORY = "ExampleStudio";
	public static int splashTotal=0;
	public static int moreTotal=0;
	public static int temp=0;

	public static boolean needsFetch=true;

	public static ArrayList<MoreAppData> liveMoreAppDatas = null;
	public static ArrayList<String> splashIMG = null;
	public static ArrayList<String> moreId = null;
	public static ArrayList<String> moreIMG = null;
	public static boolean flag1 = true;
	public static boolean flag2 = true;
	public static boolean flag3 = true;
	public static boolean flag4 = true;

	
	/**
	 * Counts calls to loadFullScreenAdByCounter and goes back to 0 each time an interstitial is
	 * requested.
	 */
	public static int startAd = 0;
	public static int minBig = 4;
	public static int maxBig = 5;
	public static int counter = 0;
	
	
	/**
	 * The result lies in [min, max] inclusive: min 4, max 5 gives nextInt(2) + 4, which is 4 or 5.
	 * If max < min, nextInt gets a bound that is not positive and throws IllegalArgumentException.
	 */
	public static int randInt(int min, int max) {

	    Random rand = new Random();

	    // nextInt is normally exclusive of the top value,
	    // so add 1 to make it inclusive
	    int randomNum = rand.nextInt((max - min) + 1) + min;

	   Log.d(" random value", randomNum+"");
	    
	    
	    return randomNum;
	}
}
