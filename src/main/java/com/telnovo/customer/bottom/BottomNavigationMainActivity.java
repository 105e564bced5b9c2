/*
 * Acts as the main tabbed screen: a toolbar titled from the WebModel in the launching intent, a
 * side drawer, and a bottom navigation bar, with a HomeFragment added to the container on first
 * creation. Home, service and product tabs each relaunch this same class with a different "url"
 * extra. About and contact open their own activities. Every switch finishes the current instance,
 * so only the newest screen stays on the stack. Back must be pressed twice within two seconds to
 * exit.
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

public class BottomNavigationMainActivity extends com.telnovo.customer.app.BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Arms the two-press exit: the first back press sets it, and a runnable clears it after 2000
     * ms.
     */
    boolean backPressedOnce = false;
    BottomNavigationView bottomNavigation;

    /**
     * Read once from the intent and forwarded with each tab's intent. It supplies the title and
     * every link.
     */
    WebModel webModel;
    Toolbar toolbar;

    List<Object> catagoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_to_app_bottom);
        // Runs on each creation, and since every tab tap creates a fresh activity, it runs again
        // per tap.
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

        // onCreate needs a parcelable "webModel" extra. If the intent has no extras at all,
        // getExtras() returns null and this call throws.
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

        // Only on first creation. After a recreation the fragment manager has already restored the
        // HomeFragment, and adding again would double it.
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
                        // Tapping Home here starts a new copy of this activity with getUrl() as
                        // "url" and finishes the old one. The separate ifs act as a switch because
                        // each item has a single id.
                        if (id == R.id.navigation_home) {

                            Intent intenthome = new Intent(BottomNavigationMainActivity.this, BottomNavigationMainActivity.class);
                            intenthome.putExtra("webModel", webModel);
                            intenthome.putExtra("url", webModel.getUrl());
                            startActivity(intenthome);
                            finish();
                        }
                        // Service and product also relaunch this class, differing only in the
                        // "url" taken from the model.
                        if (id == R.id.navigation_service) {


                            Intent intentService = new Intent(BottomNavigationMainActivity.this, BottomNavigationMainActivity.class);
                            intentService.putExtra("url", webModel.getLinkService());
                            intentService.putExtra("webModel", webModel);
                            startActivity(intentService);
                            finish();
                        }

                        if (id == R.id.navigation_product) {

                            Intent intentProduct = new Intent(BottomNavigationMainActivity.this, BottomNavigationMainActivity.class);
                            intentProduct.putExtra("url", webModel.getLinkProduct());
                            intentProduct.putExtra("webModel", webModel);
                            startActivity(intentProduct);
                            finish();
                        }
                        // About and contact leave this class for their own activities, still
                        // carrying the same model.
                        if (id == R.id.navigation_about_us) {

                            Intent intentAbout = new Intent(BottomNavigationMainActivity.this, AboutBottomNavigationMainActivity.class);
                            intentAbout.putExtra("url", webModel.getLinkAbout());
                            intentAbout.putExtra("webModel", webModel);
                            startActivity(intentAbout);
                            finish();
                        }
                        if (id == R.id.navigation_contact_us) {

                            Intent intentContact = new Intent(BottomNavigationMainActivity.this, ContactBottomNavigationMainActivity.class);
                            intentContact.putExtra("url", webModel.getLinkContact());
                            intentContact.putExtra("webModel", webModel);
                            startActivity(intentContact);
                            finish();

                        }
                        // Returning true for every id tells the bar to show the tapped item as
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

        // Only the share entry does something. After any item, the drawer is closed below.
        if (id == R.id.nav_share) {
            shareApp();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow shows a toast and does not navigate. Returning true consumes the event.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }

    private void shareApp() {

        // Shares fixed text through ACTION_SEND. createChooser asks the user to pick an app on
        // every share instead of using a remembered default.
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

        // Example: a press at 0 s arms the flag and shows the toast. A second press before 2 s
        // calls super.onBackPressed and exits. After 2 s this runnable has cleared the flag, so
        // the next press only shows the toast again. The no-argument Handler posts to the main
        // thread that runs onBackPressed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}
