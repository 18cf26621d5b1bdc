package com.galvatro.odreporting.models;

/**
 * An expense category (id, name, type, status) of the adhoc trip expenses.
 */
public class ExpenseCategoryModel {

    private String id;
    private String name;
    private String type;
    private boolean status;

    public ExpenseCategoryModel(String id, String name, String type, boolean status) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
