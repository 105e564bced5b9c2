/*
 * Checks the default and download drawer screens. Their page shows the model's home URL, and
 * drawer items open model links or bundled asset pages in WebViewActivity. An empty or unset link
 * opens nothing, the company text and download button open fixed pages, and back must be pressed
 * twice within two seconds to leave.
 */
package com.telnovo.customer.defaultT;

import static com.telnovo.customer.AppRun.pressDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.telnovo.customer.AppRun;
import com.telnovo.customer.R;
import com.telnovo.customer.app.WebViewActivity;
import com.telnovo.customer.download.DownlaodtNavigationMainActivity;
import com.telnovo.customer.home.WebModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultNavigationMainActivityTest {

    /**
     * Presses one drawer item and expects WebViewActivity with the given address in its url extra;
     * a null intent fails at the first assert.
     */
    private static void assertOpensPage(Activity screen, int item, String url) {
        Intent next = pressDrawerItem(screen, item);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
    }

    @Test
    public void showsTheModelPageAndDrawerItemsOpenTheModelLinksAndBundledPages() throws Exception {
        WebModel model = AppRun.demoModel();
        // Both screen types must behave the same for every item.
        for (Class<? extends Activity> screen : new Class[] {
                DefaultNavigationMainActivity.class, DownlaodtNavigationMainActivity.class}) {
            Activity activity = AppRun.start(screen);
            assertEquals(model.getUrl(), shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
            assertOpensPage(activity, R.id.nav_product, model.getLinkProduct());
            assertOpensPage(activity, R.id.nav_service, model.getLinkService());
            assertOpensPage(activity, R.id.nav_contact_us, model.getLinkContact());
            assertOpensPage(activity, R.id.nav_about_us, model.getLinkAbout());
            // Terms and privacy come from bundled assets, not from the model.
            assertOpensPage(activity, R.id.terms, "file:///android_asset/Terms_Conditions.html");
            assertOpensPage(activity, R.id.privacy, "file:///android_asset/Privacy_Policy.html");
        }
    }

    @Test
    public void emptyLinkOpensNothing() {
        // The product link is empty and the about link is never set, so both presses must be
        // ignored.
        WebModel model = new WebModel();
        model.setServiceName("Shopc");
        model.setLinkProduct("");
        Activity activity = Robolectric.buildActivity(DefaultNavigationMainActivity.class,
                AppRun.withModel(DefaultNavigationMainActivity.class, model)).setup().get();
        // A null intent means the drawer press started nothing.
        assertNull(pressDrawerItem(activity, R.id.nav_product));
        assertNull(pressDrawerItem(activity, R.id.nav_about_us));
    }

    @Test
    public void companyLinkAndDownloadButton() throws Exception {
        Activity activity = AppRun.start(DefaultNavigationMainActivity.class);
        activity.findViewById(R.id.txt_telnovo).performClick();
        Intent company = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), company.getComponent().getClassName());
        // The company text and the download button use fixed addresses, not model links.
        assertEquals("https://northwind.example/", company.getStringExtra("url"));

        activity.findViewById(R.id.btn_download_app).performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://northwind.example/webtoapp.html", download.getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        Activity activity = AppRun.start(DefaultNavigationMainActivity.class);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Moving the clock 2.1 s past the first press lets the two-second window expire, so the
        // next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // This press follows the previous one with no clock movement, inside the window, so the
        // screen finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
