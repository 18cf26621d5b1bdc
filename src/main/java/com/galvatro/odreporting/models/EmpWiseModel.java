/*
 * Holds one employee's id and name with client billing, vendor billing and profit or loss for a
 * current and a last period, plus a percentage and an expanded flag. Every field is set and read
 * independently; nothing here computes profit or the percentage from the billing figures.
 */
package com.galvatro.odreporting.models;

public class EmpWiseModel {

    private String empId;
    private String empName;
    /**
     * Amounts are long and start at 0, so an unset figure reads as zero.
     */
    private long clientBillingCurrent;
    private long vendorBillingCurrent;
    private long profitLossCurrent;

    /**
     * The Last fields mirror the Current ones for the earlier period; this class keeps no link
     * between the two sets.
     */
    private long clientBillingLast;
    private long vendorBillingLast;
    private long profitLossLast;
    /**
     * Kept as a String rather than a number, so comparing or summing it needs parsing first.
     */
    private String profitLossPercentage;
    /**
     * The only flag, starting false; it is not tied to any billing figure and changes only through
     * setExpanded.
     */
    private boolean isExpanded;



    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public long getClientBillingCurrent() {
        return clientBillingCurrent;
    }

    public void setClientBillingCurrent(long clientBillingCurrent) {
        this.clientBillingCurrent = clientBillingCurrent;
    }

    public long getVendorBillingCurrent() {
        return vendorBillingCurrent;
    }

    public void setVendorBillingCurrent(long vendorBillingCurrent) {
        this.vendorBillingCurrent = vendorBillingCurrent;
    }

    public long getProfitLossCurrent() {
        return profitLossCurrent;
    }

    public void setProfitLossCurrent(long profitLossCurrent) {
        this.profitLossCurrent = profitLossCurrent;
    }

    public long getClientBillingLast() {
        return clientBillingLast;
    }

    public void setClientBillingLast(long clientBillingLast) {
        this.clientBillingLast = clientBillingLast;
    }

    public long getVendorBillingLast() {
        return vendorBillingLast;
    }

    public void setVendorBillingLast(long vendorBillingLast) {
        this.vendorBillingLast = vendorBillingLast;
    }

    public long getProfitLossLast() {
        return profitLossLast;
    }

    public void setProfitLossLast(long profitLossLast) {
        this.profitLossLast = profitLossLast;
    }

    public String getProfitLossPercentage() {
        return profitLossPercentage;
    }

    public void setProfitLossPercentage(String profitLossPercentage) {
        this.profitLossPercentage = profitLossPercentage;
    }




}
