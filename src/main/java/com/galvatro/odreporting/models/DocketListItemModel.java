/*
 * Pairs a docket number with a selection flag, both given at construction and changeable afterward
 * through setters; there is no no-argument constructor.
 */
package com.galvatro.odreporting.models;

public class DocketListItemModel {
    private boolean selected;
    private String docketNumber;

    public DocketListItemModel(boolean selected, String docketNumber) {
        this.selected = selected;
        this.docketNumber = docketNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDocketNumber() {
        return docketNumber;
    }

    public void setDocketNumber(String docketNumber) {
        this.docketNumber = docketNumber;
    }
}
