/*
 * Shows a fixed terms page in a WebView, keeping the view invisible until the first load finishes
 * and then hiding the progress bar. WebPageClient drives this through the pageState field. On a
 * load error it opens a dialog whose only exit leads to AppSettingActivity and finishes the host
 * activity. The back key steps through the WebView history before the host sees it. The WebModel
 * comes from the arguments that the host's showFragment sets, and it is used only when building
 * the settings intent.
 */
package com.telnovo.customer.action;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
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

import com.telnovo.customer.R;
import com.telnovo.customer.home.AppSettingActivity;
import com.telnovo.customer.home.WebModel;

public class WebPageFragment extends Fragment {

    View rootView;
    WebView webView;
    ProgressBar progressBar;
    WebModel webModel;
    /**
     * Stays "show" until the first page finishes and is then "hide", so only the first load hides
     * the WebView when it starts.
     */
    String pageState = "show";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_action_fragment, container, false);
        // Requires arguments: getArguments() is null if the fragment was added without them, and
        // this line would throw.
        webModel = getArguments().getParcelable("webModel");

        webView = (WebView) rootView.findViewById(R.id.webView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);

        webView.setWebViewClient(new WebPageClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.loadUrl("https://terms.example/terms-of-use/");
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press goes back one page; with no history
                // the listener returns false and the host's back handling runs.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) v;
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            break;
                    }
                }


                return false;
            }
        });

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


    private class WebPageClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The default WebViewClient behaviour cancels the load on a certificate error.
            super.onReceivedSslError(view, handler, error);
        }


        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
            if (pageState.equals("show")) {
                webview.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Runs on every finish, including after an error, so the WebView is made visible
            // beneath any error dialog.
            pageState = "hide";
            progressBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Each call builds and shows a new dialog, then passes the error on to the default
            // handling.
            showErrorDialog("Error occurred, please check your internet connection or web url path");

            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }


public void showErrorDialog(String message) {
    // Needs the fragment to be attached, because getContext() and getActivity() return null
    // otherwise.
    final Dialog dialog = new Dialog(getContext());

    //setting custom layout to dialog
    dialog.setContentView(R.layout.dialog_layout_error);
    // Not cancelable, so Back and outside taps cannot close it, and the button is the only way
    // out.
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
            // Finishes the host activity after starting settings, so returning from settings does
            // not land on this page.
            getActivity().finish();
        }
    });

    dialog.show();

}

}
