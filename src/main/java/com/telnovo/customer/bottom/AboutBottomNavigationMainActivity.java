/*
 * Runs a screen with a toolbar, a side drawer and a bottom navigation bar, titled with the service
 * name of the WebModel passed in by the launching intent. On first creation a HomeFragment is
 * placed in the container. Each bottom tab starts a new activity carrying the same WebModel plus a
 * tab-specific "url" extra, then finishes this one, so switching tabs replaces the screen instead
 * of stacking it. The drawer offers a share action, and leaving through back takes two presses
 * within two seconds.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.telnovo.customer.R;
import com.telnovo.customer.home.WebModel;

import java.util.ArrayList;
import java.util.List;

public class AboutBottomNavigationMainActivity extends com.telnovo.customer.app.BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by the first back press and cleared 2000 ms later by a posted runnable. While it is
     * true, the next back press really exits.
     */
    boolean backPressedOnce = false;
    BottomNavigationView bottomNavigation;

    /**
     * Filled from the "webModel" extra in onCreate and passed on unchanged with every tab switch,
     * so each screen in the cycle sees the same model.
     */
    WebModel webModel;
    Toolbar toolbar;

    List<Object> catagoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_to_app_bottom);
        // Called in every onCreate. Since each tab switch creates a new activity, it runs again on
        // every switch.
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

        // The launching intent must carry a parcelable "webModel" extra; an intent with no extras
        // makes getExtras() return null and this line throw. The title and all tab URLs below come
        // from this model.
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

        // A saved state means the activity is being recreated and the fragment manager restores
        // the fragment it already holds. Adding another here would put a second HomeFragment in
        // the container.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }
        bottomNavigation = findViewById(R.id.navigation);
        bottomNavigation.setBackgroundTintMode(null);
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {


                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        int id = menuItem.getItemId();
                        // The checks are separate ifs, but a menu item has one id, so at most one
                        // branch runs. Home, service and product open BottomNavigationMainActivity
                        // with getUrl, getLinkService and getLinkProduct, and finish() keeps the
                        // back stack from growing.
                        if (id == R.id.navigation_home) {

                            Intent intenthome = new Intent(AboutBottomNavigationMainActivity.this, BottomNavigationMainActivity.class);
                            intenthome.putExtra("webModel", webModel);
                            intenthome.putExtra("url", webModel.getUrl());
                            startActivity(intenthome);
                            finish();
                        }
                        if (id == R.id.navigation_service) {


                            Intent intentService = new Intent(AboutBottomNavigationMainActivity.this, BottomNavigationMainActivity.class);
                            intentService.putExtra("webModel", webModel);
                            intentService.putExtra("url", webModel.getLinkService());
                            startActivity(intentService);
                            finish();
                        }

                        if (id == R.id.navigation_product) {

                            Intent intentProduct = new Intent(AboutBottomNavigationMainActivity.this, BottomNavigationMainActivity.class);
                            intentProduct.putExtra("webModel", webModel);
                            intentProduct.putExtra("url", webModel.getLinkProduct());
                            startActivity(intentProduct);
                            finish();
                        }
                        // Choosing About while already here starts a new instance of this same
                        // class and finishes the current one, so the ad call and fragment setup
                        // run again.
                        if (id == R.id.navigation_about_us) {

                            Intent intentAbout = new Intent(AboutBottomNavigationMainActivity.this, AboutBottomNavigationMainActivity.class);
                            intentAbout.putExtra("webModel", webModel);
                            intentAbout.putExtra("url", webModel.getLinkAbout());
                            startActivity(intentAbout);
                            finish();
                        }
                        if (id == R.id.navigation_contact_us) {

                            Intent intentContact = new Intent(AboutBottomNavigationMainActivity.this, ContactBottomNavigationMainActivity.class);
                            intentContact.putExtra("webModel", webModel);
                            intentContact.putExtra("url", webModel.getLinkContact());
                            startActivity(intentContact);
                            finish();

                        }
                        // True is returned for every item, unknown ids included, so the bar always
                        // shows the tapped item as selected.
                        return true;
                    }
                }
        );


    }



    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Only the share entry has an action; every drawer item, share included, then closes the
        // drawer.
        if (id == R.id.nav_share) {
            shareApp();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up does not navigate here. It only shows a toast, and returning true marks the event as
        // handled.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }

    private void shareApp() {

        // Builds a plain-text ACTION_SEND with a fixed subject and message. createChooser makes
        // the system show a picker of sharing apps each time.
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

        // Example: back at 0 s shows the toast, and back again at 1.5 s finds the flag still set
        // and exits. A press at 2.5 s finds the flag cleared by this runnable and shows the toast
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}
