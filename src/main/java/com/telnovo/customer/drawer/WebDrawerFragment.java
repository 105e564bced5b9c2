/*
 * Shows one web page in a WebView inside the host drawer activity. onCreateView reads the URL and
 * the WebModel from the arguments set by the host's loadFragment, installs the inner WebClient and
 * loads the URL. WebClient hides the view until the first page finishes, then reveals it and
 * removes the progress bar, with pageState working as a one-way flag. On a load error it replaces
 * the whole activity layout with an error screen and opens a dialog leading to the app settings.
 * currentUrl is shared by the initial load, the error handler and the retry method.
 */
package com.telnovo.customer.drawer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.telnovo.customer.R;
import com.telnovo.customer.home.AppSettingActivity;
import com.telnovo.customer.home.WebModel;

public class WebDrawerFragment extends Fragment {

    View rootView;
    WebView webView;
    ProgressBar progressBar;
    /**
     * pageState starts as "show" and turns into "hide" after the first finished load; currentUrl
     * holds the page to load and, after an error, the page to reload.
     */
    String pageState = "show", currentUrl;
    WebModel webModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.home_page_drawer_fragment, container, false);

        //Bundle
        final Bundle bundle = getArguments();
        // getArguments() must return the bundle built by the host's loadFragment; a fragment
        // created without arguments throws a NullPointerException on this line.
        currentUrl = bundle.getString("myURL");
        webModel = bundle.getParcelable("webModel");

        webView = (WebView) rootView.findViewById(R.id.webView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);
        // The custom client goes in before loadUrl so that the very first page start already hides
        // the view and load errors reach onReceivedError.
        webView.setWebViewClient(new WebClient());

        // JavaScript and DOM storage are switched on before the load, so pages that rely on
        // scripts or localStorage work on their first visit.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.loadUrl(currentUrl);

        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void appslist(View view) {
    }

    /**
     * The dialog cannot be cancelled, so back presses and outside taps leave it open; its only
     * button dismisses it, opens AppSettingActivity with the WebModel and finishes the host
     * activity, which removes the error screen from the back stack.
     */
    public void showErrorDialog(String message) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_layout_error);
        dialog.setCancelable(false);
        TextView text = (TextView) dialog.findViewById(R.id.textDialogYesNoMessage);
        text.setText(message);

        Button btnYes = (Button) dialog.findViewById(R.id.btnDialogYes);
        btnYes.setText("Go to App Setting");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                Intent intent = new Intent(getContext(), AppSettingActivity.class);
                intent.putExtra("webModel", webModel);
                startActivity(intent);
                getActivity().finish();
            }
        });
        dialog.show();
    }

    private class WebClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(R.string.notification_error_ssl_cert_invalid);
            builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });

            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
            // keep the page hidden until the first load has finished
            if (pageState.equals("show")) {
                // This only happens while pageState is still "show"; later page starts leave the
                // view visible, so following links inside the page does not blank it.
                webview.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Switching the flag here makes hiding on page start a one-time step, and the progress
            // bar stays gone for the rest of this view's life.
            pageState = "hide";
            progressBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

        /*
         * Remember the failing url, switch to the error layout
         * and show a dialog leading to the app settings.
         * */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            // The WebView's current URL is saved so that tryAgain_drawer can reload it; failingUrl
            // itself is not stored.
            currentUrl = view.getUrl();
            // This replaces the host activity's entire content view, drawer and toolbar included,
            // not only this fragment's view.
            getActivity().setContentView(R.layout.error_drawer);
            showErrorDialog("Error occurred, please check your internet connection or web url path");
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        /**
         * Rebuilds the page on the activity_main_web layout, looking up the WebView and progress
         * bar in the activity rather than in rootView. It then applies the same client and
         * settings as onCreateView and reloads the saved currentUrl.
         */
        public void tryAgain_drawer(View view) {
            getActivity().setContentView(R.layout.activity_main_web);
            webView = (WebView) getActivity().findViewById(R.id.webView);
            progressBar = (ProgressBar) getActivity().findViewById(R.id.progressBar1);
            webView.setWebViewClient(new WebClient());

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            webView.loadUrl(currentUrl);
        }
    }


}
