/*
 * Start screen that routes to the quiz, practice and settings screens, showing a full-screen
 * interstitial ad before the quiz or practice screen when one has finished loading. onResume
 * requests a fresh ad each time this screen comes back into view, and the play and practice
 * handlers check isLoaded at tap time. If no ad is ready the target screen opens at once;
 * otherwise it opens from the ad's close callback. Settings opens directly, with no ad check.
 */
package com.qualavio.learnthecolors.learnthecolors;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class HomeActivity extends AppCompatActivity {

    Button go_to_play;
    Button go_to_practice;
    Button go_to_settings;
    InterstitialAd interstitial;
    Intent load_play;
    Intent load_practice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android rejects window feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home_screen_ads);
        go_to_play = findViewById(R.id.play_button);
        go_to_practice = findViewById(R.id.practice_button);
        go_to_settings = findViewById(R.id.settings_button);
        // Built once and reused for every tap, so each tap opens a new instance of the target
        // screen.
        load_play = new Intent(this, MainActivity.class);
        load_practice = new Intent(this, PracticeActivity.class);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");

        go_to_play.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (interstitial.isLoaded()) {
                            interstitial.show();
                            // Setting a listener replaces any earlier one on the same ad object,
                            // so the screen opened on close belongs to the button that showed this
                            // ad.
                            interstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(load_play);
                                }
                            });
                        }
                        else {
                            startActivity(load_play);
                        }
                    }
                }
        );
        go_to_practice.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (interstitial.isLoaded()) {
                            interstitial.show();
                            interstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    startActivity(load_practice);
                                }
                            });
                        }
                        else {
                            startActivity(load_practice);
                        }
                    }
                }
        );
        go_to_settings.setOnClickListener(
                new Button.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HomeActivity.this, SettingsActivity.class);
                        startActivity(intent);
                    }
                }
        );
    }

    /**
     * A new request for each load; taps made before this load completes take the else branch in
     * the handlers and skip the ad.
     */
    private void requestNewInterstitial() {
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitial.loadAd(interstitialAdRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return from another screen, so each visit to the
        // start screen requests a new ad.
        requestNewInterstitial();
    }
}
