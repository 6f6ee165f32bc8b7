/*
 * Robolectric tests of the Dashboard buttons: l1 opens MusicListActivity, through an interstitial
 * when one is set up, l2 and l3 rate and share the store link built from the store app id, and
 * plus opens MoreAppActivity. The banner is checked for the ad unit id. adIds sets all three ids
 * on the Data instance before each test, so no test depends on values that another test left
 * behind.
 */
package allbest.alanwalker.songs;

import static allbest.alanwalker.songs.TestSupport.opened;
import static allbest.alanwalker.songs.TestSupport.openedAtOnce;
import static allbest.alanwalker.songs.TestSupport.sharedText;
import static allbest.alanwalker.songs.TestSupport.started;
import static allbest.alanwalker.songs.TestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest
{
    private final Data data = Data.getInstance();

    @Before
    public void adIds() throws Exception
    {
        useData(null);
        data.setAd_unit("banner-unit");
        data.setInterstial_ad("interstitial-unit");
        data.setStoreAppId("com.example.songs");
    }

    @Test
    public void songsButtonGoesThroughInterstitialWhenAdIsOn()
    {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        dashboard.findViewById(R.id.l1).performClick();
        // InterstitialAd.show posts onAdClosed to the main looper, so nothing is opened until
        // opened runs the looper.
        assertNull(openedAtOnce(dashboard));
        assertEquals(MusicListActivity.class.getName(), opened(dashboard));
    }

    @Test
    public void songsButtonOpensListAtOnceWithoutAdOrAdUnit() throws Exception
    {
        // First case: with no interstitial unit id, the tap opens the list straight away.
        data.setInterstial_ad(null);
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        dashboard.findViewById(R.id.l1).performClick();
        assertEquals(MusicListActivity.class.getName(), openedAtOnce(dashboard));

        data.setInterstial_ad("interstitial-unit");
        // Second case: the unit id is back, but the only entry of the "Ad" node has show false.
        useData("{\"Ad\": {\"0\": {\"id\": 0, \"show\": false}}}");
        dashboard = Robolectric.setupActivity(Dashboard.class);
        dashboard.findViewById(R.id.l1).performClick();
        assertEquals(MusicListActivity.class.getName(), openedAtOnce(dashboard));
    }

    @Test
    public void rateShareMoreAppsAndBanner()
    {
        Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
        // The store link built from the id set in adIds.
        String link = "https://play.google.com/store/apps/details?id=com.example.songs";

        dashboard.findViewById(R.id.l2).performClick();
        assertEquals(link, started(dashboard).getDataString());

        dashboard.findViewById(R.id.l3).performClick();
        assertEquals("Hi check out this free mp3 player and lyrics " + link, sharedText(dashboard));

        dashboard.findViewById(R.id.plus).performClick();
        assertEquals(MoreAppActivity.class.getName(), opened(dashboard));

        RelativeLayout banner = dashboard.findViewById(R.id.adViewInfo);
        assertEquals("banner-unit", ((AdView) banner.getChildAt(0)).getAdUnitId());
    }
}
