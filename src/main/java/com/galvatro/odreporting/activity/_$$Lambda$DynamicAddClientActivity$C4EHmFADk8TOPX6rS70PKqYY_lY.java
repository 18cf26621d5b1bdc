package com.galvatro.odreporting.activity;

import android.view.View;

import com.galvatro.odreporting.models.BranchModel;

/**
 * Click listener that keeps nine values and forwards them on each click.
 */
public final class _$$Lambda$DynamicAddClientActivity$C4EHmFADk8TOPX6rS70PKqYY_lY implements View.OnClickListener {
    public final String f$0;
    public final DynamicAddClientActivity f$1;
    public final String f$2;
    public final String f$3;
    public final BranchModel f$4;
    public final String f$5;
    public final String f$6;
    public final String f$7;
    public final String f$8;

    /**
     * The arguments are stored in order, from f$0 to f$8.
     */
    public _$$Lambda$DynamicAddClientActivity$C4EHmFADk8TOPX6rS70PKqYY_lY(String str, DynamicAddClientActivity dynamicAddClientActivity, String str2, String str3, BranchModel branchModel, String str4, String str5, String str6, String str7) {
        this.f$0 = str;
        this.f$1 = dynamicAddClientActivity;
        this.f$2 = str2;
        this.f$3 = str3;
        this.f$4 = branchModel;
        this.f$5 = str4;
        this.f$6 = str5;
        this.f$7 = str6;
        this.f$8 = str7;
    }

    @Override
    public final void onClick(View view) {
        // The stored values are passed back in the same order, followed by the clicked view.
        DynamicAddClientActivity._lambda$C4EHmFADk8TOPX6rS70PKqYY_lY(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, view);
    }
}
