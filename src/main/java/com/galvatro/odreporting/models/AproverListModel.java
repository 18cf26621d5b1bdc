package com.galvatro.odreporting.models;

/**
 * One approver of the user, by the id of data[i].user in the approver list.
 */
public class AproverListModel {

    private int id;

    public AproverListModel(int id) {
        this.id = id;
    }
}
