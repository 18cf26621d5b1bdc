/*
 * Pushes tracking details into the views. The title goes to the toolbar, the status goes into one
 * TextView as text plus a background color, name, phone and address go into three more TextViews,
 * and the adapter goes to the RecyclerView. An ImageView click calls call.makeCall(). Each of the
 * eight setters owns one mDirtyFlags bit, from 0x1 to 0x80, and 0x100 stands for a full rebind.
 * Each step in executeBindings tests its own bit ORed with 0x100. No observable fields are
 * registered, so rebinding happens only when a setter or invalidateAll runs.
 */
package com.galvatro.odreporting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.R;

public class ActivityTrackingDetailsBindingImpl extends ActivityTrackingDetailsBinding implements com.galvatro.odreporting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions take slots 8 to 10. Slots 0 to 7 are tagged bound
        // views, for 11 slots in total.
        sViewsWithIds.put(R.id.upper_view, 8);
        sViewsWithIds.put(R.id.tabs, 9);
        sViewsWithIds.put(R.id.ll_track_container, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityTrackingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 11-slot array from the tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTrackingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar and RecyclerView come from tagged slots 1 and 7 because they carry
        // expressions. The other three views come from id slots.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // The toolbar and RecyclerView are bound too, so their lookup tags are cleared like the
        // private views' tags.
        this.recyler.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback17 is created, because the first executeBindings attaches it to
        // the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in every mask in executeBindings, so this single bit rebinds
                // everything.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unrecognised id. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        // ids: 27 status, 17 name, 33 trackingAdapter, 28 statusColor, 20 phone, 7 call, 30 title, 3 address
        if (BR.status == variableId) {
            setStatus((java.lang.String) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.trackingAdapter == variableId) {
            setTrackingAdapter((com.galvatro.odreporting.adapter.TrackingDetailsAdapter) variable);
        }
        else if (BR.statusColor == variableId) {
            // The cast unboxes an Integer: null throws NullPointerException and any other type
            // throws ClassCastException.
            setStatusColor((int) variable);
        }
        else if (BR.phone == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (BR.call == variableId) {
            setCall((com.galvatro.odreporting.interfaces.MakeCall) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.address == variableId) {
            setAddress((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable java.lang.String Status) {
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // observers, then request a rebind.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public void setTrackingAdapter(@Nullable com.galvatro.odreporting.adapter.TrackingDetailsAdapter TrackingAdapter) {
        this.mTrackingAdapter = TrackingAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.trackingAdapter);
        super.requestRebind();
    }
    public void setStatusColor(int StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.statusColor);
        super.requestRebind();
    }
    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }
    public void setCall(@Nullable com.galvatro.odreporting.interfaces.MakeCall Call) {
        // The click handler reads mCall when a click happens, so a new value takes effect even
        // before any rebind.
        this.mCall = Call;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.call);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setAddress(@Nullable java.lang.String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared under the lock, so a setter that runs during binding sets
            // a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every step in this pass sees the same values.
        java.lang.String status = mStatus;
        java.lang.String name = mName;
        com.galvatro.odreporting.adapter.TrackingDetailsAdapter trackingAdapter = mTrackingAdapter;
        int statusColor = mStatusColor;
        java.lang.String phone = mPhone;
        com.galvatro.odreporting.interfaces.MakeCall call = mCall;
        java.lang.String title = mTitle;
        java.lang.String address = mAddress;
        android.graphics.drawable.Drawable mboundView2JavaLangObjectNullMboundView2AndroidDrawableStatusColor = null;

        // 0x108 is the statusColor bit 0x8 combined with the full-rebind bit 0x100.
        if ((dirtyFlags & 0x108L) != 0) {

            // Wraps the int in a ColorDrawable. An unset color of 0 gives a transparent
            // background.
            mboundView2JavaLangObjectNullMboundView2AndroidDrawableStatusColor = Converters.convertColorToDrawable(statusColor);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2JavaLangObjectNullMboundView2AndroidDrawableStatusColor);
        }
        // The same TextView gets both this status text and the color background set above.
        if ((dirtyFlags & 0x101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, status);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, name);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, phone);
        }
        // 0x180 is the address bit 0x80 combined with 0x100.
        if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, address);
        }
        // The click listener is attached only on a full rebind, once per invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView6.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // A null adapter is passed straight through to the RecyclerView.
            this.recyler.setAdapter(trackingAdapter);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.toolbar.setTitle(title);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // call != null
        boolean callJavaLangObjectNull = false;
        // call
        com.galvatro.odreporting.interfaces.MakeCall call = mCall;



        // With no handler set, the click is ignored.
        callJavaLangObjectNull = (call) != (null);
        if (callJavaLangObjectNull) {


            call.makeCall();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): status
        flag 1 (0x2L): name
        flag 2 (0x4L): trackingAdapter
        flag 3 (0x8L): statusColor
        flag 4 (0x10L): phone
        flag 5 (0x20L): call
        flag 6 (0x40L): title
        flag 7 (0x80L): address
        flag 8 (0x100L): null
    flag mapping end*/
}
