/*
 * Holds app configuration values: flags, a version, a region, keys, a ping address and a list of
 * tab models, each read and written through its own accessor. Two values, termsConditon and
 * blockedDomains, are static, so every instance and every static caller shares them, while the
 * rest belong to one instance.
 */
package com.galvatro.odreporting.models;

import java.util.ArrayList;

public class ConfigurationModel {

    /**
     * Starts empty, not null, until setTabsModels replaces it.
     */
    private ArrayList<TabsModel> tabsModels = new ArrayList<>();
    private boolean isTripCreate;
    private boolean isForceUpdate;
    private String applicationVersion, region, googleKey;
    /**
     * Static: setTermsConditon is an instance method but writes this shared field, so the most
     * recent call on any instance sets the value that every getTermsConditon call returns.
     */
    private static String termsConditon;
    /**
     * Starts as an empty list shared by all instances; the static getter hands out this list
     * itself, so adding to it changes what every caller sees until setBlockedDomains swaps it.
     */
    private static ArrayList<String> blockedDomains = new ArrayList<>();
    private boolean showAmount;
    private boolean latlnUpdate, latlnCreate;
    private String amazonPingUrl;


    public String getApplicationVersion() {
        return applicationVersion;
    }

    /**
     * Getter is named getIsForceUpdate rather than isForceUpdate; the flag starts false.
     */
    public boolean getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setIsForceUpdate(boolean forceUpdate) {
        this.isForceUpdate = forceUpdate;
    }

    public boolean isLatlnUpdate() {
        return latlnUpdate;
    }

    public String getRegion() {
        return region;
    }

    public boolean isLatlnCreate() {
        return latlnCreate;
    }

    public void setLatlnCreate(boolean latlnCreate) {
        this.latlnCreate = latlnCreate;
    }

    public String getGoogleKey() {
        return googleKey;
    }

    public void setGoogleKey(String googleKey) {
        this.googleKey = googleKey;
    }

    public String getAmazonPingUrl() {
        return amazonPingUrl;
    }

    public void setAmazonPingUrl(String amazonPingUrl) {
        this.amazonPingUrl = amazonPingUrl;
    }

    public static String getTermsConditon() {
        return termsConditon;
    }

    public void setTermsConditon(String termsConditon) {
        ConfigurationModel.termsConditon = termsConditon;
    }

    public static ArrayList<String> getBlockedDomains() {
        return blockedDomains;
    }

    public static void setBlockedDomains(ArrayList<String> blockedDomains) {
        ConfigurationModel.blockedDomains = blockedDomains;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLatlnUpdate(boolean latlnUpdate) {
        this.latlnUpdate = latlnUpdate;
    }

    public boolean isTripCreate() {
        return isTripCreate;
    }

    public void setTripCreate(boolean tripCreate) {
        isTripCreate = tripCreate;
    }

    public ArrayList<TabsModel> getTabsModels() {
        return tabsModels;
    }

    public void setTabsModels(ArrayList<TabsModel> tabsModels) {
        this.tabsModels = tabsModels;
    }

    public boolean isShowAmount() {
        return showAmount;
    }

    public void setShowAmount(boolean showAmount) {
        this.showAmount = showAmount;
    }
}
