/*
 * Shows a splash image and a percentage label while a Timer ticks every 25 ms, then builds a fixed
 * WebModel and opens DefaultNavigationMainActivity with it under "webModel". Tapping the company
 * strip opens WebViewActivity with a fixed url extra instead. The timer field is shared by the tap
 * handler, the timer task and onDestroy, and each of them cancels it.
 */
package com.telnovo.customer.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telnovo.customer.R;
import com.telnovo.customer.app.WebViewActivity;
import com.telnovo.customer.defaultT.DefaultNavigationMainActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen that counts from 0 to 100 percent, then opens DefaultNavigationMainActivity with a
 * fixed WebModel. Tapping the telnovo layout leaves early for WebViewActivity instead.
 */
public class SplashActivityCompany extends AppCompatActivity {

    private Timer timer;
    private ProgressBar progressBar;
    /**
     * Read and incremented only on the timer thread; the label receives a copied value for each
     * tick.
     */
    private int progress = 0;
    TextView statusText;
    WebModel webModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_1);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(background);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgress(0);

        statusText = (TextView) findViewById(R.id.textView);
        statusText.setText("");

        LinearLayout lytTelnovo=(LinearLayout) findViewById(R.id.telnovo);
        lytTelnovo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled after launching the web view so the task cannot also open
                // the main screen.
                Intent i=new Intent(getApplicationContext(), WebViewActivity.class);
                i.putExtra("url","https://vendor.example/");
                startActivity(i);
                timer.cancel();
                finish();
            }
        });

        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        com.bumptech.glide.Glide.with(getApplicationContext()).load(R.mipmap.splash).into(imageView);

        // Advances the progress by one percent every 25 ms, then opens the main screen
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Each tick shows the value before incrementing, so the label runs from 0% to 99%.
                // Example: progress reaches 100 after 100 ticks, and the next tick, at 100 × 25 ms
                // = 2500 ms, takes the else branch.
                if (progress < 100) {
                    // Copied into a final local because the Runnable runs later on the UI thread,
                    // when progress may already have moved on.
                    final int shown = progress;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            statusText.setText(String.valueOf(shown) + "%");
                        }
                    });
                    progressBar.setProgress(progress);
                    progress++;
                } else {
                    // Cancelling inside the task stops further ticks, so this branch runs once.
                    timer.cancel();

                    webModel = new WebModel();
                    webModel.setServiceName("Shopc");
                    webModel.setUrl("https://shop.example/store/item");
                    webModel.setLinkContact("http://www.agency.example/contact");
                    webModel.setLinkAbout("http://www.agency.example/about");
                    webModel.setLinkService("http://www.agency.example/selling");
                    webModel.setLinkProduct("http://www.agency.example/buying");

                    // startActivity and finish are called here from the timer thread, not the UI
                    // thread.
                    Intent intent = new Intent(SplashActivityCompany.this, DefaultNavigationMainActivity.class);
                    intent.putExtra("webModel", webModel);
                    startActivity(intent);
                    finish();
                }
            }
        }, 0, 25);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving early, by back or the company strip, stops the timer so it opens nothing later
        timer.cancel();
    }
}
