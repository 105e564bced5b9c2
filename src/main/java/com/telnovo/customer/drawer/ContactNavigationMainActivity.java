/*
 * Builds a drawer-and-bottom-bar screen that shows a WebDrawerFragment for the WebModel in the
 * "webModel" extra. onCreate applies the window styling and a StartApp ad, sets the toolbar,
 * toggle and listeners, and then calls loadFragment, which hands the model and its URL to the
 * fragment. Drawer entries start sibling host screens with the model and a fixed "url" extra, and
 * download_apk opens a page in WebViewActivity. The bottom bar acts on no item, back is swallowed,
 * and up navigation only shows a toast.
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
 * Host screen with a navigation drawer and a bottom bar, showing WebDrawerFragment. It needs a
 * "webModel" parcelable extra, which every drawer entry passes on to the screen it starts.
 */
public class ContactNavigationMainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    /**
     * The bottom bar's listener accepts every item and triggers no action.
     */
    BottomNavigationView bottomNavigation;
    /**
     * Read once from the launching intent; the fragment bundle and every drawer launch reuse this
     * same object.
     */
    WebModel webModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_to_app_drawer);
        // This flag lets the window draw the bar backgrounds, so the transparent status bar colour
        // on the next line applies.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(drawable);
        // The ad is requested again whenever onCreate runs, including after a recreation.
        StartAppAd.showAd(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        toolbar =  findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        View subtitle = toolbar.findViewById( R.id.toolbar_right_subtitle );
        TextView catalogue = toolbar.findViewById( R.id.toolbar_catalogue );
        // If the launcher omitted the extra, either getExtras() or webModel is null, and this line
        // or the next throws.
        webModel = getIntent().getExtras().getParcelable("webModel");
        title.setText(webModel.getServiceName());
        toolbar.setTitle("Sample Shop");
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        // The toggle adds a drawer button to the toolbar; it is registered as a drawer listener so
        // the icon follows the drawer's state, and syncState sets that state now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Clearing the tint list shows drawer icons with their original colours.
        navigationView.setItemIconTintList(null);
        SharedPreferences sharedpreferences;
        String myURL;
        SharedPreferences.Editor editor;
        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        myURL = sharedpreferences.getString("webPage", null);

        // This depends on webModel already being assigned, since loadFragment reads it.
        loadFragment(new WebDrawerFragment(), null);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigation.setBackgroundTintMode(null);

        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Both the whatsApp case and any other id return true, so a tap only
                        // selects the item.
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
            // The download entry opens its page in the in-app WebViewActivity and sends no model.
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("url", "https://northwind.example/webtoapp.html");
            startActivity(intent);
        } else if (id == R.id.nav_home) {
            // The model is forwarded so the next host can build its own title and fragment; the
            // "url" extra is a fixed page address per entry.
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
            // Service, contact and about start their own screens.
            Intent intent = new Intent(getApplicationContext(), ServiceNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "https://client-two.example/contact-us");
            startActivity(intent);
        } else if (id == R.id.nav_contact_us) {
            // Picking contact here starts another ContactNavigationMainActivity above this one,
            // because no intent flags are set.
            Intent intent = new Intent(getApplicationContext(), ContactNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "https://client-three.example/tentang-kami");
            startActivity(intent);

        } else if (id == R.id.nav_about_us) {
            Intent intent = new Intent(getApplicationContext(), AboutNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "https://client-two.example/blog");
            startActivity(intent);

        }
        // Unmatched ids and all branches end here, closing the start drawer and returning true.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Replaces the frame_container fragment and passes the model's URL and the model itself as
     * arguments, which must be set before commit.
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
     * With no super call, system back neither finishes this screen nor pops a fragment.
     */
    @Override
    public void onBackPressed() {
        // back is ignored on this screen
    }
}
