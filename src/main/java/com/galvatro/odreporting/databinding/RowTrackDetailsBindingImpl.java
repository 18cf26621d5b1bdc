/*
 * Binds one ShipmentStatesModel to a six-view row: an icon tinted with the model's color code, a
 * bar hidden when barVisible is true, and three texts for status, location and a formatted date.
 * Setting the model or calling invalidateAll only raises a bit in mDirtyFlags under the object
 * lock and asks for a rebind. executeBindings later takes and clears those bits and writes every
 * value to the views in one pass. The constructor must capture the views from the mapped array
 * before its invalidateAll queues the first bind.
 */
package com.galvatro.odreporting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.models.ShipmentStatesModel;
import com.galvatro.odreporting.utils.DateTimeUtils2;

public class RowTrackDetailsBindingImpl extends RowTrackDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the row has no included layouts and no extra id-mapped views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public RowTrackDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of six matches the bound views: mapBindings returns them in an array indexed 0
        // to 5, and the private constructor reads it in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowTrackDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links this binding to its root view. invalidateAll then replaces the all-ones
        // start mask with 0x2 and queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing it drops a pending 0x1. That loses nothing,
                // because 0x2 alone passes the 0x3 test in executeBindings (0x2 & 0x3 = 2), so
                // every view is rebound from the current model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first bind runs. mDirtyFlags starts with
            // all bits set, and invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the model unchanged and returns false. For this id, an object that
        // is not a ShipmentStatesModel fails at the cast.
        if (BR.shipmentStatesModel == variableId) {
            setShipmentStatesModel((ShipmentStatesModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShipmentStatesModel(@Nullable ShipmentStatesModel ShipmentStatesModel) {
        // The field is written before the flag is raised, so the bind queued below reads the new
        // model.
        this.mShipmentStatesModel = ShipmentStatesModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change first, and requestRebind then schedules
        // executeBindings. Several sets before that bind collapse into one pass.
        notifyPropertyChanged(BR.shipmentStatesModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, because no local fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during this
        // bind raises fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int shipmentStatesModelColorCode = 0;
        com.galvatro.odreporting.models.ShipmentStatesModel shipmentStatesModel = mShipmentStatesModel;
        java.lang.String shipmentStatesModelStatus = null;
        boolean shipmentStatesModelBarVisible = false;
        int shipmentStatesModelBarVisibleViewGONEViewVISIBLE = 0;
        java.lang.Long shipmentStatesModelDisplayDateTime = null;
        java.lang.String shipmentStatesModelDisplayLocation = null;
        java.lang.String dateTimeUtils2GetDateShipmentStatesModelDisplayDateTime = null;

        // Either bit 0x1 (model set) or bit 0x2 (invalidateAll) recomputes every value; there is
        // no finer split per view.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model the defaults stand: color 0, null status and location, a null
                // date value, and barVisible false, which shows the bar.
                if (shipmentStatesModel != null) {
                    // read shipmentStatesModel.barVisible
                    shipmentStatesModelBarVisible = shipmentStatesModel.isBarVisible();
                    // read shipmentStatesModel.status
                    shipmentStatesModelStatus = shipmentStatesModel.getStatus();
                    // read shipmentStatesModel.displayDateTime
                    shipmentStatesModelDisplayDateTime = shipmentStatesModel.getDisplayDateTime();
                    // read shipmentStatesModel.displayLocation
                    shipmentStatesModelDisplayLocation = shipmentStatesModel.getDisplayLocation();
                    // read shipmentStatesModel.colorCode
                    shipmentStatesModelColorCode = shipmentStatesModel.getColorCode();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(shipmentStatesModelBarVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read shipmentStatesModel.barVisible ? View.GONE : View.VISIBLE
                shipmentStatesModelBarVisibleViewGONEViewVISIBLE = shipmentStatesModelBarVisible ? android.view.View.GONE : android.view.View.VISIBLE;

                // The Long is passed as read, null included, to DateTimeUtils2.getDate. Its result
                // is the only text that is not copied straight from the model.
                dateTimeUtils2GetDateShipmentStatesModelDisplayDateTime = DateTimeUtils2.getDate(shipmentStatesModelDisplayDateTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setBackgroundTintList exists from API 21, so below that the icon is left untouched
            // and only the other four views change.
            if (getBuildSdkInt() >= 21) {

                // Converters turns the int color into a single-color ColorStateList. Color 0 from
                // a null model is fully transparent.
                this.mboundView1.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(shipmentStatesModelColorCode));
            }
            this.mboundView2.setVisibility(shipmentStatesModelBarVisibleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, shipmentStatesModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, shipmentStatesModelDisplayLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dateTimeUtils2GetDateShipmentStatesModelDisplayDateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shipmentStatesModel
        flag 1 (0x2L): null
        flag 2 (0x4L): shipmentStatesModel.barVisible ? View.GONE : View.VISIBLE
        flag 3 (0x8L): shipmentStatesModel.barVisible ? View.GONE : View.VISIBLE
    flag mapping end*/
}
