/*
 * Connects a card row layout to its binding superclass: it finds thirty-two views through a static
 * id-to-slot table, passes thirty-one of them to the superclass constructor and keeps the card
 * root for itself. No variables or observable fields are bound, so the dirty flag only moves from
 * pending after construction to clear after executeBindings runs. Each read and write of the flag
 * happens inside a block synchronized on the instance.
 */
package com.galvatro.odreporting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.R;

public class RowAdhocPlanningVehicleBindingImpl extends RowAdhocPlanningVehicleBinding {


    /**
     * Null means the row layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns. Slot 0 is
        // left for the card root, so the indexes run from 1 to 31, and the array size of 32 passed
        // below must stay one more than the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_vehicle_number, 1);
        sViewsWithIds.put(R.id.ll_driver_details, 2);
        sViewsWithIds.put(R.id.tv_driver_name, 3);
        sViewsWithIds.put(R.id.tv_driver_phone, 4);
        sViewsWithIds.put(R.id.iv_call_driver, 5);
        sViewsWithIds.put(R.id.ll_vendor_details, 6);
        sViewsWithIds.put(R.id.tv_vendor_name, 7);
        sViewsWithIds.put(R.id.tv_vendor_phone, 8);
        sViewsWithIds.put(R.id.iv_call_vendor, 9);
        sViewsWithIds.put(R.id.ll_present_time, 10);
        sViewsWithIds.put(R.id.tv_present_time, 11);
        sViewsWithIds.put(R.id.ll_trip_start, 12);
        sViewsWithIds.put(R.id.tv_trip_start_time, 13);
        sViewsWithIds.put(R.id.ll_trip_duration, 14);
        sViewsWithIds.put(R.id.tv_trip_duration, 15);
        sViewsWithIds.put(R.id.space, 16);
        sViewsWithIds.put(R.id.ll_vehicle_actions, 17);
        sViewsWithIds.put(R.id.btn_decline, 18);
        sViewsWithIds.put(R.id.btn_absent, 19);
        sViewsWithIds.put(R.id.btn_present, 20);
        sViewsWithIds.put(R.id.ll_vehicle_reset_actions, 21);
        sViewsWithIds.put(R.id.tv_absent, 22);
        sViewsWithIds.put(R.id.btn_reset, 23);
        sViewsWithIds.put(R.id.ll_decline, 24);
        sViewsWithIds.put(R.id.tv_reason, 25);
        sViewsWithIds.put(R.id.tv_decline, 26);
        sViewsWithIds.put(R.id.btn_start_trip, 27);
        sViewsWithIds.put(R.id.ll_trip_transition_actions, 28);
        sViewsWithIds.put(R.id.btn_location, 29);
        sViewsWithIds.put(R.id.btn_reached_destination, 30);
        sViewsWithIds.put(R.id.btn_trip_completed, 31);
    }

    /**
     * The root card is kept here because the superclass receives only the child views.
     */
    private final androidx.cardview.widget.CardView cardView;

    public RowAdhocPlanningVehicleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 32-slot array using sViewsWithIds, and the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private RowAdhocPlanningVehicleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable fields, which matches onFieldChange never reporting
        // a change. Slots are passed in the superclass parameter order, not in slot order: for
        // example, btn_absent sits in slot 19 but is passed as the first Button.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[19]
                , (android.widget.Button) bindings[18]
                , (android.widget.Button) bindings[29]
                , (android.widget.Button) bindings[20]
                , (android.widget.Button) bindings[30]
                , (android.widget.Button) bindings[23]
                , (android.widget.Button) bindings[27]
                , (android.widget.Button) bindings[31]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.Space) bindings[16]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        // Slot 0 holds the root view itself, which must be a CardView or this cast fails.
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the card's tag before setRootTag ties the root view to this binding.
        this.cardView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, because 0x1 is the only bit this
            // binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, executing only clears the flags, so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
