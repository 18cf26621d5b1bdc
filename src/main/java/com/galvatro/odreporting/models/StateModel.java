package com.galvatro.odreporting.models;

import java.io.Serializable;

/**
 * A state by id, name and state code.
 */
public class StateModel implements Serializable {

    private int id;
    private String name;
    private String stateCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }
}
