/*
 * Shows one page of a site in a WebView and offers five text links that open the home, products,
 * services, contact and about screens, each started with the same WebModel. The page address comes
 * from pageLink(), which reads the model passed in the fragment's arguments under "webModel". A
 * private WebViewClient hides the web view while the first page loads, then removes the progress
 * bar and reveals the page. On a load error, it swaps the host activity's layout for an error
 * screen and shows a dialog whose only button leads to app settings and closes the activity.
 */
package com.telnovo.customer.top;

import android.app.Activity;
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

public class WebContentFragment extends Fragment {


    WebModel webModel;
    WebView webView;

    View rootView;
    ProgressBar progressBar;
    /**
     * Set to the web view's URL when a load error is reported.
     */
    String currentUrl;

    // while "show", the web view stays hidden until the first page has finished
    String loadState = "show";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_page_top_fragment, container, false);

        // The arguments bundle must hold a WebModel under "webModel", as the activities'
        // loadFragment supplies.
        webModel = getArguments().getParcelable("webModel");

        webView = (WebView) rootView.findViewById(R.id.webView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar1);

        // The client is set before loadUrl so the first load already gets the hide-until-finished
        // and error handling, and links open inside this view.
        webView.setWebViewClient(new WebPageClient());
        // Scripts and DOM storage are turned on so pages that rely on them work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        webView.loadUrl(pageLink());


        TextView txtViewHome = (TextView) rootView.findViewById(R.id.txt_view_home_page);
        txtViewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each link passes the same model under "webModel", the key
                // TopNavigationProductMainActivity and TopNavigationServiceMainActivity read in
                // onCreate.
                Intent i = new Intent(getContext(), TopNavigationMainActivity.class);
                i.putExtra("webModel", webModel);
                startActivity(i);
            }
        });


        TextView txtViewProducts = (TextView) rootView.findViewById(R.id.txt_view_products);
        txtViewProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), TopNavigationProductMainActivity.class);
                i.putExtra("webModel", webModel);
                startActivity(i);
            }
        });


        TextView txtViewServices = (TextView) rootView.findViewById(R.id.txt_view_services);
        txtViewServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), TopNavigationServiceMainActivity.class);
                i.putExtra("webModel", webModel);
                startActivity(i);
            }
        });


        TextView txtViewContact = (TextView) rootView.findViewById(R.id.txt_view_contact);
        txtViewContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), TopNavigationContactMainActivity.class);
                i.putExtra("webModel", webModel);
                startActivity(i);
            }
        });

        TextView txtViewAboutUs = (TextView) rootView.findViewById(R.id.txt_view_about_us);
        txtViewAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getContext(), TopNavigationAboutMainActivity.class);
                i.putExtra("webModel", webModel);
                startActivity(i);
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {


            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event is handled; a back press goes to the previous page while
                // the web view has history.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) v;

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (webView.canGoBack()) {
                                webView.goBack();
                                return true;
                            }
                            // With no history left, control falls through to return false so the
                            // back press reaches the host activity.
                            break;
                    }
                }

                return false;
            }
        });

        return rootView;
    }


    /**
     * The model link this page shows. Each top fragment names its own.
     */
    String pageLink() {
        return webModel.getLinkAbout();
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
     * The dialog is non-cancelable, so back or an outside tap cannot dismiss it; its single button
     * dismisses it, opens AppSettingActivity with the model, then finishes the host activity.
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
                // finish the activity
                getActivity().finish();
            }
        });

        dialog.show();
    }

    private class WebPageClient extends WebViewClient {
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            // Delegates to the default WebViewClient handling, which cancels the load on a
            // certificate error.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView webview, String url, Bitmap favicon) {
            // This runs on every page start, but it only hides the view until the first page
            // finishes, because onPageFinished switches loadState to "hide".
            if (loadState.equals("show")) {
                webview.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Flipping the state first means later navigations keep the view visible instead of
            // blanking it on each start.
            loadState = "hide";
            progressBar.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Records the URL shown when the error arrived, before the layout is replaced.
            currentUrl = view.getUrl();

            final Activity activity = getActivity();
            // Replaces the whole activity layout, including this fragment's view, with
            // error_drawer; the dialog is then shown over it.
            activity.setContentView(R.layout.error_drawer);

            showErrorDialog("Error occurred, please check your internet connection or web url path");

            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }



}
