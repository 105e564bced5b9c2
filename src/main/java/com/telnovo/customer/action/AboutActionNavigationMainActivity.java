/*
 * Shows a web page fragment for the WebModel passed in the launching intent, framed by a toolbar,
 * a navigation drawer and a stack of floating buttons. onCreate must read the webModel extra
 * before showFragment runs, because showFragment hands that model to the fragment as its
 * arguments. The floating buttons start this activity or sibling activities with the same model
 * plus a url extra, and the menu button shows or hides three of the others through the
 * fabsExpanded flag. Drawer items launch share or store-page intents, and the back key needs a
 * second press within two seconds to leave.
 */
package com.telnovo.customer.action;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.telnovo.customer.R;
import com.telnovo.customer.app.BaseActivity;
import com.telnovo.customer.home.WebModel;

public class AboutActionNavigationMainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set once in onCreate from the intent's "webModel" extra, then forwarded to the fragment and
     * to every activity the floating buttons start.
     */
    WebModel webModel;
    Toolbar toolbar;

    FloatingActionButton fabContact;
    FloatingActionButton fabAbout;
    FloatingActionButton fabProduct;
    FloatingActionButton fabService;
    FloatingActionButton fabMenu;
    /**
     * True while fabAbout, fabProduct and fabService are shown and shifted upward; fabMenu's
     * listener reads it and flips it on each click.
     */
    boolean fabsExpanded = false;

    /**
     * Set by the first back press and cleared by a delayed task two seconds later; onBackPressed
     * exits only while it is still true.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_to_app_action_bar);

        StartAppAd.showAd(this);

        // let the window draw the status bar background and make it transparent
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // The toolbar drawable also becomes the window background, so it shows through the
        // transparent status bar set just above.
        Drawable drawable = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(drawable);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        TextView mCatalogue = toolbar.findViewById(R.id.toolbar_catalogue);

        // getExtras() returns null when the intent has no extras, and a missing entry leaves
        // webModel null, so the title lookup below depends on every caller supplying "webModel".
        Bundle extras = getIntent().getExtras();
        webModel = extras.getParcelable("webModel");

        mTitle.setText(webModel.getServiceName());

        // Blanks the default title so that only the service name in the custom toolbar_title view
        // is visible.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Must come after webModel is assigned, since showFragment copies that field into the
        // fragment's arguments.
        showFragment(new WebPageFragment());

        mCatalogue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        fabContact = (FloatingActionButton)this.findViewById(R.id.fab);
        fabAbout = (FloatingActionButton)this.findViewById(R.id.fab1);
        fabProduct = (FloatingActionButton)this.findViewById(R.id.fab2);
        fabService = (FloatingActionButton)this.findViewById(R.id.fab3);
        fabMenu = (FloatingActionButton)this.findViewById(R.id.fab4);

        fabContact.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts a new instance of this same activity on top of the current one, carrying
                // the model plus a url extra.
                Intent i = new Intent(getApplicationContext(), AboutActionNavigationMainActivity.class);
                i.putExtra("webModel", webModel);
                i.putExtra("url", "https://wa.me/+10000000000");
                startActivity(i);
            }
        });

        fabAbout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), AboutActionNavigationMainActivity.class);
                i.putExtra("webModel", webModel);
                i.putExtra("url", "https://shop.example/");
                startActivity(i);
            }
        });

        fabProduct.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The product and service buttons hand off to sibling activities, using the same
                // two extras.
                Intent i = new Intent(getApplicationContext(), ProductActionNavigationMainActivity.class);
                i.putExtra("webModel", webModel);
                i.putExtra("url", "https://shop.example/recharge//atd-agent/data.php");
                startActivity(i);
            }
        });

        fabService.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), ServiceActionNavigationMainActivity.class);
                i.putExtra("webModel", webModel);
                i.putExtra("url", "https://shop.example/recharge/atd-agent/");
                startActivity(i);
            }
        });

        fabMenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (fabsExpanded == false) {
                    fabAbout.show();
                    fabProduct.show();
                    fabService.show();
                    // Each button rises by the combined custom sizes of the buttons below it in
                    // the stack. For example, with every custom size at 56, fabAbout moves up 168,
                    // fabProduct 112 and fabService 56; the values are negative because upward is
                    // negative Y.
                    fabAbout.animate().translationY(-(fabProduct.getCustomSize() + fabService.getCustomSize() + fabMenu.getCustomSize()));
                    fabProduct.animate().translationY(-(fabService.getCustomSize() + fabMenu.getCustomSize()));
                    fabService.animate().translationY(-fabMenu.getCustomSize());
                    fabsExpanded = true;
                } else {
                    // Collapsing hides the buttons and animates them back to zero, so the next
                    // expand starts again from the stacked position.
                    fabAbout.hide();
                    fabProduct.hide();
                    fabService.hide();
                    fabAbout.animate().translationY(0);
                    fabProduct.animate().translationY(0);
                    fabService.animate().translationY(0);
                    fabsExpanded = false;
                }
            }
        });

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Handle navigation view item clicks here.
        int id = menuItem.getItemId();

        // An unmatched item id does nothing except close the drawer below.
        if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_update) {
            openAppStore();
        } else if (id == R.id.nav_more) {
            openDeveloperPage();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        // Returning true marks the item as handled, and the navigation view shows it as selected.
        return true;
    }

    /**
     * Replaces whatever is in frame_container. The arguments bundle is attached before commit, so
     * the fragment has the model when it is created.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        Bundle bundle = new Bundle();

        bundle.putParcelable("webModel", webModel);
        fragment.setArguments(bundle);
        transaction.commit();
    }

    /**
     * Consumes the up action: it only shows a toast and never finishes the activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Toast.makeText(getApplicationContext(), "Want to close this app", Toast.LENGTH_LONG).show();
        return true;
    }

    /**
     * Opens the system chooser with a fixed plain-text subject and body; neither depends on
     * webModel.
     */
    private void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "";
        String shareSub = "Sample Apps ";
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
        shareBody = "\nHello,\n\nRecommending WebToApp mobile app to create and share your mobile app and grow your business.\n\n";
        shareBody = shareBody + "https://play.google.com/store/apps/details?id=com.sampleapps.webtoapp";
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share With"));
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK opens the store page in its own task. The catch logs any failure
     * instead of crashing, for example an ActivityNotFoundException when nothing can handle the
     * link.
     */
    private void openAppStore() {
        String url = "";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        try {
            url = "https://play.google.com/store/apps/details?id=com.sampleapps.webtoapp";
            Intent rateOnGooglePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Set additional flags to ensure the intent is properly launched
            rateOnGooglePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(rateOnGooglePlayIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same launch pattern as openAppStore, but targets a store developer listing.
     */
    private void openDeveloperPage() {
        String url = "";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        try {
            url = "https://play.google.com/store/apps/developer?id=SampleApps";
            Intent rateOnGooglePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Set additional flags to ensure the intent is properly launched
            rateOnGooglePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(rateOnGooglePlayIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window falls through to the default back handling, which
        // finishes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();

            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();
        // A press at 0 ms sets the flag and shows the hint. A press before 2000 ms exits; a later
        // one finds the flag already cleared by this task and shows the hint again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

}
