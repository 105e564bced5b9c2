/*
 * Shows the service screen, using the shared drawer layout. onCreate sets up the window, shows an
 * ad and reads the WebModel parcelable from the launching intent. It then loads a
 * WebDrawerFragment into the frame container through loadFragment, which passes the model and the
 * model's URL as fragment arguments. Drawer items launch fresh activities, with this class among
 * them, and each one gets the same WebModel. Because the fragment arguments are built from the
 * model, it must be read first, and the up and back buttons keep the user on this screen.
 */
package com.telnovo.customer.drawer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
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

import java.util.ArrayList;
import java.util.List;

public class ServiceNavigationMainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned from the intent extras in onCreate; later used for the fragment's arguments and
     * handed on to each drawer destination.
     */
    WebModel webModel;
    Toolbar toolbar;
    List<String> stringList = new ArrayList<>();
    BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_to_app_drawer);

        // Without this flag the transparent status bar colour set next would be ignored, since the
        // window must draw its own system bar background.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = this.getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(background);

        // An ad is requested from the ad library every time this activity is created.
        StartAppAd.showAd(this);
        // The soft keyboard starts hidden when this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        toolbar = findViewById(R.id.toolbar);
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        TextView subTitle = (TextView) toolbar.findViewById(R.id.toolbar_right_subtitle);
        TextView catalogue = (TextView) toolbar.findViewById(R.id.toolbar_catalogue);

        /*Get Parcelable*/
        webModel = getIntent().getExtras().getParcelable("webModel");
        // A "webModel" parcelable must be in the launching intent; absent extras make getExtras()
        // return null so the line above throws, and an absent key makes this line throw.
        mTitle.setText(webModel.getServiceName());
        toolbar.setTitle("Demo Shop");
        setSupportActionBar(toolbar);

        /*
         * Navigation Drawer
         */

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the toolbar's navigation icon to the drawer: the listener lets the icon animate
        // with the slide, and syncState aligns it with whether the drawer is open now.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // With no tint list, the drawer menu icons show their native colours.
        navigationView.setItemIconTintList(null);

        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        String webSite = sharedpreferences.getString("webPage", null);
        // Loads the web page as the screen's default content; loadFragment needs webModel, which
        // is assigned above.
        loadFragment(new WebDrawerFragment(), null);

        /*
         * Behaviour BottomNavigationBar
         */
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigation.setBackgroundTintMode(null);
        // All branches return true, so a tapped bottom-bar item is always shown as selected and
        // the page in the frame is untouched.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                /*
                 * No action set, the default homepage stays
                 * */

                Boolean fragment = null;
                switch (item.getItemId()) {

                    case R.id.navigation_whatsApp:
                        fragment = true;
                        break;
                }

                if (fragment == null) {
                    return true;
                }
                return true;
            }
        });

        catalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    /**
     * Every known item starts a new activity rather than changing the fragment; page items forward
     * webModel so the started screen can read it, and nav_service launches a new instance of this
     * class itself.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.download_apk) {
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("url", "https://vendor.example/webtoapp.html");
            startActivity(intent);
        } else if (id == R.id.nav_home) {
            Intent intent = new Intent(getApplicationContext(), DrawerNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "http://shop.example");
            startActivity(intent);

        } else if (id == R.id.nav_product) {
            Intent intent = new Intent(getApplicationContext(), ProductNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "http://shop.example/shop/katalog");
            startActivity(intent);

        } else if (id == R.id.nav_service) {
            Intent intent = new Intent(getApplicationContext(), ServiceNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "https://partner.example/contact-us");
            startActivity(intent);

        } else if (id == R.id.nav_contact_us) {
            Intent intent = new Intent(getApplicationContext(), ContactNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "https://shopsite.example/tentang-kami");
            startActivity(intent);

        } else if (id == R.id.nav_about_us) {
            Intent intent = new Intent(getApplicationContext(), AboutNavigationMainActivity.class);
            intent.putExtra("webModel", webModel);
            intent.putExtra("url", "https://partner.example/blog");
            startActivity(intent);

        }

        // Reached for any item, so the drawer closes after each tap and true keeps the tapped item
        // highlighted.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }


    /**
     * Put the given fragment into the frame container, passing the web model as arguments
     */
    public void loadFragment(Fragment fragment, String myURL) {
        // load fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace drops the fragment currently held by frame_container, so only the newest page is
        // shown.
        transaction.replace(R.id.frame_container, fragment);

        // Add data to bundle
        Bundle bundle = new Bundle();
        // The page URL the fragment loads is webModel's URL, so webModel must be set; both keys
        // are read back in the fragment's onCreateView.
        bundle.putString("myURL", webModel.getUrl());
        bundle.putParcelable("webModel", webModel);


        fragment.setArguments(bundle);

        // Commits asynchronously; a commit after the activity's state has been saved throws
        // IllegalStateException, which onCreate avoids.
        transaction.commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up presses just show a toast and are consumed by returning true; the activity remains.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * With no super.onBackPressed() call, the back button never finishes this activity.
     */
    @Override
    public void onBackPressed() {

        // back presses are ignored
    }


}
