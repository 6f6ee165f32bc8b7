/*
 * Robolectric tests of the launch path. SplashScreen hands over to MainActivity after its delay.
 * MainActivity checks the network, copies the ad and store ids into Data and reads the "Dialog"
 * node; its image opens Dashboard or an offer dialog, and Back asks for a rating. Each test starts
 * from the default data file, and tapImage and rateDialog fetch the latest dialog and check its
 * title, so a test fails if the wrong dialog is shown.
 */
package allbest.alanwalker.songs;

import static allbest.alanwalker.songs.TestSupport.opened;
import static allbest.alanwalker.songs.TestSupport.started;
import static allbest.alanwalker.songs.TestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.R.id;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Before
    public void shippedData() throws Exception
    {
        useData(null);
    }

    @Test
    public void splashOpensMainActivityAndFinishes()
    {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // Nothing starts before the delayed runnable runs.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Running the looper two seconds ahead reaches the 2000 ms delay that SplashScreen posts;
        // a shorter idle leaves it pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), opened(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkShowsSnackbarAndRetryStartsAgain()
    {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored for the retry; a null active network
        // is what the activity treats as offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the posted work so the snackbar's views are in place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar's views use ids from the design library's R, not the app's.
        TextView text = controller.get().findViewById(id.snackbar_text);
        assertEquals("No Internet Connection", text.getText().toString());
        assertFalse(controller.get().findViewById(R.id.mainImage).hasOnClickListeners());

        // With the network back, Retry must repeat the setup: afterwards the image has its click
        // listener and opens Dashboard.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        controller.get().findViewById(id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.mainImage).performClick();
        assertEquals(Dashboard.class.getName(), opened(controller.get()));
    }

    @Test
    public void readsDataAndImageOpensDashboard()
    {
        Data data = Data.getInstance();
        // Clearing the ids first proves that the asserted values come from the data file
        // MainActivity reads.
        data.setAd_unit(null);
        data.setInterstial_ad(null);
        data.setStoreAppId(null);

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("placeholder-banner-unit", data.getAd_unit());
        assertEquals("placeholder-interstitial-unit", data.getInterstial_ad());
        assertEquals("allbest.alanwalker.songs", data.getStoreAppId());

        activity.findViewById(R.id.mainImage).performClick();
        assertEquals(Dashboard.class.getName(), opened(activity));
    }

    @Test
    public void lastOfSeveralAdIdsIsUsed() throws Exception
    {
        // The two "AdId" children arrive in file order, and the later one overwrites the earlier
        // one in Data.
        useData("{\"AdId\": {\"1\": {\"interstial_ad\": \"first-unit\"}, \"2\": {\"interstial_ad\": \"second-unit\"}}}");
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("second-unit", Data.getInstance().getInterstial_ad());
    }

    @Test
    public void offerDialogOpensDashboardOrStorePage() throws Exception
    {
        // An offer with show true; its mp3Url holds the package whose store page the positive
        // button opens.
        useData("{\"Dialog\": {\"0\": {\"id\": 0, \"show\": true, \"mp3Url\": \"com.example.offer\"}}}");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        Dialog dialog = tapImage(activity, "Free app for you");
        dialog.findViewById(R.id.negative).performClick();
        assertEquals(Dashboard.class.getName(), opened(activity));
        // The negative button also closes the dialog.
        assertFalse(dialog.isShowing());

        tapImage(activity, "Free app for you").findViewById(R.id.positive).performClick();
        Intent store = started(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "com.example.offer", store.getDataString());
    }

    @Test
    public void backShowsRateDialog()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Back shows the rate dialog instead of leaving.
        activity.onBackPressed();
        // Rating opens this app's store page and keeps the activity open; the negative button
        // below finishes it.
        rateDialog().findViewById(R.id.positive).performClick();
        assertEquals(STORE + "allbest.alanwalker.songs", started(activity).getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        rateDialog().findViewById(R.id.negative).performClick();
        assertTrue(activity.isFinishing());
    }

    private static Dialog tapImage(MainActivity activity, String title)
    {
        activity.findViewById(R.id.mainImage).performClick();
        // ShadowDialog tracks the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title1)).getText().toString());
        return dialog;
    }

    private static Dialog rateDialog()
    {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rate Us On Play Store", ((TextView) dialog.findViewById(R.id.title1)).getText().toString());
        return dialog;
    }
}
