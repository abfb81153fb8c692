/*
 * Screen that shows a grid of other apps from a remote catalog, with two buttons: iv_no opens
 * MainActivity and closes this screen, and iv_yes only closes it. The catalog is posted for once,
 * parsed into the static CC.liveMoreAppDatas, and then shown. The static cache and the
 * CC.needsFetch flag outlive this activity, so later openings reuse the list without a network
 * request. A failed request or a failed parse sets the flag again so the next opening retries.
 */
package com.data.recovery.backup.pstr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreApps extends Activity implements OnClickListener {

    ImageView iv_no, iv_yes;
    private RecyclerView mMoreAppRecycler;
    private MoreAppAdapter mMoreAppAdapter;
    ArrayList<MoreAppData> moreAppDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreapps);

        iv_no = findViewById(R.id.iv_no);
        iv_yes = findViewById(R.id.iv_yes);

        iv_no.setOnClickListener(this);
        iv_yes.setOnClickListener(this);

        // When offline on the first branch, nothing is shown and the flag stays true, so the next
        // opening tries again.
        if (CC.needsFetch) {

            if (isOnline()) {
                // The flag is cleared before the request, so reopening while it is pending does
                // not start a second fetch. Success leaves it false, while failure sets it back to
                // true.
                CC.needsFetch = false;
                getMoreApps();
            }
        } else {

            if (!isOnline() && CC.liveMoreAppDatas != null) {

                loadRecycler();
            } else {
                if (CC.needsFetch) {
                    try {

                        CC.needsFetch = false;
                        getMoreApps();
                    } catch (Exception e) {

                    }

                } else {
                    try {

                        // If a fetch is still pending, the cache is null and the grid stays empty
                        // until the response arrives and calls loadRecycler.
                        if (CC.liveMoreAppDatas != null) {
                            loadRecycler();
                        }
                    } catch (Exception e) {

                    }
                }
            }


        }
    }

    private void getMoreApps() {

        // A request is made only when there is no cached list; otherwise the cache is shown
        // straight away.
        if (CC.liveMoreAppDatas == null) {

            if (isOnline()) {

                final AsyncHttpClient client = new AsyncHttpClient();
                RequestParams params = new RequestParams();
                // The catalog is filtered by the category key and value defined in CC, sent as
                // POST form parameters.
                params.put(CC.TAG_KEY_CATEGORY, CC.TAG_VALUE_CATEGORY);

                client.post(CC.BASE_URL + "json.php", params, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        try {

                            JSONObject jsonResponse = new JSONObject(response);
                            JSONArray results = jsonResponse.getJSONArray(CC.TAG_ARRAY);

                            // If one entry fails, the whole list is dropped. For example, if the
                            // third object lacks "link_path", getString throws, and the catch
                            // discards the two entries already added and sets needsFetch again.
                            CC.liveMoreAppDatas = new ArrayList<>();

                            for (int i = 0; i < results.length(); i++) {

                                JSONObject catObj = results.getJSONObject(i);
                                MoreAppData currentRecord = new MoreAppData();

                                currentRecord.setLogo(catObj.getString("logo"));
                                currentRecord.setLink(catObj.getString("link_path"));
                                CC.liveMoreAppDatas.add(currentRecord);

                            }

                            loadRecycler();

                        } catch (Exception ex) {
                            CC.liveMoreAppDatas = null;
                            CC.needsFetch = true;
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                        // Only the flag is reset here; the cache stays null, so the next opening
                        // fetches again.
                        CC.needsFetch = true;
                    }
                });
            }
        } else {
            if (CC.liveMoreAppDatas != null) {
                loadRecycler();
            }
        }
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline; the network must be both available and
        // connected.
        return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isAvailable() &&
                cm.getActiveNetworkInfo().isConnected();
    }

    private void loadRecycler() {

        // The adapter gets a new list holding the same MoreAppData objects as the static cache.
        moreAppDatas = new ArrayList<>();
        for (int i = 0; i < CC.liveMoreAppDatas.size(); i++) {
            if (i < CC.liveMoreAppDatas.size()) {
                moreAppDatas.add(CC.liveMoreAppDatas.get(i));
            }
        }
        mMoreAppRecycler = findViewById(R.id.recycler_more);
        mMoreAppRecycler.setHasFixedSize(true);
        // Logos are laid out three per row.
        mMoreAppRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mMoreAppAdapter = new MoreAppAdapter(moreAppDatas, MoreApps.this);
        mMoreAppRecycler.setAdapter(mMoreAppAdapter);
    }


    @Override
    public void onClick(View v) {
        // iv_no opens MainActivity before finishing, while iv_yes just closes the screen and goes
        // back to whatever is below it.
        if (v.getId() == R.id.iv_no) {

            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        }
        if (v.getId() == R.id.iv_yes) {
            finish();
        }
    }
}
