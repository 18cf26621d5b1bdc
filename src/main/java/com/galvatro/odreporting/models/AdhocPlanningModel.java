/*
 * Describes one adhoc planning entry as Gson builds it from JSON: client, start node,
 * destinations, vehicle category and count, four date-time values and the per-vehicle list.
 * SerializedName ties each field to a JSON key. Expose marks the field for a Gson instance
 * configured to include only exposed fields. The expanded flag carries neither annotation and is
 * separate per-instance state, changed only through toggleExpansion and setExpanded.
 */
package com.galvatro.odreporting.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdhocPlanningModel {

    /**
     * Boxed Integer, so a key missing from the JSON leaves it null rather than 0. Unboxing it
     * without a null check throws NullPointerException; the same applies to clientId,
     * vehicleCategoryId and noOfVehicles.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("clientId")
    @Expose
    private Integer clientId;
    @SerializedName("clientName")
    @Expose
    private String clientName;
    @SerializedName("startNode")
    @Expose
    private StartNode startNode;
    /**
     * Initialised to null and only replaced when the key is present, so getDestinationList can
     * return null and callers must check before iterating.
     */
    @SerializedName("destinationList")
    @Expose
    private List<DestinationModel> destinationList = null;
    @SerializedName("vehicleCategoryId")
    @Expose
    private Integer vehicleCategoryId;
    @SerializedName("vehicleCategoryName")
    @Expose
    private String vehicleCategoryName;
    @SerializedName("noOfVehicles")
    @Expose
    private Integer noOfVehicles;
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: a String, a Double for
     * numbers, a map for objects or a list for arrays. Callers must check the runtime type before
     * casting; remarks works the same way.
     */
    @SerializedName("purpose")
    @Expose
    private Object purpose;
    /**
     * Primitive long, so a missing key leaves 0 instead of null. toDate, reportingDateTime and
     * vehicleInfoDateTime follow the same rule.
     */
    @SerializedName("fromDate")
    @Expose
    private long fromDate;
    @SerializedName("toDate")
    @Expose
    private long toDate;
    @SerializedName("reportingDateTime")
    @Expose
    private long reportingDateTime;
    @SerializedName("vehicleInfoDateTime")
    @Expose
    private long vehicleInfoDateTime;
    @SerializedName("remarks")
    @Expose
    private Object remarks;
    /**
     * Per-vehicle entries of this plan. Like destinationList it starts null and is only set when
     * the JSON contains the key.
     */
    @SerializedName("fixedOrdersDeviceDTOList")
    @Expose
    private List<AdhocPlanningVehicleModel> fixedOrdersDeviceDTOList = null;
    /**
     * Starts true on every new instance, whether built by Gson or by code, until toggleExpansion
     * or setExpanded changes it.
     */
    private boolean expanded = true;

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Flips the flag in place: true becomes false, and a second call gives true again.
     */
    public void toggleExpansion() {
        this.expanded = !expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getClientId() {
        return clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public StartNode getStartNode() {
        return startNode;
    }

    public void setStartNode(StartNode startNode) {
        this.startNode = startNode;
    }

    public List<DestinationModel> getDestinationList() {
        return destinationList;
    }

    public void setDestinationList(List<DestinationModel> destinationList) {
        this.destinationList = destinationList;
    }

    public Integer getVehicleCategoryId() {
        return vehicleCategoryId;
    }

    public void setVehicleCategoryId(Integer vehicleCategoryId) {
        this.vehicleCategoryId = vehicleCategoryId;
    }

    public String getVehicleCategoryName() {
        return vehicleCategoryName;
    }

    public void setVehicleCategoryName(String vehicleCategoryName) {
        this.vehicleCategoryName = vehicleCategoryName;
    }

    public Integer getNoOfVehicles() {
        return noOfVehicles;
    }

    public void setNoOfVehicles(Integer noOfVehicles) {
        this.noOfVehicles = noOfVehicles;
    }

    public Object getPurpose() {
        return purpose;
    }

    public void setPurpose(Object purpose) {
        this.purpose = purpose;
    }

    public long getFromDate() {
        return fromDate;
    }

    /**
     * The Integer argument is unboxed and widened into the long field, so it must not be null. For
     * example, passing 1700 stores 1700L. The other three date setters behave the same.
     */
    public void setFromDate(Integer fromDate) {
        this.fromDate = fromDate;
    }

    public long getToDate() {
        return toDate;
    }

    public void setToDate(Integer toDate) {
        this.toDate = toDate;
    }

    public long getReportingDateTime() {
        return reportingDateTime;
    }

    public void setReportingDateTime(Integer reportingDateTime) {
        this.reportingDateTime = reportingDateTime;
    }

    public long getVehicleInfoDateTime() {
        return vehicleInfoDateTime;
    }

    public void setVehicleInfoDateTime(Integer vehicleInfoDateTime) {
        this.vehicleInfoDateTime = vehicleInfoDateTime;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public List<AdhocPlanningVehicleModel> getFixedOrdersDeviceDTOList() {
        return fixedOrdersDeviceDTOList;
    }

    public void setFixedOrdersDeviceDTOList(List<AdhocPlanningVehicleModel> fixedOrdersDeviceDTOList) {
        this.fixedOrdersDeviceDTOList = fixedOrdersDeviceDTOList;
    }

    /**
     * The label text reads Datalistmodel. startNode has no toString override, so it prints as its
     * class name and hash code. The two lists print each element through that element's own
     * toString.
     */
    @Override
    public String toString() {
        return "Datalistmodel{" +
                "id=" + id +
                ", clientId=" + clientId +
                ", clientName='" + clientName + '\'' +
                ", startNode=" + startNode +
                ", destinationList=" + destinationList +
                ", vehicleCategoryId=" + vehicleCategoryId +
                ", vehicleCategoryName='" + vehicleCategoryName + '\'' +
                ", noOfVehicles=" + noOfVehicles +
                ", purpose=" + purpose +
                ", fromDate=" + fromDate +
                ", toDate=" + toDate +
                ", reportingDateTime=" + reportingDateTime +
                ", vehicleInfoDateTime=" + vehicleInfoDateTime +
                ", remarks=" + remarks +
                ", fixedOrdersDeviceDTOList=" + fixedOrdersDeviceDTOList +
                ", expanded=" + expanded +
                '}';
    }

    /**
     * Non-static inner class, so constructing one in code needs an enclosing AdhocPlanningModel
     * instance, for example outer.new StartNode().
     */
    public class StartNode {

        @SerializedName("amazonNodeId")
        @Expose
        private Integer amazonNodeId;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * Latitude, longitude and radius are boxed Doubles, so each is null when its key is absent
         * from the JSON.
         */
        @SerializedName("latitude")
        @Expose
        private Double latitude;
        @SerializedName("longitude")
        @Expose
        private Double longitude;
        @SerializedName("radius")
        @Expose
        private Double radius;

        public Integer getAmazonNodeId() {
            return amazonNodeId;
        }

        public void setAmazonNodeId(Integer amazonNodeId) {
            this.amazonNodeId = amazonNodeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getRadius() {
            return radius;
        }

        public void setRadius(Double radius) {
            this.radius = radius;
        }

    }
}
