package allbest.alanwalker.songs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: shows its layout for SPLASH_TIME milliseconds, then opens MainActivity and
 * finishes, so Back from MainActivity does not return here.
 */
public class SplashScreen extends AppCompatActivity
{
    private static final int SPLASH_TIME = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        new Handler().postDelayed(() ->
        {
            startActivity(new Intent(SplashScreen.this, MainActivity.class));
            finish();
        }, SPLASH_TIME);
    }
}
