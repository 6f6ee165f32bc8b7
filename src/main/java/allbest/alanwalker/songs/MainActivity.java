/*
 * Start screen: it checks connectivity, then subscribes to the "AdId" and "Dialog" database nodes.
 * Their callbacks fill Data with ad unit ids and storeAppId and set the showDialogue flag. Tapping
 * the main image either goes straight to Dashboard or first offers the store page in a dialog, and
 * Back asks for a rating before leaving. With no connection nothing is subscribed, and a Snackbar
 * offers RETRY, which recreates the activity to check again. The listeners are removed in
 * onDestroy.
 */
package allbest.alanwalker.songs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity
{
    private static final String TAG = SplashScreen.class.getSimpleName();
    private boolean get;

    private boolean show=false;
    private Runnable displayAd;
    Data data=Data.getInstance();
    private InterstitialAd mInterstitialAd;
    private DatabaseReference mDatabase2;
    AdRequest adRequest;
    private DatabaseReference mAdIdDatabase;
     String text;
     int touch;
     ImageView imageView;
     String head;
    private DatabaseReference mDialogDatabase,mDatabase1;
    private ValueEventListener adIdListener,dialogListener;
    private AdView mAdView;

    /**
     * Set by the "Dialog" listener; it stays false until that data arrives, so early image taps
     * open Dashboard directly.
     */
    private boolean showDialogue=false;
    int hour;

    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Everything that needs the network, including the database references, is set up only on
        // this branch; the else branch leaves them null, which onDestroy checks.
        if (isInternetAvailable(this))
        {
            mDialogDatabase = FirebaseDatabase.getInstance().getReference("Dialog");
            mAdIdDatabase=FirebaseDatabase.getInstance().getReference("AdId");

            // Its callback runs later, so the next line reads whatever ad unit Data already holds,
            // which may still be null.
            getAdId();

            MobileAds.initialize(this, data.getAd_unit());
            touch = 0;
            // Created without a unit id; getAdId replaces it with a configured instance for each
            // record it reads.
            mInterstitialAd = new InterstitialAd(this);
            adRequest = new AdRequest.Builder().build();


            // Must be found before bindImageClick is called below, which sets a listener on it.
            imageView=findViewById(R.id.mainImage);

            getDialog();

           // Binds the tap handler right away so the image works before the "Dialog" data arrives;
           // the callback rebinds it later, replacing this listener.
           bindImageClick();

        }
        else
        {
            Snackbar snackbar = Snackbar
                    .make(findViewById(android.R.id.content), "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            recreate();
                        }
                    });

            snackbar.setActionTextColor(Color.RED);
            snackbar.show();
        }



    }




    /**
     * Listens to the "AdId" node. For every child it copies the three ad strings into Data and
     * builds and loads a new interstitial with that unit id. With several children, the last one
     * read wins in both Data and mInterstitialAd, and each later change to the node repeats this.
     */
    private void getAdId()
    {

        adIdListener=mAdIdDatabase.addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren())
                {
                    AdId adId=postSnapshot.getValue(AdId.class);
                    data.setAd_unit(adId.getAd_unit());
                    data.setInterstial_ad(adId.getInterstial_ad());
                    data.setStartapp_id(adId.getStartapp_id());
                    Log.d("offer", "onDataChange:minterstial"+adId.getInterstial_ad()+"  "+data.getInterstial_ad());
                    // A fresh object is needed because an InterstitialAd's unit id can be set only
                    // once.
                    mInterstitialAd = new InterstitialAd(MainActivity.this);
                    mInterstitialAd.setAdUnitId(data.getInterstial_ad());
                    Log.d("", "onCreate:minterstial"+mInterstitialAd.getAdUnitId());
                    // Reuses the request built in onCreate, which is assigned before this callback
                    // can run.
                    mInterstitialAd.loadAd(adRequest);

                }
            }

            // A cancelled read is ignored, and Data keeps whatever ad ids it held.
            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });
    }

    /**
     * Listens to the "Dialog" node and acts on each child whose id is 0: its mp3Url becomes
     * storeAppId in Data and its show flag becomes showDialogue, then the image listener is
     * rebound. Children with other ids are skipped.
     */
    private void getDialog()
    {
        dialogListener=mDialogDatabase.addValueEventListener(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren())
                {
                    Music dialogEntry=postSnapshot.getValue(Music.class);
                    if (dialogEntry.getId()==0)
                    {
                        // The entry's mp3Url holds the store app id that the store links append
                        // after "details?id=".
                        data.setStoreAppId(dialogEntry.getMp3Url());
                        if (dialogEntry.isShow())
                        {
                            showDialogue=true;
                        }
                        else
                        {
                            showDialogue=false;
                        }

                        bindImageClick();
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });
    }


    /**
     * On an image tap, shows the offer dialog when showDialogue is set: "no" opens Dashboard,
     * "yes" opens the store page for storeAppId. Otherwise it opens Dashboard directly.
     */
    private  void bindImageClick()
    {
        imageView.setOnClickListener(view ->
        {


            if (showDialogue)
            {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog);
                TextView head=dialog.findViewById(R.id.title1);
                head.setText("Free app for you");
                TextView message=dialog.findViewById(R.id.msg);
                message.setText("Get extra feature for free!");
                TextView no=dialog.findViewById(R.id.negative);
                TextView yes=dialog.findViewById(R.id.positive);
                no.setOnClickListener(v -> {

                           no.setBackgroundColor(getResources().getColor(R.color.blue));
                           no.setTextColor(getResources().getColor(R.color.white));
                           yes.setBackgroundColor(getResources().getColor(R.color.white));
                           yes.setTextColor(getResources().getColor(R.color.blue));
                            startActivity(new Intent(MainActivity.this, Dashboard.class));
                            dialog.dismiss();

                });
                yes.setOnClickListener(v ->
                {
                    yes.setBackgroundColor(getResources().getColor(R.color.blue));
                    yes.setTextColor(getResources().getColor(R.color.white));
                    no.setBackgroundColor(getResources().getColor(R.color.white));
                    no.setTextColor(getResources().getColor(R.color.blue));

                    // Built at tap time, so it uses the latest storeAppId rather than the value held
                    // when a screen was created.
                    String url="https://play.google.com/store/apps/details?id="+data.getStoreAppId();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    dialog.dismiss();
                });
                dialog.show();
            }
            else
            {
                startActivity(new Intent(MainActivity.this,Dashboard.class));
            }
        });
    }

    /**
     * Replaces the default Back action with a rate dialog. "no" dismisses it and finishes the
     * activity, while "yes" opens the store page for the current storeAppId and leaves this screen
     * open. super.onBackPressed is not called, so Back alone does not close the screen.
     */
    @Override
    public void onBackPressed()
    {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_dialog);
                TextView head=dialog.findViewById(R.id.title1);
                head.setText("Rate Us On Play Store");
                TextView message=dialog.findViewById(R.id.msg);
                message.setText("Give Feedback On Play Store");
                TextView no=dialog.findViewById(R.id.negative);
                TextView yes=dialog.findViewById(R.id.positive);
        no.setOnClickListener(v ->
		   {
			   no.setBackgroundColor(getResources().getColor(R.color.blue));
			   no.setTextColor(getResources().getColor(R.color.white));
			   yes.setBackgroundColor(getResources().getColor(R.color.white));
			   yes.setTextColor(getResources().getColor(R.color.blue));
			   dialog.dismiss();
			   finish();
		   });
		   yes.setOnClickListener(v ->
	{
		yes.setBackgroundColor(getResources().getColor(R.color.blue));
		yes.setTextColor(getResources().getColor(R.color.white));
		no.setBackgroundColor(getResources().getColor(R.color.white));
		no.setTextColor(getResources().getColor(R.color.blue));

		// Built when tapped, so it reflects the storeAppId from the latest "Dialog" update; if
		// none has arrived, it ends in "null".
		String url="https://play.google.com/store/apps/details?id="+data.getStoreAppId();
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		dialog.dismiss();
	});
		dialog.show();



    }
    /**
     * Shows the interstitial only if it is loaded, then sets a listener that requests a new ad
     * once it is closed, keeping one ready for a later show.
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // mAdIdDatabase is non-null only when onCreate took the online branch, which also set
        // mDialogDatabase and attached both listeners.
        if (mAdIdDatabase!=null)
        {
            mAdIdDatabase.removeEventListener(adIdListener);
            mDialogDatabase.removeEventListener(dialogListener);
        }
    }

    /**
     * Returns true only when there is an active network and it is connected.
     */
    public static boolean isInternetAvailable(Context context)
    {
        // getActiveNetworkInfo returns null when no network is active, which the first branch
        // handles.
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();

        if (info == null)
        {
            Log.d(TAG, "no internet connection");
            return false;
        }
        else
        {
            if (info.isConnected())
            {
                Log.d(TAG, " internet connection available...");
                return true;
            }
            else
            {
                Log.d(TAG, " internet connection");
                return false;
            }

        }
    }
}
