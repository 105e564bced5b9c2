/*
 * Checks the three action-button screens. A menu button fans out three buttons and folds them
 * back, each button starts its screen with the shared model, and the drawer items share the app,
 * rate it and open a store developer page.
 */
package com.telnovo.customer.action;

import static com.telnovo.customer.AppRun.pressDrawerItem;
import static com.telnovo.customer.AppRun.sharedText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telnovo.customer.AppRun;
import com.telnovo.customer.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionScreensTest {

    private static final Class<?>[] SCREENS = {AboutActionNavigationMainActivity.class,
            ProductActionNavigationMainActivity.class, ServiceActionNavigationMainActivity.class};
    /**
     * The buttons the menu moves; by the offsets checked below, fab1 ends highest and fab3 lowest.
     */
    private static final int[] MOVED = {R.id.fab1, R.id.fab2, R.id.fab3};

    /**
     * Clicks the menu button and advances the main looper one second, so its animation reaches its
     * end values.
     */
    private static void tapMenu(Activity screen) {
        screen.findViewById(R.id.fab4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void menuButtonShowsAndRaisesThreeButtonsThenHidesAndLowersThem() throws Exception {
        for (Class<?> type : SCREENS) {
            Activity screen = AppRun.start(type.asSubclass(Activity.class));
            tapMenu(screen);
            for (int i = 0; i < MOVED.length; i++) {
                View fab = screen.findViewById(MOVED[i]);
                assertEquals(View.VISIBLE, fab.getVisibility());
                // fab2, fab3 and fab4 have a custom size of 56dp: each button rises above those below it
                assertEquals(-56f * (MOVED.length - i), fab.getTranslationY(), 0.01f);
            }
            tapMenu(screen);
            for (int id : MOVED) {
                // Either INVISIBLE or GONE passes, and each offset must also return to zero.
                assertNotEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
                assertEquals(0f, screen.findViewById(id).getTranslationY(), 0.01f);
            }
        }
    }

    @Test
    public void eachButtonStartsItsScreenWithTheModel() throws Exception {
        int[] buttons = {R.id.fab, R.id.fab1, R.id.fab2, R.id.fab3};
        // Runs parallel to buttons: fab and fab1 both open the About screen.
        Class<?>[] targets = {AboutActionNavigationMainActivity.class, AboutActionNavigationMainActivity.class,
                ProductActionNavigationMainActivity.class, ServiceActionNavigationMainActivity.class};
        for (Class<?> type : SCREENS) {
            Activity screen = AppRun.start(type.asSubclass(Activity.class));
            for (int i = 0; i < buttons.length; i++) {
                // getNextStartedActivity removes the intent it returns, so each click is checked
                // against its own start.
                screen.findViewById(buttons[i]).performClick();
                Intent next = shadowOf(screen).getNextStartedActivity();
                assertEquals(targets[i].getName(), next.getComponent().getClassName());
                assertSame(AppRun.demoModel(), next.getParcelableExtra("webModel"));
            }
        }
    }

    @Test
    public void drawerSharesRatesAndOpensDeveloperPage() throws Exception {
        Activity screen = AppRun.start(AboutActionNavigationMainActivity.class);
        // The shared text must end with this store details id.
        assertTrue(sharedText(pressDrawerItem(screen, R.id.nav_share)).endsWith("details?id=com.sampleapps.webtoapp"));
        Intent rate = pressDrawerItem(screen, R.id.nav_update);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens a store details page, and the "more" item opens a developer page.
        assertTrue(rate.getDataString().contains("/store/apps/details?id="));
        assertTrue(pressDrawerItem(screen, R.id.nav_more).getDataString().contains("/store/apps/developer?id="));
    }
}
