/*
 * Holds one site's name with billing, payment and several expense totals as long values, each set
 * and read independently; no field is computed from another here.
 */
package com.galvatro.odreporting.models;

public class DashboardReportModel {
    private String siteName;
    /**
     * long amounts start at 0, so an unset figure reads as zero rather than as missing.
     */
    private long billing;
    private long payment;
    /**
     * tripExpense is stored on its own; this class does not sum tripExpenseClient and
     * tripExpenseVendor into it, so whoever fills the model decides how the three relate.
     */
    private long tripExpense;
    private long tripExpenseClient;
    private long tripExpenseVendor;
    private long siteExpense;
    private long hoExpense;

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public long getBilling() {
        return billing;
    }

    public void setBilling(long billing) {
        this.billing = billing;
    }

    public long getPayment() {
        return payment;
    }

    public void setPayment(long payment) {
        this.payment = payment;
    }

    public long getTripExpense() {
        return tripExpense;
    }

    public void setTripExpense(long tripExpense) {
        this.tripExpense = tripExpense;
    }

    public long getTripExpenseClient() {
        return tripExpenseClient;
    }

    public void setTripExpenseClient(long tripExpenseClient) {
        this.tripExpenseClient = tripExpenseClient;
    }

    public long getTripExpenseVendor() {
        return tripExpenseVendor;
    }

    public void setTripExpenseVendor(long tripExpenseVendor) {
        this.tripExpenseVendor = tripExpenseVendor;
    }

    public long getSiteExpense() {
        return siteExpense;
    }

    public void setSiteExpense(long siteExpense) {
        this.siteExpense = siteExpense;
    }

    public long getHoExpense() {
        return hoExpense;
    }

    public void setHoExpense(long hoExpense) {
        this.hoExpense = hoExpense;
    }
}
