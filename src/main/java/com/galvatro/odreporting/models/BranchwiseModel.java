/*
 * Maps a response envelope parsed by Gson, holding a response code, a description and a list of
 * per-branch entries. Each entry pairs a branch name with a report of money totals. Data and
 * Report are inner classes nested in the envelope, and Gson fills them through their annotated
 * fields. Any key missing from the JSON leaves its field null, including every boxed number.
 */
package com.galvatro.odreporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BranchwiseModel {

    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("responseDescription")
    @Expose
    private String responseDescription;
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * One branch's entry: its name and the report of totals for that branch.
     */
    public class Data {

        @SerializedName("branchName")
        @Expose
        private String branchName;
        @SerializedName("report")
        @Expose
        private Report report;

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public Report getReport() {
            return report;
        }

        public void setReport(Report report) {
            this.report = report;
        }

    }

    /**
     * Totals are held as boxed Doubles, each null when its key is missing, so arithmetic on an
     * unchecked getter can throw NullPointerException on unboxing. No relation between the totals
     * is enforced here, such as the expense parts summing to a whole.
     */
    public class Report {

        @SerializedName("billing")
        @Expose
        private Double billing;
        @SerializedName("payment")
        @Expose
        private Double payment;
        @SerializedName("tripExpenses")
        @Expose
        private Double tripExpenses;
        @SerializedName("tripExpensesClient")
        @Expose
        private Double tripExpensesClient;
        @SerializedName("tripExpensesVendor")
        @Expose
        private Double tripExpensesVendor;
        @SerializedName("siteExpenses")
        @Expose
        private Double siteExpenses;
        @SerializedName("hoExpenses")
        @Expose
        private Double hoExpenses;

        public Double getBilling() {
            return billing;
        }

        public void setBilling(Double billing) {
            this.billing = billing;
        }

        public Double getPayment() {
            return payment;
        }

        public void setPayment(Double payment) {
            this.payment = payment;
        }

        public Double getTripExpenses() {
            return tripExpenses;
        }

        public void setTripExpenses(Double tripExpenses) {
            this.tripExpenses = tripExpenses;
        }

        public Double getTripExpensesClient() {
            return tripExpensesClient;
        }

        public void setTripExpensesClient(Double tripExpensesClient) {
            this.tripExpensesClient = tripExpensesClient;
        }

        public Double getTripExpensesVendor() {
            return tripExpensesVendor;
        }

        public void setTripExpensesVendor(Double tripExpensesVendor) {
            this.tripExpensesVendor = tripExpensesVendor;
        }

        public Double getSiteExpenses() {
            return siteExpenses;
        }

        public void setSiteExpenses(Double siteExpenses) {
            this.siteExpenses = siteExpenses;
        }

        public Double getHoExpenses() {
            return hoExpenses;
        }

        public void setHoExpenses(Double hoExpenses) {
            this.hoExpenses = hoExpenses;
        }

    }
}
