/*
 * Shows a form for an app name, a package name, a required home page and four optional page links,
 * plus splash and logo images. The form is prefilled from a WebModel passed in the intent extras
 * under "webModel". Tapping either image starts a system picker with its own request code (234
 * splash, 235 logo), and onActivityResult stores the returned Uri and shows the decoded bitmap.
 * The submit listener checks the fields in a fixed order and stops at the first failure with a
 * toast. Once every check passes, it needs either an existing logo URL or a picked logo Uri before
 * copying the form values into the WebModel, creating one if none was passed.
 */
package com.telnovo.customer.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.RequestBuilder;

import com.telnovo.customer.R;
import com.telnovo.customer.app.BaseActivity;

import java.io.IOException;

public class AppSettingActivity extends BaseActivity {
    /**
     * Inputs that onCreate fills from webModel and that the submit listener reads, trimmed, for
     * validation.
     */
    EditText homePageEdit, contactPageEdit, appNameEdit, packageNameEdit, aboutPageEdit, servicesPageEdit,productsPageEdit;
    ImageView splashImageView, logoImageView;
    /**
     * The validated home page is appended here on every submission that gets past the home page
     * checks, so repeated taps keep adding to it.
     */
    String pendingUrl;
    /**
     * Set from the picker result for request 234; the displayed splash bitmap is decoded from it.
     */
    private Uri splashUri;
    /**
     * Set from the picker result for request 235; on submission a non-null value is accepted in
     * place of an existing logo URL.
     */
    private Uri logoUri;
    /**
     * Set to "splash" or "logo" by the image click listeners; picker results are routed by request
     * code, not by this value.
     */
    String imageType;
    Button submitButton;
    Toolbar toolbar;
    /**
     * Stays null unless the launching intent carries a parcelable under "webModel"; the submit
     * listener creates one when it is still null, so later submissions reuse that same instance.
     */
    WebModel webModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_setting);

        // The status bar is made transparent over a window background taken from the toolbar
        // drawable, so the toolbar colour shows behind it.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        Drawable background = getResources().getDrawable(R.drawable.bg_toolbar);
        getWindow().setBackgroundDrawable(background);

        // Keeps the soft keyboard hidden when the screen opens, even though the layout starts with
        // editable fields.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        SharedPreferences sharedpreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        String name = sharedpreferences.getString("name", null);
        String mobile = sharedpreferences.getString("mobile", null);

        toolbar=(Toolbar) findViewById(R.id.toolbar);
        TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        TextView mSubTitleRight = (TextView) toolbar.findViewById(R.id.toolbar_right_subtitle);
        ImageView mSubTitleLeft = (ImageView) toolbar.findViewById(R.id.toolbar_catalogue);

        mTitle.setText("App Setting");
        // Clears the toolbar's own title so only the custom title view inside the toolbar shows
        // text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        // getExtras returns null when the intent carries no extras, hence the check before reading
        // the parcelable.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webModel = bundle.getParcelable("webModel");
        }

        splashImageView = (ImageView) findViewById(R.id.imgView);
        logoImageView = (ImageView) findViewById(R.id.imgViewLogo);
        submitButton = (Button) findViewById(R.id.submit_button);
        homePageEdit = (EditText)findViewById(R.id.page_home);
        homePageEdit.setBackgroundResource(R.drawable.background_dark_blue_outline);
        aboutPageEdit = (EditText)findViewById(R.id.page_aboutus);
        aboutPageEdit.setBackgroundResource(R.drawable.background_dark_blue_outline);
        servicesPageEdit = (EditText)findViewById(R.id.page_services);
        servicesPageEdit.setBackgroundResource(R.drawable.background_dark_blue_outline);
        productsPageEdit = (EditText)findViewById(R.id.page_products);
        productsPageEdit.setBackgroundResource(R.drawable.background_dark_blue_outline);
        contactPageEdit = (EditText)findViewById(R.id.page_contact);
        contactPageEdit.setBackgroundResource(R.drawable.background_dark_blue_outline);
        appNameEdit = (EditText) findViewById(R.id.app_name);
        appNameEdit.setBackgroundResource(R.drawable.background_dark_blue_outline);
        packageNameEdit = (EditText) findViewById(R.id.package_name);
        packageNameEdit.setBackgroundResource(R.drawable.background_dark_blue_outline);

        splashImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = "splash";
                pickSplashImage();
            }
        });
        logoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = "logo";
                pickLogoImage();
            }
        });

        // Prefills every text field from the passed model; Glide then loads the splash and logo
        // URLs, showing the same mipmap while loading and on error.
        if (webModel != null){
            appNameEdit.setText(webModel.getServiceName());
            homePageEdit.setText(webModel.getUrl());
            packageNameEdit.setText(webModel.getPackageName());
            aboutPageEdit.setText(webModel.getLinkAbout());
            servicesPageEdit.setText(webModel.getLinkService());
            productsPageEdit.setText(webModel.getLinkProduct());
            contactPageEdit.setText(webModel.getLinkContact());
            RequestBuilder<Drawable> splashRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(webModel.getSplashImage());
            splashRequest.apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.logowebtoapp).error(R.mipmap.logowebtoapp));
            splashRequest.into(splashImageView);
            RequestBuilder<Drawable> logoRequest = com.bumptech.glide.Glide.with(getApplicationContext()).load(webModel.getLogoUrl());
            logoRequest.apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.logowebtoapp).error(R.mipmap.logowebtoapp));
            logoRequest.into(logoImageView);
        }

        // Runtime permissions exist only from API 23 (M); below that, the manifest grant applies.
        // Only one request may be pending, so request 100 asks for both and request 1 asks for
        // read alone when write is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        100);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED && checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        }

        // Checks run in this order: app name, home page, then the about, services, products and
        // contact links. The first failure shows a toast, requests focus on that field and
        // returns, so the model is only touched once every check passes.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a name made only of spaces counts as empty.
                String appName = appNameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(appName)) {
                    showToast("Enter App Name!");
                    appNameEdit.requestFocus(appName.length());
                    return;
                }

                String homePage = homePageEdit.getText().toString().trim();
                if (TextUtils.isEmpty(homePage)) {
                    showToast("Enter Home Page URL!");
                    homePageEdit.requestFocus(homePage.length());
                    return;
                } else if (!Patterns.WEB_URL.matcher(homePage).matches()) {
                    showToast("Please provide valid address!");
                    homePageEdit.requestFocus(homePage.length());
                    return;
                } else if (!(homePage.contains("http://") || homePage.contains("https://"))) {
                    showToast("URL should start with http or https");
                    homePageEdit.requestFocus(homePage.length());
                    return;
                } else {
                    pendingUrl = pendingUrl + homePage;
                }

                // The four page links are optional: an empty value skips both checks and is stored
                // as an empty string, while a non-empty one must match WEB_URL and then contain an
                // http or https scheme.
                String aboutPage = aboutPageEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(aboutPage) && !Patterns.WEB_URL.matcher(aboutPage).matches()) {
                    showToast("Please provide valid address!");
                    aboutPageEdit.requestFocus(aboutPage.length());
                    return;
                } else if (!TextUtils.isEmpty(aboutPage) && !(aboutPage.contains("http://") || aboutPage.contains("https://"))) {
                    showToast("URL should start with http or https");
                    aboutPageEdit.requestFocus(aboutPage.length());
                    return;
                }

                // Same optional-link rule as the about page.
                String servicesPage = servicesPageEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(servicesPage) && !Patterns.WEB_URL.matcher(servicesPage).matches()) {
                    showToast("Please provide valid address!");
                    servicesPageEdit.requestFocus(servicesPage.length());
                    return;
                } else if (!TextUtils.isEmpty(servicesPage) && !(servicesPage.contains("http://") || servicesPage.contains("https://"))) {
                    showToast("URL should start with http or https");
                    servicesPageEdit.requestFocus(servicesPage.length());
                    return;
                }

                // Same optional-link rule as the about page.
                String productsPage = productsPageEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(productsPage) && !Patterns.WEB_URL.matcher(productsPage).matches()) {
                    showToast("Please provide valid address!");
                    productsPageEdit.requestFocus(productsPage.length());
                    return;
                } else if (!TextUtils.isEmpty(productsPage) && !(productsPage.contains("http://") || productsPage.contains("https://"))) {
                    showToast("URL should start with http or https");
                    productsPageEdit.requestFocus(productsPage.length());
                    return;
                }

                // Same optional-link rule as the about page.
                String contactPage = contactPageEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(contactPage) && !Patterns.WEB_URL.matcher(contactPage).matches()) {
                    showToast("Please provide valid address!");
                    contactPageEdit.requestFocus(contactPage.length());
                    return;
                } else if (!TextUtils.isEmpty(contactPage) && !(contactPage.contains("http://") || contactPage.contains("https://"))) {
                    showToast("URL should start with http or https");
                    contactPageEdit.requestFocus(contactPage.length());
                    return;
                }

                // Both dates come from BaseActivity.getCurrentDate and are set only when the model
                // is created here, so a model passed in keeps its own dates.
                if (webModel == null) {
                    webModel = new WebModel();
                    webModel.setCreatedDate(BaseActivity.getCurrentDate());
                    webModel.setRequestDate(BaseActivity.getCurrentDate());
                }
                // A logo is required: either the model already has a logo URL or one was picked in
                // this session. Example: a new form with no picked logo stops here, but the
                // freshly created model has already been assigned to webModel.
                if (TextUtils.isEmpty(webModel.getLogoUrl()) && logoUri == null) {
                    BaseActivity.showMessage(AppSettingActivity.this, "Upload App Logo!");
                    return;
                }

               // Overwrites the model with the validated values. The package name is stored
               // without any check and may be empty. Status "A" and request status "N" are set on
               // every successful submission.
               webModel.setUrl(homePage);
               webModel.setServiceName(appName);
               webModel.setPackageName(packageNameEdit.getText().toString().trim());
               webModel.setStatus("A");
               webModel.setLinkAbout(aboutPage);
               webModel.setLinkService(servicesPage);
               webModel.setLinkProduct(productsPage);
               webModel.setLinkContact(contactPage);
               webModel.setRequestStatus("N");
            }
        });
    }

    /**
     * Opens a chooser for any image content; request code 234 routes the result to the splash
     * branch of onActivityResult.
     */
    private void pickSplashImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 234);
    }

    /**
     * Same as the splash picker but with request code 235, so the result updates the logo instead.
     */
    private void pickLogoImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 235);
    }

    /**
     * Each picker result is handled by its own request code. A cancelled pick, a missing intent or
     * a null Uri leaves the previous image and Uri unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 234 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The Uri is stored before decoding, so it stays set even if decoding throws an
            // IOException, which is only printed.
            splashUri = data.getData();
            Log.i("filePath", splashUri.toString());
            try {
                if (splashUri != null) {
                    // MediaStore.Images.Media.getBitmap decodes the full image synchronously on
                    // the main thread that delivers the result.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), splashUri);
                    splashImageView.setImageBitmap(bitmap);
                } else {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    splashImageView.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 235 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            logoUri = data.getData();
            Log.i("filePath1", logoUri.toString());
            try {
                if (logoUri != null) {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), logoUri);
                    logoImageView.setImageBitmap(bitmap);
                } else {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    logoImageView.setImageBitmap(bitmap);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The toolbar up arrow behaves like the back button, and returning true reports the event as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Shows the message in the custom_toast_light layout as a long toast, stretched across the
     * width and offset 100 pixels down from the top.
     */
    private void showToast(String message){
        LayoutInflater inflater = getLayoutInflater();
        // With a non-null root, inflate attaches the new view to that root and returns the root;
        // with a null root it returns the new view. Either way, the text view is looked up inside
        // the returned view.
        View layout = inflater.inflate(R.layout.custom_toast_light,
                (ViewGroup) findViewById(R.id.custom_toast_layout));

        // set a message
        TextView tv = (TextView) layout.findViewById(R.id.txtvw);
        tv.setText(message);

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.FILL_HORIZONTAL|Gravity.TOP, 0, 100);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
