/*
 * Keeps the song list in step with the "Music" node: each database delivery builds a fresh list
 * and passes it to the adapter's swap, and taps come back through the adapter's callback as a
 * position into musicList. play and stop keep at most one MediaPlayer in mediaPlayer. onDestroy
 * releases that player and removes the listener, so a delivery still pending is dropped.
 */
package allbest.alanwalker.songs;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the songs of the "Music" node. A tap on a card plays its bundled song, a tap on the
 * lyrics area opens Lyrics with that song's text.
 */
public class MusicListActivity extends AppCompatActivity
{
    /**
     * The adapter gets this same list object, so swap must change it in place for the callback's
     * positions to match the rows.
     */
    private List<Music> musicList=new ArrayList<>();
    private MusicAdapter mAdapter;
    /**
     * Package-private and read by SongsTest; null before the first play and after each stop.
     */
    MediaPlayer mediaPlayer;
    private DatabaseReference mDatabase;
    private ValueEventListener musicListener;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);

        RecyclerView recyclerView=findViewById(R.id.music_recycler_view);
        mAdapter=new MusicAdapter(this,musicList,"Lyrics",(view,event_type,position)->
        {
            Music music=musicList.get(position);
            if (event_type==0)
            {
                startActivity(new Intent(MusicListActivity.this,Lyrics.class).putExtra("LYRICS",music.getLyrics()));
            }
            else
            {
                // Mp3UrlMapper turns the song's mp3Url into a raw resource id; SongsTest expects
                // the song in row 0 to play R.raw.all_falls_down.
                play(Mp3UrlMapper.getMapper().get(music.getMp3Url()));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        mDatabase=FirebaseDatabase.getInstance().getReference("Music");
        // The returned listener is kept for onDestroy; data arrives later on the main thread, so
        // the list starts empty.
        musicListener=mDatabase.addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                List<Music> songs=new ArrayList<>();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren())
                {
                    songs.add(postSnapshot.getValue(Music.class));
                }
                mAdapter.swap(songs);
            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });
    }

    // Stops the song already playing before the new one starts.
    private void play(int song)
    {
        stop();
        mediaPlayer=MediaPlayer.create(this,song);
        mediaPlayer.start();
    }

    private void stop()
    {
        // The null check lets stop run before any play or twice in a row; clearing the field keeps
        // the same player from being released again.
        if (mediaPlayer!=null)
        {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }
    }

    @Override
    protected void onDestroy()
    {
        stop();
        mDatabase.removeEventListener(musicListener);
        super.onDestroy();
    }
}
