/*
 * Keeps the signed-in user's profile and settings as one shared, process-wide instance, and lets
 * that data cross Android component boundaries as a Parcelable. The first getInstance call loads
 * the instance through PreferenceUtils and caches it in a static field. Later calls return the
 * cached object, so setter calls on it are seen by every holder of that reference. setUserModel
 * replaces or clears the cache directly, and getUserModel reads it without loading. writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order, and the nested
 * OrderManagmentPermissionModel travels as its own Parcelable.
 */
package com.galvatro.odreporting.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.galvatro.odreporting.utils.PreferenceUtils;

public class UserModel implements Parcelable {

    /**
     * Static cache of the shared instance. It is null until getInstance or setUserModel assigns
     * it, and it lasts as long as the class stays loaded in the process.
     */
    private static UserModel userModel;

    private int id;
    private int ltlId;
    private String name;
    private String role;
    private String email;
    private String address;
    private String contactNo;
    private String designation;
    private String userNodesArray;
    private Boolean isFirstTimeLogin;
    private Boolean isAttendenceByOurApp;
    private Boolean isAttendenceByBothOurAndHrms;
    private String token;
    private String userPhoto;
    private int hrmsUserId;
    private int siteId;
    private int hrmsCompanyId;
    private String FireBaseToken;
    private String companyLogoUrl;
    private int locationTrackingFrequency;
    private String dayEndTime;
    private boolean isOnlyForLocationTracking;
    private boolean isInstantTracking;
    /**
     * Nested Parcelable that may be null; writeParcelable and readParcelable carry a null through
     * as null.
     */
    private OrderManagmentPermissionModel orderManagmentPermissionModel;

    /**
     * Private, so outside this class instances come only from getInstance, from CREATOR, or from
     * the object PreferenceUtils.getUserModel returns.
     */
    private UserModel() {

    }

