/*
 * Plain mutable holder for a tire record: an id, a company string, three double dimensions and a
 * boolean status. Its getters and setters store and return these values unchanged.
 */
package com.galvatro.odreporting.models;

public class TireModel {

    /**
     * All fields except company are primitives, so an unset instance reads as 0, 0.0 and false
     * rather than null. Only company can be null.
     */
    private long id;
    private String company;
    private double overallDiameter;
    private double rimDiameter;
    private double sectionWidth;
    private boolean status;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public double getOverallDiameter() {
        return overallDiameter;
    }

    public void setOverallDiameter(double overallDiameter) {
        this.overallDiameter = overallDiameter;
    }

    public double getRimDiameter() {
        return rimDiameter;
    }

    public void setRimDiameter(double rimDiameter) {
        this.rimDiameter = rimDiameter;
    }

    public double getSectionWidth() {
        return sectionWidth;
    }

    public void setSectionWidth(double sectionWidth) {
        this.sectionWidth = sectionWidth;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

}
