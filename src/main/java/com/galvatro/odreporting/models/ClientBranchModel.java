/*
 * Holds a branch-list response that Gson parses from JSON: a response code and description
 * wrapping one Data object, which carries a client's id and name and a list of that client's
 * branches. Each field's @SerializedName gives the JSON key it maps to, and @Expose keeps it in
 * play when Gson is built to honour only exposed fields. Data and ClientBranchList are non-static
 * inner classes, so each instance is tied to an enclosing instance of the class it sits in. The
 * branch selection flag is the one field without annotations; every other field mirrors a key in
 * the payload.
 */
package com.galvatro.odreporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ClientBranchModel implements Serializable {

    /**
     * Boxed Integer rather than int, so a response that omits responseCode leaves it null instead
     * of 0; callers that unbox it must check for null first.
     */
    @SerializedName("responseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("responseDescription")
    @Expose
    private String responseDescription;
    /**
     * Whole payload object; it stays null when the response has no data key or sends data as JSON
     * null.
     */
    @SerializedName("data")
    @Expose
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Builds a debug string by chaining into Data.toString, which prints the branch list through
     * ArrayList.toString and each ClientBranchList.toString; a null data prints as the word null.
     */
    @Override
    public String toString() {
        return "ClientBranchModel{" +
                "responseCode=" + responseCode +
                ", responseDescription='" + responseDescription + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner (non-static) class, so creating a Data with new needs an enclosing ClientBranchModel,
     * written outer.new Data().
     */
    public class Data implements Serializable {

        @SerializedName("clientId")
        @Expose
        private Integer clientId;
        @SerializedName("clientName")
        @Expose
        private String clientName;


        /**
         * Starts null and stays null when the JSON lacks clientBranchList, so code iterating it
         * must check for null; an empty JSON array gives an empty list instead.
         */
        @SerializedName("clientBranchList")
        @Expose
        private ArrayList<ClientBranchList> clientBranchList = null;

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public Integer getClientId() {
            return clientId;
        }

        public void setClientId(Integer clientId) {
            this.clientId = clientId;
        }

        public ArrayList<ClientBranchList> getClientBranchList() {
            return clientBranchList;
        }

        public void setClientBranchList(ArrayList<ClientBranchList> clientBranchList) {
            this.clientBranchList = clientBranchList;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "clientId=" + clientId +
                    ", clientName='" + clientName + '\'' +
                    ", clientBranchList=" + clientBranchList +
                    '}';
        }

        /**
         * One branch of the client. Many fields are typed Object, so Gson fills them with whatever
         * JSON type arrives: a string stays a String, a number becomes a Double, an object becomes
         * a map and an array becomes a list.
         */
        public  class ClientBranchList implements Serializable {

            /**
             * Boxed like the other Integer fields, so a missing id is null, not 0.
             */
            @SerializedName("id")
            @Expose
            private Integer id;
            /**
             * Because the type is Object, a pinCode sent as the JSON number 560001 comes back as
             * the Double 560001.0 and prints that way in toString, while the same value sent as a
             * quoted string stays the String 560001.
             */
            @SerializedName("pinCode")
            @Expose
            private Object pinCode;
            @SerializedName("name")
            @Expose
            private String name;
            @SerializedName("branchCode")
            @Expose
            private Object branchCode;
            @SerializedName("address")
            @Expose
            private String address;
            @SerializedName("branchHeadName")
            @Expose
            private Object branchHeadName;
            @SerializedName("gstNo")
            @Expose
            private Object gstNo;
            @SerializedName("parentBranchId")
            @Expose
            private Object parentBranchId;
            @SerializedName("parentBranchName")
            @Expose
            private Object parentBranchName;
            @SerializedName("rateCard")
            @Expose
            private Object rateCard;
            @SerializedName("state")
            @Expose
            private Object state;
            @SerializedName("city")
            @Expose
            private Object city;
            @SerializedName("employee")
            @Expose
            private Object employee;
            private boolean isSelected;
            @SerializedName("client")
            @Expose
            private Object client;
            @SerializedName("phoneNo")
            @Expose
            private Object phoneNo;
            /**
             * The JSON key must match this spelling, custometBranchContacts, exactly, or Gson
             * leaves the field null.
             */
            @SerializedName("custometBranchContacts")
            @Expose
            private Object custometBranchContacts;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Object getPinCode() {
                return pinCode;
            }

            public void setPinCode(Object pinCode) {
                this.pinCode = pinCode;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public Object getBranchCode() {
                return branchCode;
            }

            public void setBranchCode(Object branchCode) {
                this.branchCode = branchCode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public Object getBranchHeadName() {
                return branchHeadName;
            }

            public void setBranchHeadName(Object branchHeadName) {
                this.branchHeadName = branchHeadName;
            }

            public Object getGstNo() {
                return gstNo;
            }

            public void setGstNo(Object gstNo) {
                this.gstNo = gstNo;
            }

            public Object getParentBranchId() {
                return parentBranchId;
            }

            public void setParentBranchId(Object parentBranchId) {
                this.parentBranchId = parentBranchId;
            }

            public Object getParentBranchName() {
                return parentBranchName;
            }

            public void setParentBranchName(Object parentBranchName) {
                this.parentBranchName = parentBranchName;
            }

            public Object getRateCard() {
                return rateCard;
            }

            public void setRateCard(Object rateCard) {
                this.rateCard = rateCard;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getCity() {
                return city;
            }

            public void setCity(Object city) {
                this.city = city;
            }

            public Object getEmployee() {
                return employee;
            }

            public void setEmployee(Object employee) {
                this.employee = employee;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public Object getClient() {
                return client;
            }

            public void setClient(Object client) {
                this.client = client;
            }

            public Object getPhoneNo() {
                return phoneNo;
            }

            public void setPhoneNo(Object phoneNo) {
                this.phoneNo = phoneNo;
            }

            public Object getCustometBranchContacts() {
                return custometBranchContacts;
            }

            public void setCustometBranchContacts(Object custometBranchContacts) {
                this.custometBranchContacts = custometBranchContacts;
            }

            /**
             * Prints the selection flag first, then each branch field in declaration order; Object
             * fields print through their own toString, so a nested JSON object shows as a map.
             */
            @Override
            public String toString() {
                return "ClientBranchList{" +
                        "isSelected=" + isSelected +
                        ", id=" + id +
                        ", pinCode=" + pinCode +
                        ", name='" + name + '\'' +
                        ", branchCode=" + branchCode +
                        ", address='" + address + '\'' +
                        ", branchHeadName=" + branchHeadName +
                        ", gstNo=" + gstNo +
                        ", parentBranchId=" + parentBranchId +
                        ", parentBranchName=" + parentBranchName +
                        ", rateCard=" + rateCard +
                        ", state=" + state +
                        ", city=" + city +
                        ", employee=" + employee +
                        ", client=" + client +
                        ", phoneNo=" + phoneNo +
                        ", custometBranchContacts=" + custometBranchContacts +
                        '}';
            }
        }
    }


}
