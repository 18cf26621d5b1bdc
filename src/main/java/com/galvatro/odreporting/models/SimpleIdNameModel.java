package com.galvatro.odreporting.models;

/**
 * An (id, name) pair, such as a user of the company or a client of a pick list.
 */
public class SimpleIdNameModel {

    private String id;
    private String name;

    public SimpleIdNameModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
