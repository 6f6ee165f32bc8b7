/*
 * Main menu reached from MainActivity and Lyrics. It places a banner ad, loads an interstitial,
 * and routes taps to the song list, the store rating page, a share chooser and MoreAppActivity. Ad
 * unit ids come from Data as they stand at creation. getAd keeps the show flag in step with the
 * "Ad" database entry whose id is 0. The songs button reads that flag to decide whether the
 * interstitial comes first, and the database listener is removed in onDestroy.
 */
package allbest.alanwalker.songs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class Dashboard extends AppCompatActivity
{

    /**
     * False until the "Ad" listener first reports an id-0 entry whose show is true, so taps before
     * that data arrives go straight to the song list.
     */
    private boolean show;
    private InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    RelativeLayout relativeLayout;
    private AdView mAdView;
    Data data=Data.getInstance();
    /**
     * Built once when the activity is created, from whatever storeAppId Data holds then. A null value
     * ends the link with the text "null".
     */
    String url="https://play.google.com/store/apps/details?id="+data.getStoreAppId();

    /**
     * Reference to the "Ad" node; getAd attaches its listener here and onDestroy detaches it.
     */
    private DatabaseReference mAdDatabase;
    private ValueEventListener adListener;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);


        mAdDatabase = FirebaseDatabase.getInstance().getReference("Ad");
        adRequest = new AdRequest.Builder().build();
        relativeLayout = findViewById(R.id.adViewInfo);

        mAdView = new AdView(Dashboard.this);
        mAdView.setAdUnitId(data.getAd_unit());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        relativeLayout.addView(mAdView);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(data.getInterstial_ad());
        Log.d("Adview", "onCreateView: "+mAdView.getAdUnitId());
        getAd();
        mAdView.loadAd(adRequest);
        // The interstitial starts loading now so it can be ready when the songs button is first
        // tapped with show set.
        mInterstitialAd.loadAd(adRequest);


         LinearLayout songs=findViewById(R.id.l1);
         LinearLayout rate=findViewById(R.id.l2);
         LinearLayout share=findViewById(R.id.l3);
         ImageView plus=findViewById(R.id.plus);
         songs.setOnClickListener(v->
         {
            if (show)
            {
               showInterstitial();
            }
            else
            {
                startActivity(new Intent(Dashboard.this,MusicListActivity.class));
            }
         });
         // Hands the store link to whatever app handles ACTION_VIEW for an https address.
         rate.setOnClickListener(v-> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));

        share.setOnClickListener(v-> {
            try
            {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                String msg = "Hi check out this free mp3 player and lyrics " +
                        url;
                i.putExtra(Intent.EXTRA_TEXT, msg);
                i.setType("text/plain");
                startActivity(Intent.createChooser(i, "Share"));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        });
        plus.setOnClickListener(v->
        {
            startActivity(new Intent(Dashboard.this,MoreAppActivity.class));
        });

    }

    // The entry with id 0 under "Ad" decides whether the interstitial is shown
    private void getAd()
    {

        // This listener stays registered until the screen is destroyed, so every change under "Ad"
        // reruns the loop and can flip show while the screen is open.
        adListener=mAdDatabase.addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                // Every child is mapped to Music and checked; if several have id 0, the last one
                // in the snapshot decides show.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren())
                {
                    Music adEntry=postSnapshot.getValue(Music.class);
                    if (adEntry.getId()==0)
                    {
                        if (adEntry.isShow())
                        {
                            show=true;
                        }
                        else
                        {
                            show=false;
                        }
                    }
                }

            }

            // Read failures are ignored, leaving show at its last value.
            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });
    }


    /**
     * Shows the interstitial when it has finished loading; otherwise it opens the song list
     * directly. When a shown ad is closed, the listener requests a fresh ad and then opens the
     * song list, so the user reaches the list either way.
     */
    private void showInterstitial()
    {


        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        else
        {
            startActivity(new Intent(Dashboard.this,MusicListActivity.class));
        }
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                // Reloading before navigating keeps an ad on the way for the next tap on the songs
                // button.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                startActivity(new Intent(Dashboard.this,MusicListActivity.class));
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Detaching stops database callbacks from writing show after the screen is gone.
        mAdDatabase.removeEventListener(adListener);
    }
}
