/*
 * Maps a dashboard response body to Java objects through Gson's field annotations: an outer
 * envelope with a response code, a description and a nested Data object. Data groups pickup,
 * delivery and transit counts with billing, payment, expense and profit totals. The JSON key for
 * each field comes from its @SerializedName, not from the Java name. Fields are only set by
 * deserialization or by the setters, so any key missing from the body leaves its field null.
 */
package com.galvatro.odreporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PTLDashboardModel {

    /**
     * Stays null when the body has no "data" key, so callers must check it before reading totals.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("responseDescription")
    @Expose
    private String responseDescription;
    /**
     * Boxed Integer, so a missing code gives null; comparing it with an int unboxes it and throws
     * NullPointerException on null.
     */
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getResponseDescription() {
        return responseDescription;
    }

    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Dashboard figures. Counts use Integer and money or weight totals use Double, so a JSON
     * number with a fraction fits the Double fields. Every field is boxed and may be null.
     */
    public class Data {

        /**
         * Count fields are Integer. A JSON value with a fractional part, such as 3.5, makes Gson
         * fail to parse the response.
         */
        @SerializedName("pickupGenerated")
        @Expose
        private Integer pickupGenerated;
        @SerializedName("pickupDone")
        @Expose
        private Integer pickupDone;
        @SerializedName("totalDelivered")
        @Expose
        private Integer totalDelivered;

        @SerializedName("totalClientBill")
        @Expose
        private Double totalClientBill;
        /**
         * Declared as Double, so a whole-number count such as 12 comes back as 12.0 and needs
         * formatting before it is shown as a count.
         */
        @SerializedName("totalDocket")
        @Expose
        private Double totalDocket;

        @SerializedName("totalInTransit")
        @Expose
        private Integer totalInTransit;
        @SerializedName("totalVendorBill")
        @Expose
        private Double totalVendorBill;
        @SerializedName("totalWeightBooked")
        @Expose
        private Double totalWeightBooked;
        @SerializedName("totalUniqueClient")
        @Expose
        private Integer totalUniqueClient;


        /**
         * Group of money figures for billing, payments and the split of expenses. Nothing in this
         * class links them; any totals are taken as the server sends them.
         */
        @SerializedName("billing")
        @Expose
        private Double billing;
        @SerializedName("payment")
        @Expose
        private Double payment;
        @SerializedName("tripExpenses")
        @Expose
        private Double tripExpenses;
        /**
         * The client and vendor trip expense fields are read separately from tripExpenses and are
         * not added or checked against it here.
         */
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

        /**
         * The key keeps the spelling "aproxProffitAndLoss"; changing the string breaks the match
         * with the server key, and the field would silently stay null.
         */
        @SerializedName("aproxProffitAndLoss")
        @Expose
        private Double aproxProffitAndLoss;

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

        public Integer getPickupGenerated() {
            return pickupGenerated;
        }

        public void setPickupGenerated(Integer pickupGenerated) {
            this.pickupGenerated = pickupGenerated;
        }

        public Integer getPickupDone() {
            return pickupDone;
        }

        public void setPickupDone(Integer pickupDone) {
            this.pickupDone = pickupDone;
        }

        public Integer getTotalDelivered() {
            return totalDelivered;
        }

        public void setTotalDelivered(Integer totalDelivered) {
            this.totalDelivered = totalDelivered;
        }

        public Double getTotalDocket() {
            return totalDocket;
        }

        public void setTotalDocket(Double totalDocket) {
            this.totalDocket = totalDocket;
        }

        /**
         * Returns the profit and loss figure as sent; it may be negative, and it is null when the
         * key is absent.
         */
        public Double getAproxProffitAndLoss() {
            return aproxProffitAndLoss;
        }

        public void setAproxProffitAndLoss(Double aproxProffitAndLoss) {
            this.aproxProffitAndLoss = aproxProffitAndLoss;
        }

        public Double getTotalClientBill() {
            return totalClientBill;
        }

        public void setTotalClientBill(Double totalClientBill) {
            this.totalClientBill = totalClientBill;
        }

        public Double getTotalWeightBooked() {
            return totalWeightBooked;
        }

        public void setTotalWeightBooked(Double totalWeightBooked) {
            this.totalWeightBooked = totalWeightBooked;
        }

        public Integer getTotalUniqueClient() {
            return totalUniqueClient;
        }

        public void setTotalUniqueClient(Integer totalUniqueClient) {
            this.totalUniqueClient = totalUniqueClient;
        }

        public Integer getTotalInTransit() {
            return totalInTransit;
        }

        public void setTotalInTransit(Integer totalInTransit) {
            this.totalInTransit = totalInTransit;
        }

        public Double getTotalVendorBill() {
            return totalVendorBill;
        }

        public void setTotalVendorBill(Double totalVendorBill) {
            this.totalVendorBill = totalVendorBill;
        }
    }
}
