package com.galvatro.odreporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The branch-wise PTL dashboard (ptl/dashboard?isBranchWise=true): one Data per branch, holding
 * the branch and its report totals.
 */
public class PTLBranchReportModel {

    @SerializedName("data")
    @Expose
    private ArrayList<Data> data;
    /**
     * Boxed, so a missing code stays null. Comparing it with an int unboxes it and throws on null.
     */
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;

    public ArrayList<Data> getData() {
        return data;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    /**
     * One branch with its totals.
     */
    public static class Data {

        @SerializedName("branch")
        @Expose
        private Branch branch;
        @SerializedName("reports")
        @Expose
        private Reports reports;
        // Whether the row shows its details; local to the list, not sent by the server.
        private boolean expanded;

        public Branch getBranch() {
            return branch;
        }

        public Reports getReports() {
            return reports;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }

    public static class Branch {

        @SerializedName("branchName")
        @Expose
        private String branchName;

        public String getBranchName() {
            return branchName;
        }
    }

    /**
     * The totals of one branch. Gson stores the amounts, weight and counts as the text of the JSON
     * numbers; the two pickup counts are boxed integers.
     */
    public static class Reports {

        @SerializedName("pickupGenerated")
        @Expose
        private Integer pickupGenerated;
        @SerializedName("pickupDone")
        @Expose
        private Integer pickupDone;
        @SerializedName("totalDelivered")
        @Expose
        private String totalDelivered;
        @SerializedName("totalClientBill")
        @Expose
        private String totalClientBill;
        @SerializedName("totalDocket")
        @Expose
        private String totalDocket;
        @SerializedName("totalInTransit")
        @Expose
        private String totalInTransit;
        @SerializedName("totalVendorBill")
        @Expose
        private String totalVendorBill;
        @SerializedName("totalWeightBooked")
        @Expose
        private String totalWeightBooked;
        @SerializedName("totalUniqueClient")
        @Expose
        private String totalUniqueClient;
        @SerializedName("aproxProffitAndLoss")
        @Expose
        private String aproxProffitAndLoss;

        public Integer getPickupGenerated() {
            return pickupGenerated;
        }

        public Integer getPickupDone() {
            return pickupDone;
        }

        public String getTotalDelivered() {
            return totalDelivered;
        }

        public String getTotalClientBill() {
            return totalClientBill;
        }

        public String getTotalDocket() {
            return totalDocket;
        }

        public String getTotalInTransit() {
            return totalInTransit;
        }

        public String getTotalVendorBill() {
            return totalVendorBill;
        }

        public String getTotalWeightBooked() {
            return totalWeightBooked;
        }

        public String getTotalUniqueClient() {
            return totalUniqueClient;
        }

        public String getAproxProffitAndLoss() {
            return aproxProffitAndLoss;
        }
    }
}
