/*
 * Checks the five drawer screens. Each shows the model's home URL, and each drawer item starts its
 * matching screen with the same model whichever screen is open. The download item opens a download
 * page, up shows a closing prompt, and back leaves the screen open.
 */
package com.telnovo.customer.drawer;

import static com.telnovo.customer.AppRun.pressDrawerItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.telnovo.customer.AppRun;
import com.telnovo.customer.R;
import com.telnovo.customer.app.WebViewActivity;
import com.telnovo.customer.home.WebModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    /**
     * All five screens share one drawer menu and the same expectations.
     */
    private static final Class<?>[] SCREENS = {
            DrawerNavigationMainActivity.class, AboutNavigationMainActivity.class,
            ContactNavigationMainActivity.class, ProductNavigationMainActivity.class,
            ServiceNavigationMainActivity.class};

    /**
     * Presses the item and requires the target class and the very same model instance in the
     * webModel extra.
     */
    private static void assertStarts(Activity screen, int item, Class<?> target, WebModel model) {
        Intent next = pressDrawerItem(screen, item);
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertSame(model, next.getParcelableExtra("webModel"));
    }

    @Test
    public void eachScreenShowsTheModelPageAndItsDrawerItemsStartTheirScreens() throws Exception {
        WebModel model = AppRun.demoModel();
        for (Class<?> screen : SCREENS) {
            Activity activity = AppRun.start(screen.asSubclass(Activity.class));
            assertEquals(model.getUrl(), shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
            // The item for the current screen also starts that screen's class again rather than
            // doing nothing.
            assertStarts(activity, R.id.nav_home, DrawerNavigationMainActivity.class, model);
            assertStarts(activity, R.id.nav_product, ProductNavigationMainActivity.class, model);
            assertStarts(activity, R.id.nav_service, ServiceNavigationMainActivity.class, model);
            assertStarts(activity, R.id.nav_contact_us, ContactNavigationMainActivity.class, model);
            assertStarts(activity, R.id.nav_about_us, AboutNavigationMainActivity.class, model);
            Intent download = pressDrawerItem(activity, R.id.download_apk);
            assertEquals(WebViewActivity.class.getName(), download.getComponent().getClassName());
            // Only the ending is checked, so any host ending in .example passes.
            assertTrue(download.getStringExtra("url").endsWith(".example/webtoapp.html"));
        }
    }

    @Test
    public void upAsksToCloseAndBackStays() throws Exception {
        for (Class<?> screen : SCREENS) {
            AppCompatActivity activity = AppRun.start(screen.asSubclass(AppCompatActivity.class));
            // Up does not close the screen; it shows a toast about closing the app.
            activity.onSupportNavigateUp();
            assertEquals("Want to close this app", ShadowToast.getTextOfLatestToast());
            activity.onBackPressed();
            // Back alone does not finish these screens either.
            assertFalse(activity.isFinishing());
        }
    }
}
