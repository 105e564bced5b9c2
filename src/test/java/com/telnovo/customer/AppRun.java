package com.telnovo.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.navigation.NavigationView;

import com.telnovo.customer.home.SplashActivityCompany;
import com.telnovo.customer.home.WebModel;

import org.robolectric.Robolectric;

/**
 * Test helper: starts screens as the app does and lets the launcher's real-time timer run.
 */
public final class AppRun {

    private static WebModel demoModel;

    private AppRun() {
    }

    /** Lets up to ms of real time pass on the main looper until the activity starts another one. */
    public static Intent awaitStart(Activity activity, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** The model that the launcher hands to the main screen once its timer ends. */
    public static WebModel demoModel() throws InterruptedException {
        if (demoModel == null) {
            Activity splash = Robolectric.buildActivity(SplashActivityCompany.class).setup().get();
            demoModel = awaitStart(splash, 10000).getParcelableExtra("webModel");
        }
        return demoModel;
    }

    public static Intent withModel(Class<? extends Activity> screen, WebModel model) {
        return new Intent(Intent.ACTION_MAIN).setClassName("com.telnovo.customer", screen.getName())
                .putExtra("webModel", model);
    }

    /** Presses a side-drawer item; gives the intent it started, or null. */
    public static Intent pressDrawerItem(Activity screen, int id) {
        NavigationView drawer = screen.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(id, 0);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The text that a started "Share With" chooser offers. */
    public static String sharedText(Intent chooser) {
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Starts the screen with the launcher's model, as the app's own intents do. */
    public static <T extends Activity> T start(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, withModel(screen, demoModel())).setup().get();
    }
}
