/*
 * Shows the lyrics text passed in the launching intent's "LYRICS" extra, with a banner ad and a
 * share button. The banner and interstitial take the unit ids Data holds at creation. The home
 * button returns to Dashboard and closes this screen, while share sends a text message with the
 * store link.
 */
package allbest.alanwalker.songs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Lyrics extends AppCompatActivity
{
    AdRequest adRequest;
    private InterstitialAd mInterstitialAd;

    RelativeLayout relativeLayout;
    private AdView mAdView;
    Data data=Data.getInstance();
    /**
     * Built once at creation from the current storeAppId in Data. A null value leaves "null" at the
     * end of the shared link.
     */
    String url="https://play.google.com/store/apps/details?id="+data.getStoreAppId();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics);




        adRequest = new AdRequest.Builder().build();
        relativeLayout = findViewById(R.id.adViewInfo);

        // The banner is built in code, so it takes its unit id from Data and is added into the
        // adViewInfo container.
        mAdView = new AdView(Lyrics.this);
        mAdView.setAdUnitId(data.getAd_unit());
        mAdView.setAdSize(AdSize.SMART_BANNER);
        relativeLayout.addView(mAdView);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(data.getInterstial_ad());
        Log.d("Adview", "onCreateView: "+mAdView.getAdUnitId());
        mAdView.loadAd(adRequest);

        mInterstitialAd.loadAd(adRequest);
        // A missing extra gives null, and the TextView then shows empty text.
        String text=getIntent().getStringExtra("LYRICS");

        TextView textView=findViewById(R.id.lyrics);
        textView.setText(text);
        ImageView home=findViewById(R.id.home);
        home.setOnClickListener(view ->
        {
                startActivity(new Intent(Lyrics.this,Dashboard.class));
                // finish removes Lyrics from the back stack, so Back from the new Dashboard does
                // not return here.
                finish();
        });
        ImageView share=findViewById(R.id.share);
        share.setOnClickListener(v->
        {
            // Any exception while building or starting the share chooser is caught and printed
            // rather than crashing the screen.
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

    }
}
