package com.galvatro.odreporting.models;

/**
 * A vehicle with its category and owner.
 */
public class VehicleModel {

    private String id;
    private String name;
    private String phone;
    private String model;
    private String categoryId;
    private String category;
    private String agreementId;
    private String ownerId;
    private String vendorName;
    private String ownerName;
    private String ownerPhone;

    public VehicleModel() {
    }

    public VehicleModel(String id, String name, String phone, String model, String categoryId, String category, String agreementId, String ownerId, String vendorName) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.model = model;
        this.categoryId = categoryId;
        this.category = category;
        this.agreementId = agreementId;
        this.ownerId = ownerId;
        this.vendorName = vendorName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }
}
