/*
 * Checks the bottom-tab screens. Selecting a tab finishes the current screen and starts the next
 * one with the same model, and the started screen shows that tab's page from the model. The
 * contact tab instead starts the contact screen with the contact link in its url extra.
 */
package com.telnovo.customer.bottom;

import static com.telnovo.customer.AppRun.pressDrawerItem;
import static com.telnovo.customer.AppRun.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telnovo.customer.AppRun;
import com.telnovo.customer.R;
import com.telnovo.customer.home.WebModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomScreensTest {

    /**
     * Builds a new screen on each call, so every tab press starts from a clean state and its
     * started intent is the only one queued.
     */
    private static Intent pressTab(Class<? extends Activity> type, int tab) throws Exception {
        Activity screen = AppRun.start(type);
        ((BottomNavigationView) screen.findViewById(R.id.navigation)).setSelectedItemId(tab);
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertSame(AppRun.demoModel(), next.getParcelableExtra("webModel"));
        return next;
    }

    /** Starts the tab's screen from the intent and gives the page that its home view shows. */
    private static String shownPage(Intent next) throws Exception {
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Reading index 1 ties the test to the container's child order, so the page must stay
        // second.
        WebView page = (WebView) ((ViewGroup) screen.findViewById(R.id.container)).getChildAt(1);
        return shadowOf(page).getLastLoadedUrl();
    }

    @Test
    public void eachTabStartsItsScreenShowingTheTabUrl() throws Exception {
        WebModel model = AppRun.demoModel();
        for (Class<? extends Activity> type : new Class[] {BottomNavigationMainActivity.class,
                AboutBottomNavigationMainActivity.class, ContactBottomNavigationMainActivity.class}) {
            // The home, service, product and about tabs each map to one model link, checked
            // through the page that the new screen loads.
            assertEquals(model.getUrl(), shownPage(pressTab(type, R.id.navigation_home)));
            assertEquals(model.getLinkService(), shownPage(pressTab(type, R.id.navigation_service)));
            assertEquals(model.getLinkProduct(), shownPage(pressTab(type, R.id.navigation_product)));
            assertEquals(model.getLinkAbout(), shownPage(pressTab(type, R.id.navigation_about_us)));
            // The contact tab is checked on the intent itself, through its url extra, rather than
            // through a started page.
            Intent contact = pressTab(type, R.id.navigation_contact_us);
            assertEquals(ContactBottomNavigationMainActivity.class.getName(), contact.getComponent().getClassName());
            assertEquals(model.getLinkContact(), contact.getStringExtra("url"));
        }
    }

    @Test
    public void drawerSharesTheApp() throws Exception {
        Intent share = pressDrawerItem(AppRun.start(AboutBottomNavigationMainActivity.class), R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share text for these screens ends with a different store id from the one used by the
        // action screens.
        assertTrue(sharedText(share).endsWith("details?id=com.example.webtoapp"));
    }
}
