/*
 * Robolectric tests for the more-apps screen, run against a catalog server that is started once
 * per class as a separate JVM. Before each test, CC.needsFetch and CC.liveMoreAppDatas are reset.
 * Each test then either waits for the list to arrive over HTTP or cuts the network to check the
 * kept list and the exit buttons.
 */
package com.data.recovery.backup.pstr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.net.Socket;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private static Process catalog;

    @BeforeClass
    public static void startCatalog() throws Exception {
        // The port is read from CC.BASE_URL so the server listens where the app sends its
        // requests. inheritIO puts the server's output in the test log.
        int port = new URL(CC.BASE_URL).getPort();
        catalog = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/catalog/CatalogServer.java", String.valueOf(port)).inheritIO().start();
        // Tries to connect up to 300 times, 100 ms apart (about 30 seconds); the first successful
        // connection ends setup. If none succeeds, the whole class fails.
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("catalog stand-in did not start");
    }

    @AfterClass
    public static void stopCatalog() {
        // Kills the server process once every test in the class has run.
        catalog.destroy();
    }

    @Before
    public void freshProcess() {
        // These static fields outlive each activity and would carry over between tests unless
        // reset here: a fetch is due again and no list is kept.
        CC.needsFetch = true;
        CC.liveMoreAppDatas = null;
    }

    /**
     * A null active network makes the app treat the device as offline.
     */
    private static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Waits up to 200 rounds of 50 ms (about 10 seconds) for CC.liveMoreAppDatas to be set. Each
     * round idles the main looper so work posted meanwhile runs. If the list never arrives, the
     * grid is returned anyway and the assertions fail.
     */
    private static RecyclerView openOnline() throws InterruptedException {
        MoreApps activity = Robolectric.setupActivity(MoreApps.class);
        for (int i = 0; i < 200 && CC.liveMoreAppDatas == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.findViewById(R.id.recycler_more);
    }

    @Test
    public void gridShowsTheCategoryApps() throws Exception {
        RecyclerView grid = openOnline();
        // The catalog must give three apps for the requested category, laid out three per row, and
        // the third app's logo must be music.png.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("music.png", CC.liveMoreAppDatas.get(2).getLogo());
    }

    @Test
    public void tappingALogoOpensItsLink() throws Exception {
        RecyclerView grid = openOnline();
        // Clicking the cell at position 1 must fire an ACTION_VIEW intent carrying that app's
        // market link.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.examplestudio.photos", opened.getDataString());
    }

    @Test
    public void noReturnsToMainAndYesCloses() {
        // Offline, so no fetch runs. Tapping no must start MainActivity and finish, while tapping
        // yes must finish without starting anything.
        goOffline();
        MoreApps exit = Robolectric.setupActivity(MoreApps.class);
        exit.findViewById(R.id.iv_no).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exit.isFinishing());

        MoreApps other = Robolectric.setupActivity(MoreApps.class);
        other.findViewById(R.id.iv_yes).performClick();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(other.isFinishing());
    }

    @Test
    public void offlineShowsTheKeptList() throws Exception {
        // A first online visit fills the kept list, and a later offline visit must still show its
        // three apps.
        openOnline();
        goOffline();
        RecyclerView grid = Robolectric.setupActivity(MoreApps.class).findViewById(R.id.recycler_more);
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void offlineWithNoKeptListShowsNone() {
        // Offline with no kept list, the grid must get no adapter at all rather than an empty one.
        goOffline();
        RecyclerView grid = Robolectric.setupActivity(MoreApps.class).findViewById(R.id.recycler_more);
        assertNull(grid.getAdapter());
    }
}
