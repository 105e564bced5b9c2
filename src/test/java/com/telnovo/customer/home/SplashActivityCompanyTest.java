/*
 * Robolectric tests of the splash screen's three exits: the countdown ends and starts
 * DefaultNavigationMainActivity with a parcelled WebModel, a click on the company strip opens a
 * web page and cancels the countdown, or back plus teardown leaves nothing to start. Each test
 * builds its own activity, and a delayed start is observed through AppRun.awaitStart.
 */
package com.telnovo.customer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.telnovo.customer.AppRun;
import com.telnovo.customer.R;
import com.telnovo.customer.app.WebViewActivity;
import com.telnovo.customer.defaultT.DefaultNavigationMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityCompanyTest {

    @Test
    public void timerEndOpensDefaultScreenWithDemoModel() throws Exception {
        SplashActivityCompany splash = Robolectric.buildActivity(SplashActivityCompany.class).setup().get();
        // The countdown start is not immediate, so it is read through AppRun.awaitStart with a
        // longer bound than the 3500 used by the checks that expect null.
        Intent next = AppRun.awaitStart(splash, 10000);

        assertEquals(DefaultNavigationMainActivity.class.getName(), next.getComponent().getClassName());
        WebModel model = next.getParcelableExtra("webModel");
        assertEquals("https://shop.example/store/item", model.getUrl());
        assertEquals("http://www.agency.example/about", model.getLinkAbout());

        // Feeding the same intent into a fresh DefaultNavigationMainActivity checks that the model
        // reaches the next screen, whose toolbar title is expected to read "Shopc".
        DefaultNavigationMainActivity main =
                Robolectric.buildActivity(DefaultNavigationMainActivity.class, next).setup().get();
        assertEquals("Shopc", ((TextView) main.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void companyStripOpensVendorPageAndStopsTheTimer() throws Exception {
        SplashActivityCompany splash = Robolectric.buildActivity(SplashActivityCompany.class).setup().get();
        splash.findViewById(R.id.telnovo).performClick();

        // The click starts the page directly, so the intent is read at once without waiting.
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://vendor.example/", page.getStringExtra("url"));
        // Null means the click also cancelled the countdown; otherwise the default screen would
        // start after the page.
        assertNull(AppRun.awaitStart(splash, 3500));
    }

    @Test
    public void backWhileCountingOpensNothingLater() throws Exception {
        ActivityController<SplashActivityCompany> splash =
                Robolectric.buildActivity(SplashActivityCompany.class).setup();
        splash.get().onBackPressed();
        // Driving the lifecycle to destroy before waiting means any countdown left running would
        // show up as a started intent.
        splash.pause().stop().destroy();
        assertNull(AppRun.awaitStart(splash.get(), 3500));
    }
}
