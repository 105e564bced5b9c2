/*
 * Builds a drawer screen around one WebModel taken from the launching intent. onCreate styles the
 * window, shows a StartApp ad, puts the model's service name in the toolbar and places a
 * HomeWebFragment in frame_container through loadFragment, which gives the fragment the same model
 * and its URL as arguments. Drawer taps reach onNavigationItemSelected, which opens
 * WebViewActivity with one of the model's links or a bundled asset page and then closes the
 * drawer. Leaving needs two back presses within two seconds, tracked by backPressedOnce.
 */
package com.telnovo.customer.defaultT;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.telnovo.customer.R;
import com.telnovo.customer.app.BaseActivity;
import com.telnovo.customer.app.WebViewActivity;
import com.telnovo.customer.home.HomeWebFragment;
import com.telnovo.customer.home.WebModel;

/**
 * Host screen with a navigation drawer menu that shows HomeWebFragment in frame_container. It must
 * be started with a "webModel" parcelable extra, because the toolbar title, the fragment arguments
 * and every menu link are read from it.
 */
public class DefaultNavigationMainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    /**
     * True only during the two seconds after a first back press; onBackPressed sets it and a
     * delayed Runnable clears it.
     */
    boolean backPressedOnce = false;
    /**
     * Assigned once in onCreate; loadFragment and the four link branches dereference it, so it has
     * to be non-null before either runs.
     */
    WebModel webModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_activity);
        // This flag lets the window draw its own system bar backgrounds, which the transparent
        // status bar colour on the next line depends on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The toolbar drawable also becomes the window background, so it shows through the
        // transparent status bar.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(drawable);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_nav));
        // The ad is requested on every onCreate, including when the activity is recreated after a
        // configuration change.
        StartAppAd.showAd(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        toolbar =  findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        View subtitle = toolbar.findViewById( R.id.toolbar_right_subtitle );
        TextView catalogue = toolbar.findViewById( R.id.toolbar_catalogue );
        // getExtras() is null for an intent with no extras and getParcelable gives null for a
        // missing key, so starting this screen without "webModel" crashes here or on the next
        // line.
        webModel = getIntent().getExtras().getParcelable("webModel");
        title.setText(webModel.getServiceName());
        // The built-in title is blanked so that only the custom toolbar_title view shows text once
        // the toolbar becomes the action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        SharedPreferences sharedpreferences;
        String myURL;
        SharedPreferences.Editor editor;
        // Reads "webPage" from the private "MyPrefs" file, null when absent; the fragment's URL
        // comes from webModel instead.
        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        myURL = sharedpreferences.getString("webPage", null);
        // This must follow the webModel assignment, because loadFragment builds the fragment
        // arguments from it.
        loadFragment(new HomeWebFragment(), null);
        TextView companyLink = (TextView) findViewById(R.id.txt_telnovo);

        companyLink.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The company page opens inside the app's WebViewActivity with both a "url" and a
                // "name" extra.
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "https://northwind.example/");
                intent.putExtra("name", "Northwind");
                startActivity(intent);
            }
        });
        Button downloadApp = (Button) findViewById(R.id.btn_download_app);

        downloadApp.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // ACTION_VIEW hands the page to whatever external app handles it; if none exists,
                // the exception is caught and printed, so the tap has no visible effect.
                try {
                    String url = "https://northwind.example/webtoapp.html";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
        // The ids are compared in order, and an id that matches no branch still falls through to
        // closing the drawer.
        int id = item.getItemId();

        if (id == R.id.download_apk) {
            // no action for this entry
        } else if (id == R.id.nav_product) {
            // TextUtils.isEmpty treats both null and "" as empty, so a missing product link makes
            // the tap only close the drawer.
            if (!TextUtils.isEmpty(webModel.getLinkProduct())){
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", webModel.getLinkProduct());
                startActivity(intent);
            }

        }  else if (id == R.id.nav_service) {
            if (!TextUtils.isEmpty(webModel.getLinkService())){
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", webModel.getLinkService());
                startActivity(intent);
            }

        } else if (id == R.id.nav_contact_us) {
            if (!TextUtils.isEmpty(webModel.getLinkContact())){
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", webModel.getLinkContact());
                startActivity(intent);
            }

        } else if (id == R.id.nav_about_us) {
            if (!TextUtils.isEmpty(webModel.getLinkAbout())){
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", webModel.getLinkAbout());
                startActivity(intent);
            }

        }else if (id == R.id.terms) {
            // Terms and privacy load bundled HTML through the android_asset file scheme, so they
            // need no link from webModel and no empty check.
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("url", "file:///android_asset/Terms_Conditions.html");
            startActivity(intent);
        }else if (id == R.id.privacy) {
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("url", "file:///android_asset/Privacy_Policy.html");
            startActivity(intent);
        }
        // Every branch ends here: the start-side drawer closes, and returning true marks the item
        // as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Replaces whatever is in frame_container and sets the arguments "myURL" (webModel.getUrl())
     * and "webModel" before the commit.
     */
    public void loadFragment(Fragment fragment, String url) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("myURL", webModel.getUrl());
        bundle.putParcelable("webModel", webModel);
        // The arguments are set while the fragment is still unattached; Fragment.setArguments
        // throws once a fragment's state has been saved.
        fragment.setArguments(bundle);
        // commit only schedules the transaction, so the fragment is created after onCreate
        // returns, not inside this call.
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window gets the default back handling, which finishes this
        // screen.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        // A first press only shows the toast and sets the flag.
        Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();

        // After 2000 ms the flag resets. For example, presses at 0 s and 1.5 s exit the screen,
        // while presses at 0 s and 2.5 s just show the toast twice.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}
