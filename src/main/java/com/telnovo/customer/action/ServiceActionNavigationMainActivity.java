/*
 * Shows a WebPageFragment under a toolbar titled with the service name from the WebModel in the
 * launching intent; its code matches ProductActionNavigationMainActivity. The model is read before
 * the fragment is created so that showFragment can hand it over as an argument. Floating buttons
 * start the About, Product and Service screens with the model and a "url" extra, and fabMenu
 * slides three of them in or out based on fabsCollapsed. The drawer shares or opens store links,
 * and exitPending turns Back into a press-twice-to-leave gesture.
 */
package com.telnovo.customer.action;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.telnovo.customer.R;
import com.telnovo.customer.app.BaseActivity;
import com.telnovo.customer.home.WebModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Same screen layout as ProductActionNavigationMainActivity, and it too hosts WebPageFragment
 * under the custom toolbar and the floating button stack.
 */
public class ServiceActionNavigationMainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Shared by onCreate, showFragment and every click listener; it stays null until the intent
     * extra is read.
     */
    WebModel webModel;
    Toolbar toolbar;
    List<HashMap<String, String>> listMap = new ArrayList<HashMap<String, String>>();

    FloatingActionButton fabContact, fabAbout, fabData, fabService, fabMenu;
    /**
     * Starts true because the three toggled buttons begin at rest; each fabMenu tap inverts it
     * after moving them.
     */
    boolean fabsCollapsed = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_to_app_action_bar);
        // Shows an ad from the ad SDK on every onCreate call, including after recreation.
        StartAppAd.showAd(this);

        //this will create a transparent statusbar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Works together with the flag added just above: without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // the status bar colour would not be applied.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(background);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        toolbar = findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        TextView subTitle = toolbar.findViewById(R.id.toolbar_right_subtitle);
        TextView catalogue = toolbar.findViewById(R.id.toolbar_catalogue);
        // Throws if the intent has no extras, because getExtras() then returns null, or if
        // "webModel" is absent, because getServiceName() is then called on null.
        webModel = getIntent().getExtras().getParcelable("webModel");
        mTitle.setText(webModel.getServiceName());
        // An empty title is set before setSupportActionBar so the action bar shows no default
        // label next to the custom title view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Order matters: webModel is already set here, so the fragment receives a non-null model
        // in its arguments.
        showFragment(new WebPageFragment());

        catalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        fabContact = (FloatingActionButton)findViewById(R.id.fab);
        fabAbout = (FloatingActionButton)findViewById(R.id.fab1);
        fabData = (FloatingActionButton)findViewById(R.id.fab2);
        fabService = (FloatingActionButton)findViewById(R.id.fab3);
        fabMenu = (FloatingActionButton)findViewById(R.id.fab4);

        fabContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(getApplicationContext(), AboutActionNavigationMainActivity.class);
                mainIntent.putExtra("webModel", webModel);
                mainIntent.putExtra("url", "https://wa.me/+15550100000");
                startActivity(mainIntent);
            }
        });
        fabAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(getApplicationContext(), AboutActionNavigationMainActivity.class);
                mainIntent.putExtra("webModel", webModel);
                mainIntent.putExtra("url", "https://shop.example/");
                startActivity(mainIntent);
            }
        });
        fabData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Product screen, passing the data page as its "url" extra.
                Intent mainIntent = new Intent(getApplicationContext(), ProductActionNavigationMainActivity.class);
                mainIntent.putExtra("webModel", webModel);
                mainIntent.putExtra("url", "https://shop.example/recharge//atd-agent/data.php");
                startActivity(mainIntent);
            }
        });
        fabService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts another instance of this same class, with the agent page as its "url"
                // extra.
                Intent mainIntent = new Intent(getApplicationContext(), ServiceActionNavigationMainActivity.class);
                mainIntent.putExtra("webModel", webModel);
                mainIntent.putExtra("url", "https://shop.example/recharge/atd-agent/");
                startActivity(mainIntent);
            }
        });
        fabMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offsets are cumulative. For example, if each custom size is 40 px, fabService
                // rises 40, fabData 80 and fabAbout 120; negative Y moves a view up.
                if (fabsCollapsed){
                    fabAbout.show();
                    fabData.show();
                    fabService.show();
                    fabAbout.animate().translationY(-(fabData.getCustomSize()+ fabService.getCustomSize() + fabMenu.getCustomSize()));
                    fabData.animate().translationY(-(fabService.getCustomSize()+ fabMenu.getCustomSize()));
                    fabService.animate().translationY(-(fabMenu.getCustomSize()));
                    fabsCollapsed=false;
                }else{
                    // Hides the three buttons and returns them to zero translation, so the next
                    // expand starts from their layout positions.
                    fabAbout.hide();
                    fabData.hide();
                    fabService.hide();
                    fabAbout.animate().translationY(0);
                    fabData.animate().translationY(0);
                    fabService.animate().translationY(0);
                    fabsCollapsed = true;
                }

            }
        });

    }

    /**
     * Becomes true on the first back press and false again two seconds later via the Handler; only
     * a press while it is true exits.
     */
    boolean exitPending = false;

    @Override
    public boolean onSupportNavigateUp() {
        // Shows a toast and reports Up as handled; the screen stays open.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Any other menu id falls through to closing the drawer, and the item is still marked
        // selected.
        if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_update) {
            openStorePage();
        } else if (id == R.id.nav_more) {
            openDeveloperPage();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Uses replace with no addToBackStack, so a second call discards the current fragment and Back
     * does not return to it.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);

        // setArguments has to run before the fragment is added; it is safe here because commit()
        // only queues the transaction.
        Bundle bundle = new Bundle();
        bundle.putParcelable("webModel", webModel);
        fragment.setArguments(bundle);

        fragmentTransaction.commit();
    }

    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String shareBody = "\nHello,\n\nRecommending WebToApp mobile app to create and share your mobile app and grow your business.\n\n";
        String appLink = "https://play.google.com/store/apps/details?id=com.example.webtoapp";

        //Share App Url
        intent.putExtra(Intent.EXTRA_SUBJECT, "Sample Studio ");
        // The link is appended after the greeting and its trailing blank line, forming the full
        // EXTRA_TEXT.
        shareBody += appLink;
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(intent, "Share With"));

    }

    private void openStorePage() {
        Intent appStoreIntent = new Intent(android.content.Intent.ACTION_SEND);
        try {
            // A missing handler for the URL, or any other launch error, is only printed, so the
            // drawer simply closes with no feedback.
            String url = "https://play.google.com/store/apps/details?id=com.example.webtoapp";
            appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(appStoreIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openDeveloperPage() {
        Intent market = new Intent(android.content.Intent.ACTION_SEND);
        try {
            String url = "https://play.google.com/store/apps/developer?id=SampleStudio";
            // Same launch-and-catch pattern as openStorePage, pointed at the publisher listing
            // URL.
            market = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(market);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the toast, and a press at 1 s calls super and leaves; a
        // press at 3 s instead finds the flag reset and starts the cycle again.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }

    }

}
