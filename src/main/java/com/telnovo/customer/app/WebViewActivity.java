/*
 * Shows one web page in a full-screen WebView. onCreate styles the window and toolbar, reads the
 * page address from the launching intent's "url" extra, turns on JavaScript and pinch zoom, and
 * loads the address as its last step. The toolbar's up arrow is routed to the normal back
 * handling.
 */
package com.telnovo.customer.app;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.telnovo.customer.R;

public class WebViewActivity extends androidx.appcompat.app.AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_webview);
        //Start Status bar Color Code
        Window window = this.getWindow();
        // The draws-system-bar-backgrounds flag is needed for the status bar colour to apply. With
        // a transparent bar, the bg_toolbar window background shows behind it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.bg_toolbar);
        window.setBackgroundDrawable(background);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String url = getIntent().getStringExtra("url");
        //action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("SAMPLE STORE");



        final WebView mywebview = findViewById(R.id.webView);

        mywebview.getSettings().setJavaScriptEnabled(true);
        mywebview.getSettings().setSupportZoom(true);
        mywebview.getSettings().setBuiltInZoomControls(true);
        mywebview.getSettings().setDisplayZoomControls(true);

        mywebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mywebview.getSettings().setBuiltInZoomControls(true);// allow pinch to zooom
        // These later calls win over the ones above: pinch zoom stays on while the on-screen zoom
        // buttons end up hidden.
        mywebview.getSettings().setDisplayZoomControls(false);

        mywebview.setWebChromeClient(new WebChromeClient());


        mywebview.loadUrl(url);

    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back, and returning true tells the action bar the event is handled.
        onBackPressed();
        return true;
    }
}