    /**
     * Reads the fields in the same order writeToParcel writes them. A Parcel stores no field
     * names, so adding, removing or reordering a field on one side only shifts every later read
     * and yields wrong values.
     */
    protected UserModel(Parcel in) {
        id = in.readInt();
        ltlId = in.readInt();
        name = in.readString();
        role = in.readString();
        email = in.readString();
        address = in.readString();
        contactNo = in.readString();
        designation = in.readString();
        userNodesArray = in.readString();
        // readBoolean yields a primitive that autoboxes to TRUE or FALSE, so after a parcel round
        // trip these three Booleans are never null.
        isFirstTimeLogin = in.readBoolean();
        isAttendenceByOurApp = in.readBoolean();
        isAttendenceByBothOurAndHrms = in.readBoolean();
        token = in.readString();
        userPhoto = in.readString();
        hrmsUserId = in.readInt();
        siteId = in.readInt();
        hrmsCompanyId = in.readInt();
        FireBaseToken = in.readString();
        companyLogoUrl = in.readString();
        locationTrackingFrequency = in.readInt();
        dayEndTime = in.readString();
        isOnlyForLocationTracking = in.readBoolean();
        isInstantTracking = in.readBoolean();
        // Uses the nested class's own class loader so the Parcel can find that class's CREATOR
        // when unmarshalling. The value must have been written by writeParcelable.
        orderManagmentPermissionModel = in.readParcelable(OrderManagmentPermissionModel.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract: Android looks up this public static CREATOR field by
     * name to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<UserModel> CREATOR = new Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel in) {
            return new UserModel(in);
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    /**
     * Synchronized on the class, so concurrent first calls load from preferences only once. If
     * PreferenceUtils returns null, the fallback is an empty instance with zero ids, null strings
     * and null Booleans. That empty object stays cached, so later calls do not retry the load
     * until setUserModel(null) clears the cache.
     */
    public static synchronized UserModel getInstance(Context con) {
        if (userModel == null) {
            userModel = PreferenceUtils.getUserModel(con);
            if (userModel == null) {
                userModel = new UserModel();
            }
        }
        return userModel;
    }

    /**
     * Returns the cache as it is, without loading, so the result is null before any getInstance or
     * setUserModel call.
     */
    public static UserModel getUserModel() {
        return userModel;
    }

    /**
     * Replaces the shared instance for all later getInstance and getUserModel calls. Passing null
     * makes the next getInstance reload through PreferenceUtils.
     */
    public static void setUserModel(UserModel userModel) {
        UserModel.userModel = userModel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLtlId() {
        return ltlId;
    }

    public void setLtlId(int ltlId) {
        this.ltlId = ltlId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getUserNodesArray() {
        return userNodesArray;
    }

    public void setUserNodesArray(String userNodesArray) {
        this.userNodesArray = userNodesArray;
    }

    public Boolean getIsFirstTimeLogin() {
        return isFirstTimeLogin;
    }

    public void setIsFirstTimeLogin(Boolean isFirstTimeLogin) {
        this.isFirstTimeLogin = isFirstTimeLogin;
    }

    public Boolean getIsAttendenceByBothOurAndHrms() {
        return isAttendenceByBothOurAndHrms;
    }

    public void setIsAttendenceByBothOurAndHrms(Boolean attendenceByBothOurAndHrms) {
        isAttendenceByBothOurAndHrms = attendenceByBothOurAndHrms;
    }

    public Boolean getIsAttendenceByOurApp() {
        return isAttendenceByOurApp;
    }

    public void setIsAttendenceByOurApp(Boolean attendenceByOurApp) {
        isAttendenceByOurApp = attendenceByOurApp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public int getHrmsUserId() {
        return hrmsUserId;
    }

    public void setHrmsUserId(int hrmsUserId) {
        this.hrmsUserId = hrmsUserId;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getHrmsCompanyId() {
        return hrmsCompanyId;
    }

    public void setHrmsCompanyId(int hrmsCompanyId) {
        this.hrmsCompanyId = hrmsCompanyId;
    }

    public String getFirebaseToken() {
        return FireBaseToken;
    }

    public void setFireBaseToken(String fireBaseToken) {
        FireBaseToken = fireBaseToken;
    }

    public void setLocationTrackingFrequency(int locationTrackingFrequency) {
        this.locationTrackingFrequency = locationTrackingFrequency;
    }

    public int getLocationTrackingFrequency() {
        return locationTrackingFrequency;
    }

    public void setDayEndTime(String dayEndTime) {
        this.dayEndTime = dayEndTime;
    }

    public String getDayEndTime() {
        return dayEndTime;
    }

    public void setOnlyForLocationTracking(boolean onlyForLocationTracking) {
        isOnlyForLocationTracking = onlyForLocationTracking;
    }

    public boolean getIsOnlyForLocationTracking() {
        return isOnlyForLocationTracking;
    }

    public void setOrderManagmentPermissionModel(OrderManagmentPermissionModel orderManagmentPermissionModel) {
        this.orderManagmentPermissionModel = orderManagmentPermissionModel;
    }

    public OrderManagmentPermissionModel getOrderManagmentPermissionModel() {
        return orderManagmentPermissionModel;
    }

    public void setInstantTracking(boolean instantTracking) {
        isInstantTracking = instantTracking;
    }

    public boolean getIsInstantTracking() {
        return isInstantTracking;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeInt(id);
        dest.writeInt(ltlId);
        dest.writeString(name);
        dest.writeString(role);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(contactNo);
        dest.writeString(designation);
        dest.writeString(userNodesArray);
        // writeBoolean takes a primitive, so each of these three Boolean fields is written as
        // false when it is null.
        dest.writeBoolean(Boolean.TRUE.equals(isFirstTimeLogin));
        dest.writeBoolean(Boolean.TRUE.equals(isAttendenceByOurApp));
        dest.writeBoolean(Boolean.TRUE.equals(isAttendenceByBothOurAndHrms));
        dest.writeString(token);
        dest.writeString(userPhoto);
        dest.writeInt(hrmsUserId);
        dest.writeInt(siteId);
        dest.writeInt(hrmsCompanyId);
        dest.writeString(FireBaseToken);
        dest.writeString(companyLogoUrl);
        dest.writeInt(locationTrackingFrequency);
        dest.writeString(dayEndTime);
        dest.writeBoolean(isOnlyForLocationTracking);
        dest.writeBoolean(isInstantTracking);
        // Passes the flags argument through to the nested model's own writeToParcel.
        dest.writeParcelable(orderManagmentPermissionModel, i);
    }
}
