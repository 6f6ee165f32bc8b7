/*
 * Lists other store apps read from the "App" database node in a RecyclerView, with a banner ad and
 * an interstitial loaded from Data's unit ids. Each snapshot from the listener replaces the list
 * contents and rebuilds the adapter and touch listener. Tapping a row opens the store page for
 * that row's url field, and the database listener is removed in onDestroy.
 */
package allbest.alanwalker.songs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends AppCompatActivity
{
    private DatabaseReference mDatabase;
    private ValueEventListener appListener;
    /**
     * Kept so setRecyclerView can remove the previous touch listener before adding a new one;
     * without that, each data update would stack another listener and one tap would open the store
     * several times.
     */
    private RecyclerView.OnItemTouchListener touchListener;
    /**
     * Filled only by getData's callback; the click handler indexes into it by row position, so it
     * must stay in step with the adapter built from it.
     */
    private List<MoreApp> moreApps=new ArrayList<>();
    private RecyclerView recyclerView;
    private MoreAppAdapter mAdapter;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;

    RelativeLayout relativeLayout;
    private AdView mAdView;

    Data data=Data.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        mDatabase= FirebaseDatabase.getInstance().getReference("App");
        recyclerView = findViewById(R.id.app_recycler_view);


        adRequest = new AdRequest.Builder().build();
        relativeLayout = findViewById(R.id.adViewInfo);

        mAdView = new AdView(MoreAppActivity.this);
        mAdView.setAdUnitId(data.getAd_unit());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        relativeLayout.addView(mAdView);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(data.getInterstial_ad());
        Log.d("Adview", "onCreateView: "+mAdView.getAdUnitId());
        mAdView.loadAd(adRequest);

        mInterstitialAd.loadAd(adRequest);

        getData();

    }

    private void getData()
    {
        // The listener stays registered until the screen is destroyed, so each change under "App"
        // runs this callback again.
        appListener=mDatabase.addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                // Clearing first makes each snapshot a full replacement instead of appending
                // duplicates of rows already shown.
                moreApps.clear();
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren())
                {
                    MoreApp moreApp=postSnapshot.getValue(MoreApp.class);
                    moreApps.add(moreApp);


                    Log.d("offer", "onDataChange:data "+moreApp.getId());

                }

                if (moreApps!=null)
                {
                    // Runs even for an empty snapshot, so apps removed from the node disappear
                    // from the list.
                    setRecyclerView();
                }

                if (!moreApps.isEmpty())
                {
                    Log.d("", "onDataChange: "+moreApps.get(0).getId());
                }



            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });
    }

    /**
     * Builds a new adapter over moreApps and sets the layout manager, animator and adapter again
     * on each call, then swaps the item touch listener.
     */
    private void setRecyclerView()
    {
        mAdapter=new MoreAppAdapter(this,moreApps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.removeOnItemTouchListener(touchListener);
        recyclerView.addOnItemTouchListener(touchListener=new RecyclerTouch.RecyclerTouchListener
                (this, recyclerView, new RecyclerTouch.ClickListener()
                {
                    @Override
                    public void onClick(View view, int position)
                    {
                        // The position comes from the touched row and indexes moreApps, whose
                        // order follows the snapshot's child order; getUrl's value is appended
                        // after "details?id=".
                        String url="https://play.google.com/store/apps/details?id="+moreApps.get(position).getUrl();
                        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

    }

    /**
     * Shows the interstitial if it is loaded and sets a close listener that requests the next ad.
     */
    private void showInterstitial()
    {


        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

            }

        });

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Without this, the "App" listener would keep calling setRecyclerView on a destroyed
        // activity.
        mDatabase.removeEventListener(appListener);
    }
}
