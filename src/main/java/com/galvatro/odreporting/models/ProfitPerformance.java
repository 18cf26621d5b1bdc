/*
 * Holds one labelled series for a profit chart: a type plus a list of x labels and a list of y
 * values.
 */
package com.galvatro.odreporting.models;

import java.util.ArrayList;

public class ProfitPerformance {
    private String type;
    /**
     * The two lists are stored and returned as the same references, so changes made through a
     * getter change this object. Nothing here checks that the lists have the same length.
     */
    private ArrayList<String> xNames;
    private ArrayList<Long> yValue;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<String> getxNames() {
        return xNames;
    }

    public void setxNames(ArrayList<String> xNames) {
        this.xNames = xNames;
    }

    public ArrayList<Long> getyValue() {
        return yValue;
    }

    public void setyValue(ArrayList<Long> yValue) {
        this.yValue = yValue;
    }
}
