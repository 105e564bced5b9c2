/*
 * Hosts a WebDrawerFragment under a toolbar drawer toggle and a bottom bar, all fed from the
 * "webModel" intent extra. onCreate styles the window, requests a StartApp ad, wires the toggle
 * and both navigation listeners, then commits the fragment through loadFragment with the model and
 * its URL as arguments. Most drawer entries start another drawer host, passing the same model on
 * with a fixed "url" extra, and download_apk opens a page in WebViewActivity. Back presses do
 * nothing, and up navigation only shows a toast.
 */
package com.telnovo.customer.drawer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.telnovo.customer.R;
import com.telnovo.customer.app.BaseActivity;
import com.telnovo.customer.app.WebViewActivity;
import com.telnovo.customer.home.WebModel;

/**
 * Host screen with a navigation drawer and a bottom bar, showing WebDrawerFragment. A "webModel"
 * parcelable extra is required, and each drawer entry forwards it to the next screen.
 */
public class AboutNavigationMainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    /**
     * Its listener returns true for every item, so bottom taps only change the selected highlight.
     */
    BottomNavigationView bottomNavigation;
    /**
     * Set from the intent in onCreate, then forwarded unchanged in each drawer launch and placed
     * in the fragment arguments.
     */
    WebModel webModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_to_app_drawer);
        // Lets the window paint behind the system bars so the transparent status bar shows the
        // window background set below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(drawable);
        // The ad request runs on every onCreate, including when the activity is recreated.
        StartAppAd.showAd(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        toolbar =  findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        View subtitle = toolbar.findViewById( R.id.toolbar_right_subtitle );
        TextView catalogue = toolbar.findViewById( R.id.toolbar_catalogue );
        // A missing extras Bundle or "webModel" key makes this line or the next throw, so every
        // launcher must supply the model.
        webModel = getIntent().getExtras().getParcelable("webModel");
        title.setText(webModel.getServiceName());
        toolbar.setTitle("Sample Store");
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle adds the drawer icon to the toolbar and opens or closes the drawer on tap;
        // syncState matches the icon to the drawer's current state after the listener is added.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colours instead of a single tint.
        navigationView.setItemIconTintList(null);
        SharedPreferences sharedpreferences;
        String myURL;
        SharedPreferences.Editor editor;
        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        myURL = sharedpreferences.getString("webPage", null);

        // Runs after webModel is assigned, because loadFragment reads it to fill the fragment
        // bundle.
        loadFragment(new WebDrawerFragment(), null);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigation.setBackgroundTintMode(null);

        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // The whatsApp case and the default both return true, so no bottom item
                        // starts anything.
                        switch (item.getItemId()) {
                            case R.id.navigation_whatsApp:
                                return true;
                        }
                        return true;
                    }
                });

        catalogue.setOnClickListener( new View.OnClickListener() {

            public void onClick( View v ){
                // no action
            }
        } );
    }



    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.download_apk) {
            // This branch opens the download page inside the app and, unlike the others, passes no
            // webModel.
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("url", "https://northwind.example/webtoapp.html");
            startActivity(intent);
        } else if (id == R.id.nav_home) {
            // Each screen launch forwards the same webModel so the next host can read it in its
            // own onCreate; the "url" extra is a fixed address separate from webModel.getUrl().
            Intent intent = new Intent(getApplicationContext(), DrawerNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "http://client-one.example");
            startActivity(intent);
        } else if (id == R.id.nav_product) {
            Intent intent = new Intent(getApplicationContext(), ProductNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "http://client-one.example/shop/katalog");
            startActivity(intent);
        } else if (id == R.id.nav_service) {
            // nav_service, nav_contact_us and nav_about_us start the service, contact and about
            // screens.
            Intent intent = new Intent(getApplicationContext(), ServiceNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "https://client-two.example/contact-us");
            startActivity(intent);
        } else if (id == R.id.nav_contact_us) {
            Intent intent = new Intent(getApplicationContext(), ContactNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "https://client-three.example/tentang-kami");
            startActivity(intent);

        } else if (id == R.id.nav_about_us) {
            // With no intent flags set, choosing this entry starts a fresh instance of this class
            // on top of the current one.
            Intent intent = new Intent(getApplicationContext(), AboutNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "https://client-two.example/blog");
            startActivity(intent);

        }
        // Every path, including unmatched ids, closes the start drawer and returns true.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
    /**
     * Replaces the frame_container content and gives the fragment "myURL" from webModel.getUrl()
     * and the whole model before commit; it needs webModel already set.
     */
    public void loadFragment(Fragment fragment, String url) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("myURL", webModel.getUrl());
        bundle.putParcelable("webModel", webModel);
        fragment.setArguments(bundle);
        ft.commit();
    }

    /**
     * onSupportNavigateUp() always shows the long toast and returns true.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Toast.makeText(getApplicationContext(),"Want to close this app",Toast.LENGTH_LONG).show();
        return true;
    }
    /**
     * Because super is not called, a system back press neither finishes the activity nor pops
     * anything.
     */
    @Override
    public void onBackPressed() {
        // back is ignored on this screen
    }
}
