package com.galvatro.odreporting.models;

/**
 * A reminder of the user. date and time hold epoch milliseconds as text.
 */
public class ReminderModel {

    private String id;
    private String isActive;
    private String description;
    private String date;
    private String time;
    private String clientId;
    private String userId;
    private String userName;
    private String clientName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
}
