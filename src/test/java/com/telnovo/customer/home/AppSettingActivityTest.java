/*
 * Checks the app-setting form. It is filled from the model it receives, and submit runs its checks
 * in a fixed order and shows the first one that fails. A successful submit writes the fields into
 * that same model. Started without a model, the screen asks for both storage permissions and
 * builds a dated model. Images are picked by answering the screen's started request with a content
 * URI that the test has filled with a small PNG.
 */
package com.telnovo.customer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telnovo.customer.AppRun;
import com.telnovo.customer.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppSettingActivityTest {

    /** A copy of the launcher's model, so that submitting does not change the shared one. */
    private static WebModel demoCopy() throws Exception {
        // Writing the model into a parcel and reading it back gives a separate object, so the
        // shared model stays unchanged when a test submits.
        Parcel parcel = Parcel.obtain();
        AppRun.demoModel().writeToParcel(parcel, 0);
        // Reading must start at position 0; without this rewind it would begin after the written
        // data.
        parcel.setDataPosition(0);
        return WebModel.CREATOR.createFromParcel(parcel);
    }

    private static AppSettingActivity start(WebModel model) {
        // A null model gives an intent with no webModel extra, which is the case where the screen
        // makes its own model.
        Intent intent = model == null ? new Intent() : new Intent().putExtra("webModel", model);
        return Robolectric.buildActivity(AppSettingActivity.class, intent).setup().get();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static String text(Activity screen, int field) {
        return ((TextView) screen.findViewById(field)).getText().toString();
    }

    /** Presses submit; gives the message it shows, or null. */
    private static String submit(Activity screen) {
        // Clearing earlier toasts keeps a message from startup or from an earlier submit from
        // being taken as this one's.
        ShadowToast.reset();
        screen.findViewById(R.id.submit_button).performClick();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a custom layout carries its text in the txtvw view; a plain toast is read
        // through ShadowToast instead.
        TextView custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.txtvw);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Picks a small image for the request that tapping the view starts. */
    private static void pickImage(Activity screen, int view, int requestCode) throws Exception {
        screen.findViewById(view).performClick();
        // The request code tells which image slot the result is for, so it is checked before the
        // request is answered.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, pick.requestCode);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 7 by 5 pixel RGB image is enough for the screen to decode.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        // Ending the URI in the request code keeps the logo image and the splash image apart.
        Uri uri = Uri.parse("content://media/external/images/media/" + requestCode);
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // Answers the recorded request with RESULT_OK and the URI as data, as a gallery pick
        // would.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void formIsFilledFromTheModelAndEachCheckStopsSubmit() throws Exception {
        WebModel model = demoCopy();
        AppSettingActivity screen = start(model);
        // The demo model's service name fills the name field.
        assertEquals("Shopc", text(screen, R.id.app_name));
        assertEquals(model.getUrl(), text(screen, R.id.page_home));
        assertEquals(model.getLinkAbout(), text(screen, R.id.page_aboutus));
        assertEquals(model.getLinkService(), text(screen, R.id.page_services));
        assertEquals(model.getLinkProduct(), text(screen, R.id.page_products));
        assertEquals(model.getLinkContact(), text(screen, R.id.page_contact));

        // A single space fails the same way as an empty name.
        type(screen, R.id.app_name, " ");
        assertEquals("Enter App Name!", submit(screen));
        type(screen, R.id.app_name, "Shopc");
        type(screen, R.id.page_home, "");
        assertEquals("Enter Home Page URL!", submit(screen));
        // The home URL checks run in order: empty, then not a web address, then missing http or
        // https. A host with a path but no scheme reaches only the last of these.
        type(screen, R.id.page_home, "no web address");
        assertEquals("Please provide valid address!", submit(screen));
        type(screen, R.id.page_home, "shop.example/store");
        assertEquals("URL should start with http or https", submit(screen));
        type(screen, R.id.page_home, model.getUrl());
        type(screen, R.id.page_aboutus, "no web address");
        assertEquals("Please provide valid address!", submit(screen));
        // The about page runs the same two address checks, but only after the home URL passes.
        type(screen, R.id.page_aboutus, "www.agency.example/about");
        assertEquals("URL should start with http or https", submit(screen));
        // An empty about link is accepted, so submit moves on to the logo check, which fails until
        // a logo is picked.
        type(screen, R.id.page_aboutus, "");
        assertEquals("Upload App Logo!", submit(screen));
    }

    @Test
    public void afterALogoIsPickedSubmitFillsTheModel() throws Exception {
        WebModel model = demoCopy();
        AppSettingActivity screen = start(model);
        // 235 is the request code of the logo picker.
        pickImage(screen, R.id.imgViewLogo, 235);
        type(screen, R.id.app_name, "Shopd");
        type(screen, R.id.page_home, "https://shopd.example/");
        type(screen, R.id.page_contact, "");
        type(screen, R.id.package_name, "com.shopd.app");

        // A null message means submit showed no toast.
        assertNull(submit(screen));
        // Submit writes into the model it was given rather than into a new one.
        assertSame(model, screen.webModel);
        assertEquals("Shopd", model.getServiceName());
        assertEquals("com.shopd.app", model.getPackageName());
        assertEquals("https://shopd.example/", model.getUrl());
        // The fields left untouched keep the demo copy's values.
        assertEquals("http://www.agency.example/about", model.getLinkAbout());
        assertEquals("http://www.agency.example/selling", model.getLinkService());
        assertEquals("http://www.agency.example/buying", model.getLinkProduct());
        // An empty contact link is stored as empty text, not refused.
        assertEquals("", model.getLinkContact());
        // Submit also sets fixed status values.
        assertEquals("A", model.getStatus());
        assertEquals("N", model.getRequestStatus());
    }

    @Test
    public void firstStartAsksForBothStoragePermissions() {
        AppSettingActivity screen = start(null);
        Set<String> asked = new HashSet<>();
        // Each permission request shows up as a started-for-result intent. The loop drains them
        // all, so one combined request and two separate requests both pass.
        for (ShadowActivity.IntentForResult request; (request = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            asked.addAll(Arrays.asList(request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)));
        }
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)), asked);
    }

    @Test
    public void withoutAModelSubmitMakesADatedOne() {
        AppSettingActivity screen = start(null);
        type(screen, R.id.app_name, "Shopd");
        type(screen, R.id.page_home, "https://shopd.example/");
        assertEquals("Upload App Logo!", submit(screen));
        // The dates are set even though submit stops at the logo check. LocalDate's text has the
        // same yyyy-MM-dd form as BaseActivity.getCurrentDate.
        assertEquals(LocalDate.now().toString(), screen.webModel.getCreatedDate());
        assertEquals(LocalDate.now().toString(), screen.webModel.getRequestDate());
    }

    @Test
    public void pickedSplashImageShows() throws Exception {
        AppSettingActivity screen = start(null);
        // 234 is the request code of the splash image picker, apart from the logo's 235.
        pickImage(screen, R.id.imgView, 234);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.imgView)).getDrawable();
        // Robolectric's MediaStore hands back a stand-in bitmap that names the picked URI
        assertTrue(shadowOf(shown.getBitmap()).getDescription().contains("content://media/external/images/media/234"));
    }
}
