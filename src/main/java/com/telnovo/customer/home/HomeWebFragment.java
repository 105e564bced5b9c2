/*
 * Shows a web page inside a WebView, loading the URL passed in the fragment arguments, and keeps
 * the WebView hidden until its first page finishes. PageWebViewClient controls this through the
 * shared pageState field. It starts as "show", so the first onPageStarted hides the WebView, and
 * onPageFinished switches it to "hide" for good, so later navigations stay visible. A load error
 * replaces the host activity's content with an error layout and opens showErrorDialog, whose only
 * button leads to AppSettingActivity with the same webModel.
 */
package com.telnovo.customer.home;

import android.app.Dialog;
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

import androidx.fragment.app.Fragment;

import com.agrawalsuneet.dotsloader.loaders.CircularDotsLoader;
import com.telnovo.customer.R;

public class HomeWebFragment extends Fragment {
    View rootView;
    WebView webView;
    String currentUrl;
    WebModel webModel;
    CircularDotsLoader loader;
    /**
     * Only ever moves from "show" to "hide"; onPageStarted hides the WebView only while it is
     * still "show".
     */
    String pageState = "show";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_default_fragment, container,
                false);
        // The bundle is used right away, so a null bundle throws NullPointerException here. A
        // missing "myURL" key just gives null.
        Bundle bundle = getArguments();
        String url = bundle.getString("myURL");
        webModel = bundle.getParcelable ( "webModel" );
        webView = (WebView) rootView.findViewById(R.id.webView);
        ProgressBar progressBar1 = (ProgressBar) rootView.findViewById(R.id.progressBar1);
        webView.setWebViewClient(new PageWebViewClient());
        loader = (CircularDotsLoader) rootView.findViewById(R.id.custom_loader);
        // Hidden from the start; onPageFinished sets it INVISIBLE again, so nothing in this class
        // makes it visible.
        loader.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // Loading starts only after the client is installed above, so the page callbacks also fire
        // for this first page.
        webView.loadUrl(url);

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

    /**
     * The dialog cannot be cancelled, so back or a tap outside cannot close it and the button is
     * the only way out. Tapping it dismisses the dialog, opens AppSettingActivity carrying
     * webModel and finishes the host activity.
     */
    public void showErrorDialog(String message) {
        final Dialog dialog = new Dialog(getContext ());
        dialog.setContentView(R.layout.dialog_layout_error);
        dialog.setCancelable(false);
        TextView text = (TextView) dialog.findViewById(R.id.textDialogYesNoMessage);
        text.setText(message);
        Button btnYes = ( Button ) dialog.findViewById ( R.id.btnDialogYes );
        btnYes.setText("Go to App Setting");
        // Set On ClickListener
        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Intent i = new Intent(getContext (), AppSettingActivity.class);
                i.putExtra("webModel", webModel);
                startActivity(i);
                getActivity ().finish();

            }
        });
        dialog.show();

    }

    private class PageWebViewClient extends WebViewClient {

        // Leaves certificate errors to the platform's default handling
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
            if (pageState.equals("show")) {
                webview.setVisibility(View.INVISIBLE);
            }
        }

        public void onPageFinished(WebView view, String url) {
            // Example: on the first load, the start hides the view and the finish sets "hide" and
            // shows it. A link tapped later starts while the state is "hide", so the old page
            // stays visible while the new one loads.
            pageState = "hide";
            loader.setVisibility(View.INVISIBLE);
            view.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            currentUrl = view.getUrl();
            // Replaces the whole activity layout, so the WebView is gone from the screen before
            // the dialog appears.
            getActivity().setContentView(R.layout.error_drawer);
            showErrorDialog("Error occurred, please check your internet connection");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

}
