/*
 * Plain mutable holder for a vehicle category: an id and name, capacities, dimensions, mileage and
 * service duration as doubles, a fuel type, a tire count, a status flag and the tire it uses. Each
 * getter and setter stores or returns its value unchanged, with no validation.
 */
package com.galvatro.odreporting.models;

public class VehicleCatogaryModel {

    private long id;
    /**
     * Stored separately from tireModel below. Nothing here keeps the two in step, so they can
     * disagree if only one is set.
     */
    private String tireTypeId;
    /**
     * Holds a reference, not a copy: setTireModel stores the given object, so later changes to
     * that TireModel show through getTireModel. It is null until set.
     */
    private TireModel tireModel;
    private String name;
    /**
     * The setters do no range checks, so zero, negative or NaN values are stored as given. An
     * unset double reads as 0.0.
     */
    private double engineCapacity;
    private double loadingCapacity;
    private double vehicleLength;
    private double vehicleBreadth;
    private double mileage;
    private String fuelType;
    private double serviceDuration;
    /**
     * Primitive int that defaults to 0 when never set.
     */
    private int noOfTire;
    /**
     * Primitive boolean, so an unset category reads as false.
     */
    private boolean status;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTireTypeId() {
        return tireTypeId;
    }

    public void setTireTypeId(String tireTypeId) {
        this.tireTypeId = tireTypeId;
    }

    public TireModel getTireModel() {
        return tireModel;
    }

    public void setTireModel(TireModel tireModel) {
        this.tireModel = tireModel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getEngineCapacity() {
        return engineCapacity;
    }

    public void setEngineCapacity(double engineCapacity) {
        this.engineCapacity = engineCapacity;
    }

    public double getLoadingCapacity() {
        return loadingCapacity;
    }

    public void setLoadingCapacity(double loadingCapacity) {
        this.loadingCapacity = loadingCapacity;
    }

    public double getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(double vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public double getVehicleBreadth() {
        return vehicleBreadth;
    }

    public void setVehicleBreadth(double vehicleBreadth) {
        this.vehicleBreadth = vehicleBreadth;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public double getServiceDuration() {
        return serviceDuration;
    }

    public void setServiceDuration(double serviceDuration) {
        this.serviceDuration = serviceDuration;
    }

    public int getNoOfTire() {
        return noOfTire;
    }

    public void setNoOfTire(int noOfTire) {
        this.noOfTire = noOfTire;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
