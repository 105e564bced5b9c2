/*
 * Robolectric tests of the five top-navigation screens, each started through AppRun.start and
 * sharing the model from AppRun.demoModel. shownPage reads what a screen asked its WebView to
 * load. The tests cover which model link each screen loads, that the text links start each screen
 * with the same model, the intents sent by the drawer items, and the two share actions of the
 * options menu.
 */
package com.telnovo.customer.top;

import static com.telnovo.customer.AppRun.pressDrawerItem;
import static com.telnovo.customer.AppRun.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.telnovo.customer.AppRun;
import com.telnovo.customer.R;
import com.telnovo.customer.home.WebModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopScreensTest {

    /**
     * The shadow reports the last URL passed to the WebView, so this checks what was requested,
     * not what was rendered.
     */
    private static String shownPage(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void eachScreenShowsItsOwnModelLink() throws Exception {
        WebModel model = AppRun.demoModel();
        // The mapping is main to getUrl, then product, service, contact and about to their
        // matching link getters.
        assertEquals(model.getUrl(), shownPage(AppRun.start(TopNavigationMainActivity.class)));
        assertEquals(model.getLinkProduct(), shownPage(AppRun.start(TopNavigationProductMainActivity.class)));
        assertEquals(model.getLinkService(), shownPage(AppRun.start(TopNavigationServiceMainActivity.class)));
        assertEquals(model.getLinkContact(), shownPage(AppRun.start(TopNavigationContactMainActivity.class)));
        assertEquals(model.getLinkAbout(), shownPage(AppRun.start(TopNavigationAboutMainActivity.class)));
    }

    @Test
    public void textLinksStartTheFiveScreens() throws Exception {
        // Starting from the About screen means the last link makes that screen start itself, which
        // is checked as well.
        Activity screen = AppRun.start(TopNavigationAboutMainActivity.class);
        int[] links = {R.id.txt_view_home_page, R.id.txt_view_products, R.id.txt_view_services,
                R.id.txt_view_contact, R.id.txt_view_about_us};
        Class<?>[] targets = {TopNavigationMainActivity.class, TopNavigationProductMainActivity.class,
                TopNavigationServiceMainActivity.class, TopNavigationContactMainActivity.class,
                TopNavigationAboutMainActivity.class};
        for (int i = 0; i < links.length; i++) {
            screen.findViewById(links[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent from its own click.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(targets[i].getName(), next.getComponent().getClassName());
            // assertSame passes only if demoModel hands back one shared instance and the extra
            // holds that very object rather than a copy.
            assertSame(AppRun.demoModel(), next.getParcelableExtra("webModel"));
        }
    }

    @Test
    public void drawerSharesRatesAndOpensDeveloperPage() throws Exception {
        Activity screen = AppRun.start(TopNavigationMainActivity.class);
        // pressDrawerItem gives back the intent the drawer item started. The share intent is
        // wrapped in a chooser, and sharedText reads its text.
        Intent share = pressDrawerItem(screen, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(sharedText(share).endsWith("details?id=com.examplesoft.webtoapp"));
        Intent rate = pressDrawerItem(screen, R.id.nav_update);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Only store path fragments are checked, so the exact host and package are left free.
        assertTrue(rate.getDataString().contains("/store/apps/details?id="));
        Intent developer = pressDrawerItem(screen, R.id.nav_more);
        assertTrue(developer.getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void optionsMenuSharesWebsiteAndApp() throws Exception {
        // The main and product screens are each expected to expose the same two-item menu.
        for (Class<? extends Activity> type : new Class[] {
                TopNavigationMainActivity.class, TopNavigationProductMainActivity.class}) {
            Activity screen = AppRun.start(type);
            // Pending main-looper tasks are run so any deferred menu setup has happened before the
            // toolbar menu is read.
            shadowOf(Looper.getMainLooper()).idle();
            Menu menu = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
            assertEquals(2, menu.size());
            // Item 1 is expected to share text ending with the model's site URL, and item 2 to
            // share an app recommendation.
            menu.performIdentifierAction(1, 0);
            assertTrue(sharedText(shadowOf(screen).getNextStartedActivity()).endsWith(AppRun.demoModel().getUrl()));
            menu.performIdentifierAction(2, 0);
            assertTrue(sharedText(shadowOf(screen).getNextStartedActivity()).contains("Recommending WebToApp"));
        }
    }
}
