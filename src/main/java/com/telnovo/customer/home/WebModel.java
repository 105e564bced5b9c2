/*
 * Holds the settings of one website-to-app entry as twenty strings and carries them between
 * screens as a Parcelable; both activities pass it under the "webModel" extra. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. accountType comes
 * last in both lists even though it is declared fifth. Changing one list without the other shifts
 * every later field onto the wrong member. With the no-arg constructor, every field starts null
 * except accountType, which starts as "F".
 */
package com.telnovo.customer.home;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class WebModel implements Parcelable {
    private String webId;
    private String url;
    private String serviceName;
    private String splashImage;
    /**
     * This default applies only to the no-arg constructor; the Parcel constructor overwrites it
     * with whatever was written, which may be null.
     */
    private String accountType="F";
    /**
     * AppSettingActivity sets this to "A" on each successful submission.
     */
    private String status;
    private String createdBy;
    /**
     * Set from BaseActivity.getCurrentDate only when AppSettingActivity creates a new model.
     */
    private String createdDate;
    private String requestDate;
    private String logoUrl;
    private String linkAbout;
    private String linkService;
    private String linkProduct;
    private String linkContact;
    /**
     * AppSettingActivity sets this to "N" on each successful submission.
     */
    private String requestStatus;
    private String packageName;
    private String themeType;
    private String mobile;
    private String name;
    private String colorTheme;

    public WebModel() {
    }

    /**
     * Field order here must match writeToParcel one for one. readString returns null where null
     * was written, so null fields survive the round trip unchanged.
     */
    public WebModel(Parcel in) {
        webId = in.readString();
        url = in.readString();
        serviceName = in.readString();
        splashImage = in.readString();
        status = in.readString();
        createdBy = in.readString();
        createdDate = in.readString();
        requestDate = in.readString();
        logoUrl = in.readString();
        linkAbout = in.readString();
        linkService = in.readString();
        linkProduct = in.readString();
        linkContact = in.readString();
        requestStatus = in.readString();
        packageName = in.readString();
        themeType = in.readString();
        mobile = in.readString();
        name = in.readString();
        colorTheme = in.readString();
        // Read last because writeToParcel writes it last, even though the field is declared fifth.
        accountType = in.readString();
    }

    /**
     * Parcelable requires this CREATOR; the system calls createFromParcel when it unparcels a
     * WebModel, as getParcelable("webModel") does in AppSettingActivity.
     */
    public static final Creator<WebModel> CREATOR = new Creator<WebModel>() {
        @Override
        public WebModel createFromParcel(Parcel in) {
            return new WebModel(in);
        }

        @Override
        public WebModel[] newArray(int size) {
            // Returns an array of the given size filled with nulls, for unparcelling typed arrays.
            return new WebModel[size];
        }
    };

    /**
     * The accessors below are plain getters and setters: no validation, no copying, and the
     * setters accept null.
     */
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getColorTheme() {
        return colorTheme;
    }

    public void setColorTheme(String colorTheme) {
        this.colorTheme = colorTheme;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getThemeType() {
        return themeType;
    }

    public void setThemeType(String themeType) {
        this.themeType = themeType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getLinkAbout() {
        return linkAbout;
    }

    public void setLinkAbout(String linkAbout) {
        this.linkAbout = linkAbout;
    }

    public String getLinkService() {
        return linkService;
    }

    public void setLinkService(String linkService) {
        this.linkService = linkService;
    }

    public String getLinkProduct() {
        return linkProduct;
    }

    public void setLinkProduct(String linkProduct) {
        this.linkProduct = linkProduct;
    }

    public String getLinkContact() {
        return linkContact;
    }

    public void setLinkContact(String linkContact) {
        this.linkContact = linkContact;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public String getWebId() {
        return webId;
    }

    public void setWebId(String webId) {
        this.webId = webId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSplashImage() {
        return splashImage;
    }

    public void setSplashImage(String splashImage) {
        this.splashImage = splashImage;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored; every field is written as a string in the fixed order that the Parcel
     * constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(webId);
        dest.writeString(url);
        dest.writeString(serviceName);
        dest.writeString(splashImage);
        dest.writeString(status);
        dest.writeString(createdBy);
        dest.writeString(createdDate);
        dest.writeString(requestDate);
        dest.writeString(logoUrl);
        dest.writeString(linkAbout);
        dest.writeString(linkService);
        dest.writeString(linkProduct);
        dest.writeString(linkContact);
        dest.writeString(requestStatus);
        dest.writeString(packageName);
        dest.writeString(themeType);
        dest.writeString(mobile);
        dest.writeString(name);
        dest.writeString(colorTheme);
        dest.writeString(accountType);
    }

    /**
     * Prints nineteen fields in parcel order, leaving out accountType; null fields print as null
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "WebModel{" +
                "webId='" + webId + '\'' +
                ", url='" + url + '\'' +
                ", serviceName='" + serviceName + '\'' +
                ", splashImage='" + splashImage + '\'' +
                ", status='" + status + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", requestDate='" + requestDate + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", linkAbout='" + linkAbout + '\'' +
                ", linkService='" + linkService + '\'' +
                ", linkProduct='" + linkProduct + '\'' +
                ", linkContact='" + linkContact + '\'' +
                ", requestStatus='" + requestStatus + '\'' +
                ", packageName='" + packageName + '\'' +
                ", themeType='" + themeType + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", colorTheme='" + colorTheme + '\'' +
                '}';
    }
}
