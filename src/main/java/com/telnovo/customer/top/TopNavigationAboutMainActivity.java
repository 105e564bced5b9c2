/*
 * Builds a screen around a WebModel taken from the launching intent. Its service name becomes the
 * custom toolbar title, and a WebContentFragment fills frame_container, given the same WebModel
 * under the "webModel" key. Drawer and options-menu choices hand off to other apps through
 * implicit intents, either a share chooser or a Play Store page, and every drawer choice then
 * closes the drawer. Bottom navigation accepts taps without changing the content, and the Up
 * button shows a toast instead of navigating.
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

public class TopNavigationAboutMainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    BottomNavigationView bottomNavigation;
    /**
     * Set once in onCreate from the intent extras and dereferenced there right away, so it is
     * non-null whenever shareWebsite later reads its URL.
     */
    WebModel webModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_to_app_top);
        StartAppAd.showAd(this);
        // The status bar colour set next only takes effect while this window draws the system bar
        // backgrounds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(background);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        toolbar = (Toolbar) findViewById ( R.id.toolbar );
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // getExtras() gives null when the intent has no extras, and a missing "webModel" key gives
        // null. Either case throws NullPointerException within the next two lines, so every
        // launcher must put a WebModel under "webModel".
        Bundle bundle = getIntent().getExtras();
        webModel = bundle.getParcelable ( "webModel" );
        mTitle.setText ( webModel.getServiceName ());
        // Emptied so that the toolbar shows only the service name in toolbar_title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        final SharedPreferences sharedpreferences = getSharedPreferences ( "MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit ();
        String societyName = sharedpreferences.getString("society", null);
        String societyId = sharedpreferences.getString("societyId", null);
        String androidId = sharedpreferences.getString("androidId", null);
        String society = sharedpreferences.getString("societyAdmin", null);
        String admin = sharedpreferences.getString("admin", null);
        String webPage = sharedpreferences.getString("webPage", null);
        // Runs inside onCreate, before any state is saved, so the commit in loadFragment is
        // allowed here.
        loadFragment (new WebContentFragment(),webModel);

        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigation.setBackgroundTintMode(null);
        // Returning true marks the tapped item as selected, but nothing else changes.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener () {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                return true;
            }
        });




    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        // download_apk and any unknown id take no action, but the drawer below still closes.
        switch (id) {
            case R.id.nav_share:
                shareApp();
                break;
            case R.id.nav_update:
                rateApp();
                break;
            case R.id.nav_more:
                openDeveloperPage();
                break;

            case R.id.download_apk:

                break;
            default:
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * The arguments are attached before commit, and the commit runs later on the main thread. So
     * the fragment already holds its "webModel" argument when it builds its view.
     */
    public void loadFragment(Fragment fragment, WebModel webModel) {
        // load fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putParcelable ( "webModel", webModel );
        fragment.setArguments(bundle);
        transaction.commit();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Ids 1 and 2 must match the cases in onOptionsItemSelected.
        menu.add(Menu.NONE, 1, Menu.NONE, "Share Website");
        menu.add(Menu.NONE, 2, Menu.NONE, "Share App");
        return true;
    }

    //handling the share items of the option menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                shareWebsite();
                return true;
            case 2:
                shareApp();
                return true;
            default:
                // Any other item is left to the superclass.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns true, so Up is consumed: the toast appears and the activity stays open.
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }


    /**
     * The chooser lets the user pick a target app each time. The text is a fixed greeting followed
     * by the store link.
     */
    private void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Example Soft ");
        String shareMessage= "\nHello,\n\nRecommending WebToApp mobile app to create and share your mobile app and grow your business.\n\n";
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.examplesoft.webtoapp";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(sharingIntent, "Share With"));
    }
    private void shareWebsite() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareMessage= "\nHello,\n\nVisit My Website .\n\n";
        // String concatenation turns a null URL into the text "null" instead of throwing.
        shareMessage = shareMessage + webModel.getUrl();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(sharingIntent, "Share With"));
    }


    private void rateApp() {
        try {
            String url = "https://play.google.com/store/apps/details?id=com.examplesoft.webtoapp";
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

        } catch (Exception e) {
            // Any failure, such as no app able to open the link, is only printed, and the drawer
            // still closes afterward.
            e.printStackTrace();
        }
    }
    private void openDeveloperPage() {
        try {
            String url = "https://play.google.com/store/apps/developer?id=ExampleSoft";
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);



        } catch (Exception e) {
            // Handled the same way as in rateApp: the error is printed and nothing else happens.
            e.printStackTrace();
        }
    }

}
