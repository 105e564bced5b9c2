/*
 * Hosts a product screen. On creation it shows a StartApp ad, styles the window, reads the
 * WebModel passed in the "webModel" extra, puts its service name in the toolbar, and places a
 * ProductTopFragment in frame_container with the same model as its argument. The drawer menu and
 * the two-item options menu both call private helpers that fire share or view intents.
 * shareWebsite reads the webModel field that onCreate sets, so it relies on creation having run.
 * Any drawer pick closes the drawer, while the Up button only shows a toast.
 */
package com.telnovo.customer.top;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import com.telnovo.customer.R;
import com.telnovo.customer.app.BaseActivity;
import com.telnovo.customer.home.WebModel;

public class TopNavigationProductMainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    BottomNavigationView bottomNavigation;

    /**
     * Set once in onCreate from the launching intent; shareWebsite later reads its URL.
     */
    WebModel webModel;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_to_app_top);

        // start app ad unit
        StartAppAd.showAd(this);

        // The system-bar flag is needed for setStatusBarColor to take effect; with a transparent
        // status bar, the bg_toolbar window background shows behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(background);

        // Keeps the on-screen keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        // The launching intent must carry a WebModel under "webModel", as WebContentFragment's
        // products link does; if the intent has no extras, getExtras() returns null and this line
        // throws.
        webModel = getIntent().getExtras().getParcelable("webModel");

        mTitle.setText(webModel.getServiceName());

        // An empty title set before setSupportActionBar keeps the action bar from drawing its own
        // title beside the custom toolbar_title text.
        toolbar.setTitle("");


        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        String society = sharedpreferences.getString("society", null);

         String subDomain = sharedpreferences.getString("societyId", null);
         String androidId = sharedpreferences.getString("androidId", null);
         String societyAdmin = sharedpreferences.getString("societyAdmin", null);
         String admin = sharedpreferences.getString("admin", null);
         String webPage = sharedpreferences.getString("webPage", null);

        // This is the only loadFragment call in the activity, so ProductTopFragment stays as the
        // content.
        loadFragment(new ProductTopFragment(), webModel);

        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigation.setBackgroundTintMode(null);
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Returning true lets the tapped item show as selected; no other action is
                        // taken.
                        return true;
                    }
                });



    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.download_apk) {
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_update) {
            openPlayStore();
        } else if (id == R.id.nav_more) {
            openDeveloperPage();
        }

        // This runs after every pick, including ids with no branch above, so the drawer never
        // stays open after a selection.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Replaces whatever is in frame_container with the given fragment and hands it the model as an
     * argument bundle under "webModel", the key WebContentFragment reads back with getArguments().
     */
    public void loadFragment(Fragment fragment, WebModel webModel) {
        // begin a transaction on the fragment manager
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // put the fragment into the frame container
        fragmentTransaction.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable("webModel", webModel);

        // Arguments are attached before commit, and commit only schedules the transaction, so they
        // are in place by the time the fragment builds its view.
        fragment.setArguments(bundle);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 1 and 2 are the cases onOptionsItemSelected switches on; changing one means changing
        // both.
        menu.add(Menu.NONE, 1, Menu.NONE, "Share Website");
        menu.add(Menu.NONE, 2, Menu.NONE, "Share App");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case 1:
                shareWebsite();
                return true;
            case 2:
                shareApp();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is consumed here: it shows a toast and returns true, so no navigation happens.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * Sends a fixed subject and a message ending in a store link through the system chooser, so
     * the user picks the target app.
     */
    private void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        String shareSub = "Example Soft ";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        String shareBody = "\nHello,\n\nRecommending WebToApp mobile app to create and share your mobile app and grow your business.\n\n";

        shareBody += "https://play.google.com/store/apps/details?id=com.example.webapp";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share With"));
    }

    /**
     * Builds the share text from a greeting followed by the model's URL; the field must already be
     * set by onCreate.
     */
    private void shareWebsite() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        String shareBody = "\nHello,\n\nVisit My Website .\n\n";

        shareBody += this.webModel.getUrl();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share With"));
    }

    /**
     * Opens the store page with a VIEW intent in a new task; if no app can handle it,
     * startActivity throws and the exception is only printed, so the tap has no visible effect.
     */
    private void openPlayStore() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        try {
            String url = "https://play.google.com/store/apps/details?id=com.example.webapp";
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as openPlayStore, pointed at the developer's store listing.
     */
    private void openDeveloperPage() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);

        try {
            String url = "https://play.google.com/store/apps/developer?id=ExampleSoft";

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
