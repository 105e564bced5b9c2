/*
 * Shows a WebPageFragment inside frame_container, with the toolbar titled from the WebModel that
 * the launching intent carries. onCreate reads that model first, because showFragment copies it
 * into the fragment's arguments. Four floating buttons start the About, Product and Service
 * activities, each with the same model and a "url" extra. A fifth button uses the fabsCollapsed
 * flag to show or hide three of them. Drawer items share an app link or open store pages, and
 * leaving needs two back presses within two seconds, tracked by exitPending.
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
 * Screen that shows WebPageFragment under a custom toolbar, with a stack of floating buttons
 * that open the sibling screens and a drawer whose items share or open store pages.
 */
public class ProductActionNavigationMainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Parcelable model read in onCreate and passed on to the fragment arguments and to every
     * intent this screen starts, so it has to be assigned before showFragment runs.
     */
    WebModel webModel;
    Toolbar toolbar;
    List<HashMap<String, String>> listMap = new ArrayList<HashMap<String, String>>();

    /**
     * fabMenu toggles only fabAbout, fabData and fabService; fabContact is never shown or hidden
     * by this code.
     */
    FloatingActionButton fabContact, fabAbout, fabData, fabService, fabMenu;
    /**
     * True while the three toggled buttons are at rest; the fabMenu click reads it to choose
     * expand or collapse, then flips it.
     */
    boolean fabsCollapsed = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_to_app_action_bar);
        // Asks the ad SDK to show an ad each time onCreate runs, which includes recreation after a
        // configuration change.
        StartAppAd.showAd(this);

        //this will create a transparent statusbar
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The colour only takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was added first;
        // being transparent, it lets the window background drawable set next show behind the
        // status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(background);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        toolbar = findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        TextView subTitle = toolbar.findViewById(R.id.toolbar_right_subtitle);
        TextView catalogue = toolbar.findViewById(R.id.toolbar_catalogue);
        // Needs a "webModel" parcelable in the extras: with no extras getExtras() returns null and
        // this line throws, and a missing key leaves webModel null, so the next line throws.
        webModel = getIntent().getExtras().getParcelable("webModel");
        mTitle.setText(webModel.getServiceName());
        // Clears the built-in title before the toolbar becomes the action bar, so only the
        // toolbar_title view shows the service name.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Must come after webModel is assigned, since showFragment packs its current value into
        // the fragment's arguments.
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
                // Starts another instance of this same class, with the data page as its "url"
                // extra.
                Intent mainIntent = new Intent(getApplicationContext(), ProductActionNavigationMainActivity.class);
                mainIntent.putExtra("webModel", webModel);
                mainIntent.putExtra("url", "https://shop.example/recharge//atd-agent/data.php");
                startActivity(mainIntent);
            }
        });
        fabService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(getApplicationContext(), ServiceActionNavigationMainActivity.class);
                mainIntent.putExtra("webModel", webModel);
                mainIntent.putExtra("url", "https://shop.example/recharge/atd-agent/");
                startActivity(mainIntent);
            }
        });
        fabMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button is lifted by the sizes of the buttons below it. For example, with
                // every custom size at 56 px, fabService moves up 56, fabData 112 and fabAbout
                // 168, so the three stack above fabMenu.
                if (fabsCollapsed){
                    fabAbout.show();
                    fabData.show();
                    fabService.show();
                    fabAbout.animate().translationY(-(fabData.getCustomSize()+ fabService.getCustomSize() + fabMenu.getCustomSize()));
                    fabData.animate().translationY(-(fabService.getCustomSize()+ fabMenu.getCustomSize()));
                    fabService.animate().translationY(-(fabMenu.getCustomSize()));
                    fabsCollapsed=false;
                }else{
                    // Collapsing hides the three buttons and animates them back to translation 0,
                    // their layout positions.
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
     * Set by the first back press and cleared by a delayed task two seconds later; onBackPressed
     * leaves only while it is true.
     */
    boolean exitPending = false;

    @Override
    public boolean onSupportNavigateUp() {
        // Handles Up with a toast only; returning true reports the action as consumed, so nothing
        // is finished here.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Ids other than these three skip every branch and just close the drawer; returning true
        // marks the tapped item as selected.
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
     * Replaces whatever is in frame_container without adding a back stack entry, so Back never
     * brings the previous fragment back.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);

        // Arguments are attached before commit(), which only schedules the transaction, so they
        // are in place when the fragment is created.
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
        shareBody += appLink;
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser shows the target picker every time instead of reusing a default app.
        startActivity(Intent.createChooser(intent, "Share With"));

    }

    private void openStorePage() {
        Intent appStoreIntent = new Intent(android.content.Intent.ACTION_SEND);
        try {
            // Any failure to start the view intent, such as no app able to open the URL, is caught
            // and only printed, so the tap shows nothing.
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
            market = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(market);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Worked case: a press at 0 s sets the flag and shows the toast, and a second press at 1.5
        // s leaves. If the second press comes at 2.5 s, the delayed task has already cleared the
        // flag, so the toast shows again.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();
            // The Handler is created on the main thread, so the reset runs on the UI thread, the
            // same thread as onBackPressed, and no locking is needed.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }

    }

}
