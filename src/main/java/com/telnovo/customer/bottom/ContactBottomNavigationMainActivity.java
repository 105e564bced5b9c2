/*
 * Runs the contact screen of the tabbed layout. It titles the toolbar from the WebModel in the
 * launching intent, then on every creation replaces the content of frame_container with a
 * WebPageFragment whose arguments carry the model and its main URL. Bottom tabs start new
 * activities with the same model and a tab-specific "url" extra and finish this one, so screens
 * replace each other instead of stacking. The drawer holds a share action, and exiting needs two
 * back presses within two seconds.
 */
package com.telnovo.customer.bottom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.telnovo.customer.action.WebPageFragment;
import com.telnovo.customer.R;
import com.telnovo.customer.home.WebModel;

import java.util.ArrayList;
import java.util.List;

public class ContactBottomNavigationMainActivity extends com.telnovo.customer.app.BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * True between the first back press and the runnable that clears it 2000 ms later. A back
     * press in that window exits.
     */
    boolean backPressedOnce = false;
    BottomNavigationView bottomNavigation;

    /**
     * Set from the intent before loadFragment runs. loadFragment reads its URL from this field, so
     * the order in onCreate matters.
     */
    WebModel webModel;
    Toolbar toolbar;

    List<Object> catagoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_to_app_bottom);
        // Called in every onCreate, so the ad call repeats on each tab switch, since every switch
        // creates an activity.
        StartAppAd.showAd(this);

        //Start Status bar Color Code
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.bg_toolbar);
        window.setBackgroundDrawable(background);
        //End Status bar Color Coded




        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //code for Toolbar Initialize
        toolbar = findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        TextView subTitle = toolbar.findViewById(R.id.toolbar_right_subtitle);
        TextView catalogue = toolbar.findViewById(R.id.toolbar_catalogue);

        // A parcelable "webModel" extra is required. With no extras, getExtras() returns null and
        // onCreate fails here.
        webModel = getIntent().getExtras().getParcelable("webModel");

        mTitle.setText(webModel.getServiceName());

        toolbar.setTitle("");

        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        String society = sharedpreferences.getString("society", null);
        String societyId = sharedpreferences.getString("societyId", null);
        String androidId = sharedpreferences.getString("androidId", null);
        String societyAdmin = sharedpreferences.getString("societyAdmin", null);
        String admin = sharedpreferences.getString("admin", null);
        String webPage = sharedpreferences.getString("webPage", null);

        // Runs on every creation, not only the first. Because loadFragment uses replace, a
        // fragment restored after recreation is swapped for a new one instead of doubled.
        loadFragment(new WebPageFragment(),webModel.getUrl());

        bottomNavigation = findViewById(R.id.navigation);
        bottomNavigation.setBackgroundTintMode(null);
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {


                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        int id = menuItem.getItemId();
                        // Only one branch can match a given item id. Home, service and product
                        // open BottomNavigationMainActivity with getUrl, getLinkService and
                        // getLinkProduct as "url"; about opens AboutBottomNavigationMainActivity.
                        if (id == R.id.navigation_home) {

                            Intent intenthome = new Intent(ContactBottomNavigationMainActivity.this, BottomNavigationMainActivity.class);
                            intenthome.putExtra("webModel", webModel);
                            intenthome.putExtra("url", webModel.getUrl());
                            startActivity(intenthome);
                            finish();
                        }
                        if (id == R.id.navigation_service) {


                            Intent intentService = new Intent(ContactBottomNavigationMainActivity.this, BottomNavigationMainActivity.class);
                            intentService.putExtra("url", webModel.getLinkService());
                            intentService.putExtra("webModel", webModel);
                            startActivity(intentService);
                            finish();
                        }

                        if (id == R.id.navigation_product) {

                            Intent intentProduct = new Intent(ContactBottomNavigationMainActivity.this, BottomNavigationMainActivity.class);
                            intentProduct.putExtra("url", webModel.getLinkProduct());
                            intentProduct.putExtra("webModel", webModel);
                            startActivity(intentProduct);
                            finish();
                        }
                        if (id == R.id.navigation_about_us) {

                            Intent intentAbout = new Intent(ContactBottomNavigationMainActivity.this, AboutBottomNavigationMainActivity.class);
                            intentAbout.putExtra("url", webModel.getLinkAbout());
                            intentAbout.putExtra("webModel", webModel);
                            startActivity(intentAbout);
                            finish();
                        }
                        // Choosing Contact while already here starts a new instance of this class
                        // and finishes the current one, which reloads the fragment and repeats the
                        // ad call.
                        if (id == R.id.navigation_contact_us) {

                            Intent intentContact = new Intent(ContactBottomNavigationMainActivity.this, ContactBottomNavigationMainActivity.class);
                            intentContact.putExtra("url", webModel.getLinkContact());
                            intentContact.putExtra("webModel", webModel);
                            startActivity(intentContact);
                            finish();

                        }
                        // True for every id, so the bar shows whichever item was tapped as
                        // selected.
                        return true;
                    }
                }
        );


    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Share is the only handled entry. The drawer closes after any selection.
        if (id == R.id.nav_share) {
            shareApp();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Replaces whatever is in frame_container with the given fragment and gives it a bundle.
     * "myURL" holds webModel.getUrl() and "webModel" holds the whole model, so the webModel field
     * must already be set.
     */
    public void loadFragment(Fragment fragment, String myURL) {
        // begin a transaction on the support fragment manager
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // put the fragment into the frame container
        transaction.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("myURL", webModel.getUrl());
        bundle.putParcelable("webModel", webModel);
        // Arguments are set before commit(). The transaction runs later, so the fragment already
        // has them when it is created.
        fragment.setArguments(bundle); // hand the bundle to the fragment
        transaction.commit(); // save the changes
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up only shows a toast and stays on this screen. Returning true marks the event as
        // handled.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }

    private void shareApp() {

        // Builds a plain-text ACTION_SEND with a fixed subject and message. Wrapping it in
        // createChooser shows the app picker on every share.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Example Tech ");
        String shareMessage = "\nHello,\n" +
                "\n" +
                "Recommending WebToApp mobile app to create and share your mobile app and grow your business.\n" +
                "\n";
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.example.webtoapp";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(shareIntent, "Share With"));
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();

        // Example: back at 0 s shows the toast, and back at 1 s exits. Back at 3 s finds the flag
        // reset by this runnable and only shows the toast again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}
