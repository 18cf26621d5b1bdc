package com.galvatro.odreporting.models.requests;

import com.galvatro.odreporting.models.BranchModel;

/**
 * The meeting that was started and not yet written up: the client and branch met, the contact,
 * the kind of party ("client"), the flags handed on to the meeting screen and the start time. It
 * is kept as JSON in the preferences ("MEETING_MODEL") until the meeting is saved or cancelled.
 */
public class MeetingDetailsModel {

    private String clientId;
    private BranchModel branch;
    private String name;
    private boolean isBranch;
    private String contactPerson;
    private String contactNumber;
    private String type;
    private boolean isComm;
    private boolean btnSelected;
    private String followupId;
    private String meetingStartTime;

    public MeetingDetailsModel(String clientId, BranchModel branch, String name, boolean isBranch,
                               String contactPerson, String contactNumber, String type, boolean isComm,
                               boolean btnSelected, String followupId, String meetingStartTime) {
        this.clientId = clientId;
        this.branch = branch;
        this.name = name;
        this.isBranch = isBranch;
        this.contactPerson = contactPerson;
        this.contactNumber = contactNumber;
        this.type = type;
        this.isComm = isComm;
        this.btnSelected = btnSelected;
        this.followupId = followupId;
        this.meetingStartTime = meetingStartTime;
    }

    public String getClientId() {
        return clientId;
    }

    public BranchModel getBranch() {
        return branch;
    }

    public String getName() {
        return name;
    }

    public boolean isBranch() {
        return isBranch;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getType() {
        return type;
    }

    public boolean isComm() {
        return isComm;
    }

    public boolean getBtnSelected() {
        return btnSelected;
    }

    public String getFollowupId() {
        return followupId;
    }
}
