/*
 * Robolectric tests of the song list from the default data file. Rows show name and artist, a card
 * tap plays the mapped raw song and ends the previous player, and a lyrics tap opens Lyrics, whose
 * share and home buttons are checked too. openList builds a fresh MusicListActivity before each
 * test, and row fetches a laid-out row by adapter position.
 */
package allbest.alanwalker.songs;

import static allbest.alanwalker.songs.TestSupport.opened;
import static allbest.alanwalker.songs.TestSupport.sharedText;
import static allbest.alanwalker.songs.TestSupport.started;
import static allbest.alanwalker.songs.TestSupport.useData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SongsTest
{
    private MusicListActivity list;

    @Before
    public void openList() throws Exception
    {
        useData(null);
        // setupActivity also runs the main looper, so the database delivery has filled the list by
        // the time each test starts.
        list = Robolectric.setupActivity(MusicListActivity.class);
    }

    @Test
    public void listShowsSongsFromDatabase()
    {
        RecyclerView songs = list.findViewById(R.id.music_recycler_view);
        // The default "Music" node has 19 songs.
        assertEquals(19, songs.getAdapter().getItemCount());
        assertEquals("Alone", text(row(1), R.id.music_name));
        assertEquals("Alan Walker", text(row(1), R.id.artist));
    }

    @Test
    public void cardTapPlaysMappedSongAndStopsTheOneBefore()
    {
        for (int song : new int[] {R.raw.all_falls_down, R.raw.alone})
        {
            // ShadowMediaPlayer needs media info for each data source it plays; here both
            // resources last 200 ms with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + list.getPackageName() + "/" + song), new ShadowMediaPlayer.MediaInfo(200, 0));
        }
        row(0).findViewById(R.id.card_view).performClick();
        // Kept so the first player can be checked after the second tap.
        MediaPlayer first = list.mediaPlayer;
        assertEquals(R.raw.all_falls_down, shadowOf(first).getSourceResId());
        assertEquals(State.STARTED, shadowOf(first).getState());

        row(1).findViewById(R.id.card_view).performClick();
        // The second tap's stop and release move the first player to END.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(R.raw.alone, shadowOf(list.mediaPlayer).getSourceResId());
        assertEquals(State.STARTED, shadowOf(list.mediaPlayer).getState());
    }

    @Test
    public void lyricsTapOpensLyricsWithHomeAndShare()
    {
        row(1).findViewById(R.id.lyrics_layout).performClick();
        Intent intent = started(list);
        assertEquals(Lyrics.class.getName(), intent.getComponent().getClassName());

        // The share link is built from this store id.
        Data.getInstance().setStoreAppId("com.example.songs");
        // Building Lyrics from the captured intent passes on the LYRICS extra it carries.
        Lyrics lyrics = Robolectric.buildActivity(Lyrics.class, intent).setup().get();
        assertEquals("Placeholder text for Alone.", text(lyrics.getWindow().getDecorView(), R.id.lyrics));

        lyrics.findViewById(R.id.share).performClick();
        assertEquals("Hi check out this free mp3 player and lyrics "
                + "https://play.google.com/store/apps/details?id=com.example.songs", sharedText(lyrics));

        lyrics.findViewById(R.id.home).performClick();
        assertEquals(Dashboard.class.getName(), opened(lyrics));
        assertTrue(lyrics.isFinishing());
    }

    private View row(int position)
    {
        RecyclerView songs = list.findViewById(R.id.music_recycler_view);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // visible positions work here.
        return songs.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id)
    {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
