/*
 * Checks how the app's web screens react to load failures. A network error shows a yes/no dialog,
 * and its yes button hands the same model to AppSettingActivity and closes the screen. A
 * certificate error is cancelled whichever dialog button is pressed.
 */
package com.telnovo.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telnovo.customer.action.ServiceActionNavigationMainActivity;
import com.telnovo.customer.defaultT.DefaultNavigationMainActivity;
import com.telnovo.customer.drawer.DrawerNavigationMainActivity;
import com.telnovo.customer.home.AppSettingActivity;
import com.telnovo.customer.top.TopNavigationMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PageLoadErrorTest {

    /**
     * Each screen type under test keeps its page in a view with id webView.
     */
    private static WebView page(Activity screen) {
        return screen.findViewById(R.id.webView);
    }

    @Test
    public void errorDialogLeadsToAppSettingWithTheModel() throws Exception {
        // HomeWebFragment, WebDrawerFragment, WebContentFragment and WebPageFragment
        for (Class<? extends Activity> type : new Class[] {DefaultNavigationMainActivity.class,
                DrawerNavigationMainActivity.class, TopNavigationMainActivity.class,
                ServiceActionNavigationMainActivity.class}) {
            Activity screen = AppRun.start(type);
            WebView webView = page(screen);
            // Calls the four-argument error callback directly; -2 is
            // WebViewClient.ERROR_HOST_LOOKUP, which matches the description, and the URL is only
            // passed through.
            shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "host lookup", "https://shop.example/");

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(((TextView) dialog.findViewById(R.id.textDialogYesNoMessage)).getText()
                    .toString().startsWith("Error occurred, please check your internet connection"));
            dialog.findViewById(R.id.btnDialogYes).performClick();

            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(AppSettingActivity.class.getName(), next.getComponent().getClassName());
            // assertSame requires the very object that AppRun.demoModel returns, and the screen's
            // class name labels any failure.
            assertSame(type.getSimpleName(), AppRun.demoModel(), next.getParcelableExtra("webModel"));
            // The error path finishes the failing screen, so back does not return to it.
            assertTrue(screen.isFinishing());
        }
    }

    /**
     * Records which answer the app gives to the handler; answer stays null if neither method is
     * called.
     */
    private static class RecordingHandler extends SslErrorHandler {
        String answer;

        @Override
        public void proceed() {
            answer = "proceed";
        }

        @Override
        public void cancel() {
            answer = "cancel";
        }
    }

    @Test
    public void certificateDialogNeverProceeds() throws Exception {
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // A fresh screen for each button keeps the two rounds from sharing a dialog or a
            // handler.
            WebView webView = page(AppRun.start(DrawerNavigationMainActivity.class));
            RecordingHandler handler = new RecordingHandler();
            // The SslError argument is null; the test relies only on the dialog that the callback
            // shows.
            shadowOf(webView).getWebViewClient().onReceivedSslError(webView, handler, null);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            // Idling runs any work the click posts before the answer is read.
            shadowOf(Looper.getMainLooper()).idle();
            // Both the positive and the negative button must end in cancel.
            assertEquals("cancel", handler.answer);
        }
    }
}
