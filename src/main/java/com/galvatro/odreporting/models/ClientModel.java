package com.galvatro.odreporting.models;

/**
 * A client of the all-clients list. A client is a lead (LeadModel holds every member this list
 * uses), so this is a LeadModel whose parser hands createdAt as epoch milliseconds and status as
 * a boolean; both are kept in LeadModel's string fields.
 */
public class ClientModel extends LeadModel {

    public void setCreatedAt(long createdAt) {
        setCreatedAt(String.valueOf(createdAt));
    }

    public void setStatus(boolean status) {
        setStatus(String.valueOf(status));
    }
}
