package com.galvatro.odreporting.activity;

import android.view.View;

import com.galvatro.odreporting.models.BranchModel;

/**
 * Click listener that keeps nine values and forwards them on each click.
 */
public final class MeetingStartedSubmitListener implements View.OnClickListener {
    public final String clientId;
    public final DynamicAddClientActivity activity;
    public final String name;
    public final String address;
    public final BranchModel branchModel;
    public final String city;
    public final String state;
    public final String contactPerson;
    public final String contactNumber;

    /**
     * The arguments are stored in order.
     */
    public MeetingStartedSubmitListener(String clientId, DynamicAddClientActivity activity, String name, String address, BranchModel branchModel, String city, String state, String contactPerson, String contactNumber) {
        this.clientId = clientId;
        this.activity = activity;
        this.name = name;
        this.address = address;
        this.branchModel = branchModel;
        this.city = city;
        this.state = state;
        this.contactPerson = contactPerson;
        this.contactNumber = contactNumber;
    }

    @Override
    public final void onClick(View view) {
        // The stored values are passed back in the same order, followed by the clicked view.
        DynamicAddClientActivity.openMeetingForm(this.clientId, this.activity, this.name, this.address, this.branchModel, this.city, this.state, this.contactPerson, this.contactNumber, view);
    }
}
