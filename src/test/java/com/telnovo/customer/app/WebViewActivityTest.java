/*
 * Checks WebViewActivity: it loads the page named by its url extra, titles its action bar with a
 * fixed store name, and finishes when the up button is pressed.
 */
package com.telnovo.customer.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.telnovo.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheUrlExtraUnderSampleStoreAndUpGoesBack() {
        Intent intent = new Intent().putExtra("url", "file:///android_asset/Privacy_Policy.html");
        // setup runs create, start and resume, so the page has been loaded by the time the asserts
        // run.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("SAMPLE STORE", activity.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/Privacy_Policy.html",
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        // android.R.id.home is the menu item id of the up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
