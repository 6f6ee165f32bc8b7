/*
 * Robolectric tests of the more-apps screen and of the swap method of both list adapters. The
 * first test taps a row with real touch events and expects the store page of that app. The second
 * destroys the screen before the database delivery runs and expects no adapter. The third checks
 * that swap updates the caller's list in place and ignores null or empty input.
 */
package allbest.alanwalker.songs;

import static allbest.alanwalker.songs.TestSupport.started;
import static allbest.alanwalker.songs.TestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest
{
    @Test
    public void rowsShowAppsAndTapOpensStorePage() throws Exception
    {
        useData(null);
        MoreAppActivity activity = Robolectric.setupActivity(MoreAppActivity.class);
        RecyclerView apps = activity.findViewById(R.id.app_recycler_view);
        // The default data file holds three apps, and all three rows are laid out.
        assertEquals(3, apps.getChildCount());
        View row = apps.getChildAt(1);
        assertEquals("Sample Notes", ((TextView) row.findViewById(R.id.appname)).getText().toString());

        // The row's centre in the RecyclerView's coordinates, where the tap is sent.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at one point make a tap, passed through the RecyclerView's
        // touch handling rather than a click listener.
        apps.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        apps.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notes",
                started(activity).getDataString());
    }

    @Test
    public void closedScreenGetsNoRows() throws Exception
    {
        useData(null);
        // Created and destroyed before the main looper runs, so the posted database delivery is
        // still pending.
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).create().destroy().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A null adapter shows that no delivery reached the destroyed screen.
        assertNull(((RecyclerView) activity.findViewById(R.id.app_recycler_view)).getAdapter());
    }

    @Test
    public void swapReplacesListInPlaceAndIgnoresNullOrEmpty()
    {
        List<Music> songs = new ArrayList<>(Collections.singletonList(new Music()));
        MusicAdapter musicAdapter = new MusicAdapter(RuntimeEnvironment.getApplication(), songs, "", null);
        List<Music> newSongs = Arrays.asList(new Music(), new Music());
        musicAdapter.swap(newSongs);
        musicAdapter.swap(null);
        musicAdapter.swap(new ArrayList<>());
        // The adapter's original list now equals newSongs: the two-item swap replaced its
        // contents, and the later null and empty swaps changed nothing.
        assertEquals(newSongs, songs);
        assertEquals(2, musicAdapter.getItemCount());

        List<MoreApp> apps = new ArrayList<>(Collections.singletonList(new MoreApp()));
        MoreAppAdapter appAdapter = new MoreAppAdapter(RuntimeEnvironment.getApplication(), apps);
        List<MoreApp> newApps = Arrays.asList(new MoreApp(), new MoreApp());
        appAdapter.swap(newApps);
        appAdapter.swap(null);
        appAdapter.swap(new ArrayList<>());
        assertEquals(newApps, apps);
        assertEquals(2, appAdapter.getItemCount());
    }
}
