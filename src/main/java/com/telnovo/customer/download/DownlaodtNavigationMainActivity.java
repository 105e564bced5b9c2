/*
 * Hosts a HomeWebFragment under a navigation drawer, with everything driven by the WebModel in the
 * "webModel" intent extra. onCreate styles the window, requests a StartApp ad, shows the model's
 * service name and commits the fragment through loadFragment, which passes the model and its URL
 * along as arguments. The drawer handler opens model links or bundled asset pages in
 * WebViewActivity; download_apk has no branch here, so it only closes the drawer. The
 * backPressedOnce flag makes exit need two back presses less than two seconds apart.
 */
package com.telnovo.customer.download;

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
 * Host screen with a navigation drawer menu that shows HomeWebFragment in frame_container. A
 * "webModel" parcelable extra is required: the title, the fragment arguments and all menu links
 * come from it.
 */
public class DownlaodtNavigationMainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    Toolbar toolbar;
    /**
     * Set by the first back press and cleared by a Runnable posted 2000 ms later.
     */
    boolean backPressedOnce = false;
    /**
     * Read from the intent in onCreate and used by loadFragment and every link branch, so a null
     * value fails on the first use.
     */
    WebModel webModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_activity);
        // The window draws the system bar backgrounds itself, which lets the transparent status
        // bar colour take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The same toolbar drawable fills the window background and shows behind the transparent
        // status bar.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(drawable);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_nav));
        // The ad is requested each time onCreate runs, so a recreated activity requests it again.
        StartAppAd.showAd(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        toolbar =  findViewById(R.id.toolbar);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        View subtitle = toolbar.findViewById( R.id.toolbar_right_subtitle );
        TextView catalogue = toolbar.findViewById( R.id.toolbar_catalogue );
        // With no extras this call fails on a null Bundle, and with a missing key webModel stays
        // null and the next line throws.
        webModel = getIntent().getExtras().getParcelable("webModel");
        title.setText(webModel.getServiceName());
        // An empty action bar title leaves toolbar_title as the only visible heading.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        SharedPreferences sharedpreferences;
        String myURL;
        SharedPreferences.Editor editor;
        // The stored "webPage" value is read with a null default; the fragment URL comes from
        // webModel, not from this value.
        sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        myURL = sharedpreferences.getString("webPage", null);
        // This runs after webModel is set, because the fragment bundle is filled from it.
        loadFragment(new HomeWebFragment(), null);
        TextView companyLink = (TextView) findViewById(R.id.txt_telnovo);

        companyLink.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The company page opens in WebViewActivity, which receives a "url" and a "name"
                // extra.
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("url", "https://northwind.example/");
                intent.putExtra("name", "Northwind");
                startActivity(intent);
            }
        });
        Button downloadApp = (Button) findViewById(R.id.btn_download_app);

        downloadApp.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The browser page is started through ACTION_VIEW, and any failure, such as no
                // matching app, is printed and swallowed.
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
        int id = item.getItemId();

       // The ids are checked in turn; an unmatched id, download_apk included, goes straight to
       // closing the drawer.
       if (id == R.id.nav_product) {
            // A null or empty link skips the launch, leaving only the drawer close.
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
            // Asset pages come from the APK's assets folder, so these two branches launch
            // unconditionally.
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("url", "file:///android_asset/Terms_Conditions.html");
            startActivity(intent);
        }else if (id == R.id.privacy) {
            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
            intent.putExtra("url", "file:///android_asset/Privacy_Policy.html");
            startActivity(intent);
        }
        // All branches close the start-side drawer and return true, which keeps the tapped item
        // marked as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Swaps the fragment into frame_container and attaches the model's URL as "myURL" and the
     * model itself as "webModel" before commit.
     */
    public void loadFragment(Fragment fragment, String url) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("myURL", webModel.getUrl());
        bundle.putParcelable("webModel", webModel);
        // Arguments must be attached before the fragment is added; once its state is saved,
        // setArguments throws.
        fragment.setArguments(bundle);
        // commit is asynchronous, so the fragment's own lifecycle starts only after this call
        // returns.
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // A second press within the window runs the normal back behaviour and closes the screen.
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        // A first press shows this toast and sets the flag without leaving.
        Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();

        // The posted Runnable clears the flag 2000 ms later. For example, a second press at 1.9 s
        // exits, while one at 2.1 s starts a new window.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}
