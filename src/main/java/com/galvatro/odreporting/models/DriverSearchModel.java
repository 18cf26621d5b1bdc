package com.galvatro.odreporting.models;

/**
 * A driver found by the driver search: id, name, phone and active status.
 */
public class DriverSearchModel {

    private String id;
    private String name;
    private String phone;
    private boolean status;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
