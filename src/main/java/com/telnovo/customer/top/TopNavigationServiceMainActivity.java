/*
 * Hosts a services screen. It shows a StartApp ad, styles the window, and takes the WebModel from
 * the "webModel" intent extra for the toolbar title. It then fills frame_container with a
 * ServiceFragment that receives the same model. Drawer picks and options-menu picks call private
 * helpers that launch share or view intents, and a drawer pick then closes the drawer. The
 * webModel field is shared state: onCreate sets it and shareWebsite reads its URL, so sharing
 * relies on creation having completed.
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

public class TopNavigationServiceMainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    BottomNavigationView bottomNavigation;

    WebModel webModel;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_to_app_top);

        // start app ad unit
        StartAppAd.showAd(this);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be on for the transparent status bar color to
        // apply; the bg_toolbar drawable then fills the area under it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(background);


        // Starts with the soft keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);

        // Requires a WebModel extra under "webModel"; WebContentFragment's services link supplies
        // one. If the intent has no extras, getExtras() is null and this throws.
        webModel = getIntent().getExtras().getParcelable("webModel");
        mTitle.setText(webModel.getServiceName());
        // Clearing the toolbar title before it becomes the action bar leaves only the custom
        // toolbar_title text visible.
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

        // Hands the model on so ServiceFragment can read it from its arguments; no other call in
        // this activity replaces it.
        loadFragment(new ServiceFragment(), webModel);


        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigation.setBackgroundTintMode(null);
        bottomNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        // Returning true marks the tapped bottom item as selected and does nothing
                        // else.
                        return true;
                    }
                });

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Checks the drawer item id in turn; share, update and more each map to one helper.
        if (id == R.id.download_apk) {
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_update) {
            openPlayStore();
        } else if (id == R.id.nav_more) {
            openDeveloperPage();
        }

        // This is reached for every item, so the drawer always shuts after a pick.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Swaps the fragment in frame_container and attaches a bundle holding the model under
     * "webModel", the same key the activity itself read from its intent.
     */
    public void loadFragment(Fragment fragment, WebModel webModel) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable("webModel", webModel);

        // Arguments must be attached before the transaction runs, so the fragment finds them when
        // it creates its view.
        fragment.setArguments(bundle);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // These ids, 1 and 2, must match the cases in onOptionsItemSelected below.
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
        // Returning true consumes the Up press, so only the toast appears and the activity stays
        // open.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * Offers plain-text share content with a fixed subject and store link through a chooser titled
     * "Share With".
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
     * Appends the model's URL to the greeting; if getUrl() returns null, string concatenation
     * appends the text "null".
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
     * Launches a VIEW intent for the store page in a new task; any exception, such as no app being
     * able to open it, is only printed.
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
     * Does the same as openPlayStore for the developer listing.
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
