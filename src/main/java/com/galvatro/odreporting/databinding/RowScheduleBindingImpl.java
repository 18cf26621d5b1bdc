/*
 * Fills a row_schedule card from a HistoryModel: pin codes, dates, branch, contact, weights,
 * packet and docket counts, the pod text, and the visibility of the assign button and two pod
 * sections. setObj and invalidateAll only set bits in mDirtyFlags and schedule a rebind. The data
 * binding library later calls executeBindings, which takes and clears those bits under the object
 * lock, reads each value from the current model once, formats it through StringUtils or
 * DateTimeUtils2, and writes it to its view. The constructor maps the inflated hierarchy into a
 * 24-slot array and takes each view by index, so slot numbers and layout must agree.
 */
package com.galvatro.odreporting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.HistoryModel;
import com.galvatro.odreporting.utils.DateTimeUtils2;
import com.galvatro.odreporting.utils.StringUtils;

import java.util.ArrayList;

public class RowScheduleBindingImpl extends RowScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 17 to 23 of the bindings array are found by view id through this table. Slots 0 to 16
     * are filled from the binding tags that mapBindings reads off the layout's views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views that receive model values but have no public field; each mboundViewN holds the view
     * from bindings slot N.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final FrameLayout mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Bit 1 means obj changed and bit 2 means everything must be rebound; executeBindings reads
     * and clears them together.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.ll_top_layout, 17);
        viewsWithIds.put(2131297214, 18);
        viewsWithIds.put(R.id.created_on, 19);
        viewsWithIds.put(R.id.iv_share, 20);
        viewsWithIds.put(R.id.iv_call, 21);
        viewsWithIds.put(R.id.ll_track, 22);
        viewsWithIds.put(R.id.track, 23);
    }

    public RowScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, one slot for each bound or id-mapped view, indices
        // 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private RowScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card at the root, slot 1 the order id value, slot 2 the created-on value,
        // slot 15 the assign button, and slots 17 to 23 the id-mapped views from sViewsWithIds.
        // Passing 0 local fields means nothing observable is tracked.
        super(bindingComponent, root, 0, (TextView)bindings[15], (MaterialCardView)bindings[0], (TextView)bindings[19], (ImageView)bindings[21], (ImageView)bindings[20], (LinearLayout)bindings[17], (LinearLayout)bindings[22], (TextView)bindings[18], (TextView)bindings[23], (TextView)bindings[2], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        // Clears the binding tag each view carried once mapBindings has used that tag to place the
        // view in its slot.
        this.btnAssignPud.setTag(null);
        this.card.setTag(null);
        this.mboundView10 = (TextView)bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView)bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (FrameLayout)bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout)bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView)bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView)bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView)bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView)bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView)bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView)bindings[9];
        this.mboundView9.setTag(null);
        this.tvCreatedOn.setTag(null);
        this.tvOrderId.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        this.setRootTag(root);
        // Forces a full first pass. invalidateAll replaces the -1 set above with bit 2 and
        // schedules executeBindings, so every view is filled even if setObj is never called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 2 alone already passes the dirty test in
            // executeBindings, so a pending bit 1 needs no separate handling.
            this.mDirtyFlags = 2L;
        }

        // Schedules the pass instead of running it now; executePendingBindings can force it.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any dirtying call until an executeBindings pass has cleared the
            // flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // obj is the only variable this layout handles; returning false for any other id tells the
        // caller the value was not taken.
        if (BR.obj == variableId) {
            this.setObj((HistoryModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setObj(@Nullable HistoryModel obj) {
        // The field is written before the dirty bit is raised, so the pass triggered by this call
        // reads the new model.
        this.mObj = obj;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of the obj property, then schedules a rebind; the views change on the
        // next pass, not here.
        this.notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock. A setObj that lands during the pass sets its bit
            // again and schedules another pass, so the change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HistoryModel obj = this.mObj;
        String podName = null;
        String totalDockets = null;
        String fromPinText = null;
        String toPinText = null;
        String createdOnText = null;
        String pickUpText = null;
        String podText = null;
        String branchName = null;
        String orderNumber = null;
        String contactPersonText = null;
        String noOfPackets = null;
        String approxWeightText = null;
        String volumetricWeightText = null;
        boolean hasPodName = false;
        boolean noPodName = false;
        boolean isScheduled = false;
        int podLayoutVisibility = 0;

        // Bit 1 or bit 2 is set: a model change and a full invalidation both recompute every
        // value. With a null obj, all source values stay null and type stays 0, and the formatters
        // receive those values.
        if ((dirtyFlags & 3L) != 0L) {
            String approxWeight = null;
            String toPinCode = null;
            String fromPinCode = null;
            Long createdDate = null;
            Long pickUpDateTime = null;
            String volumetricWeight = null;
            int type = 0;
            String contactPersonMobile = null;
            String contactPerson = null;
            String podNumber = null;
            ArrayList<String> docketList = null;
            if (obj != null) {
                podName = obj.getPodName();
                approxWeight = obj.getApproxWeight();
                contactPersonMobile = obj.getContactPersonMobile();
                toPinCode = obj.getToPinCode();
                docketList = obj.getDocketList();
                branchName = obj.getBranchName();
                orderNumber = obj.getOrderNumber();
                fromPinCode = obj.getFromPinCode();
                createdDate = obj.getCreatedDate();
                pickUpDateTime = obj.getPickUpDateTime();
                contactPerson = obj.getContactPerson();
                podNumber = obj.getPodNumber();
                volumetricWeight = obj.getVolumetricWeight();
                noOfPackets = obj.getNoOfPackets();
                type = obj.getType();
            }

            hasPodName = podName != null;
            noPodName = podName == null;
            // String concatenation writes a null podName or podNumber as the word null. For pod
            // name Hub A and number 42, the pod text becomes Hub A, a line break, then 42.
            String podPrefix = podName + "\n";
            approxWeightText = StringUtils.getWeightKg(approxWeight);
            toPinText = StringUtils.checkNullToNA(toPinCode);
            fromPinText = StringUtils.checkNullToNA(fromPinCode);
            createdOnText = DateTimeUtils2.getDate1(createdDate);
            pickUpText = DateTimeUtils2.getDate2(pickUpDateTime);
            contactPersonText = StringUtils.getContactPerson(contactPerson, contactPersonMobile);
            volumetricWeightText = StringUtils.getWeightKg(volumetricWeight);
            isScheduled = type == Constants.HistoryType.SCHEDULED.getType();

            dirtyFlags |= hasPodName ? 2048L : 1024L;
            dirtyFlags |= noPodName ? 8L : 4L;
            dirtyFlags |= isScheduled ? 32L : 16L;

            // A missing docket list counts as zero dockets, so getTotalDockets always gets a
            // number; for example, a list of three entries passes 3.
            int docketCount = docketList != null ? docketList.size() : 0;
            // The pod layout is shown only when a pod name exists.
            podLayoutVisibility = noPodName ? View.GONE : View.VISIBLE;
            podText = podPrefix + podNumber;
            totalDockets = StringUtils.getTotalDockets(docketCount);
        }

        int assignVisibility = 0;
        int podInfoVisibility = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // Assign is offered only for scheduled entries without a POD yet.
            boolean showAssign = isScheduled && noPodName;
            // Pod info is shown when a pod is named or the entry is scheduled. For example,
            // scheduled with no pod shows the assign button and pod info but hides the pod layout.
            // Unscheduled with a pod hides the assign button and shows both pod views. Unscheduled
            // without a pod hides all three.
            boolean showPodInfo = hasPodName || isScheduled;

            dirtyFlags |= showAssign ? 128L : 64L;
            dirtyFlags |= showPodInfo ? 512L : 256L;

            assignVisibility = showAssign ? View.VISIBLE : View.GONE;
            podInfoVisibility = showPodInfo ? View.VISIBLE : View.GONE;
        }

        // Uses the same dirty test, so views are touched only after their values were recomputed.
        // The adapter's setText skips the update when the text is unchanged.
        if ((dirtyFlags & 3L) != 0L) {
            this.btnAssignPud.setVisibility(assignVisibility);
            // Both packet views show the same noOfPackets value.
            TextViewBindingAdapter.setText(this.mboundView10, noOfPackets);
            TextViewBindingAdapter.setText(this.mboundView11, noOfPackets);
            this.mboundView12.setVisibility(podInfoVisibility);
            this.mboundView13.setVisibility(podLayoutVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, podText);
            TextViewBindingAdapter.setText(this.mboundView16, totalDockets);
            TextViewBindingAdapter.setText(this.mboundView3, fromPinText);
            TextViewBindingAdapter.setText(this.mboundView4, toPinText);
            TextViewBindingAdapter.setText(this.mboundView5, branchName);
            TextViewBindingAdapter.setText(this.mboundView6, pickUpText);
            TextViewBindingAdapter.setText(this.mboundView7, contactPersonText);
            TextViewBindingAdapter.setText(this.mboundView8, approxWeightText);
            TextViewBindingAdapter.setText(this.mboundView9, volumetricWeightText);
            TextViewBindingAdapter.setText(this.tvCreatedOn, createdOnText);
            TextViewBindingAdapter.setText(this.tvOrderId, orderNumber);
        }

    }


}
