/*
 * Binds the track-shipment screen. The EditText's text is two-way bound to
 * viewModel.awbMutableLiveData, and a Button click calls viewModel.trackClick(). mDirtyFlags,
 * guarded by synchronized(this), records what needs rebinding: 0x1 means the live data value
 * changed, 0x2 means the view model was replaced, and 0x4 means a full rebind. Setters and
 * live-data callbacks set bits and request a rebind. executeBindings takes and clears the bits and
 * pushes only the affected values. Text the user types goes back through the inverse listener into
 * the live data, whose observer then marks 0x1 and rewrites the text.
 */
package com.galvatro.odreporting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.R;

public class ActivityTrackShipmentBindingImpl extends ActivityTrackShipmentBinding implements com.galvatro.odreporting.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views with no expressions to slots 3 to 5 of the bindings array. Slots 0 to
        // 2 hold the tagged views that carry expressions, which makes 6 slots in total, matching
        // the count given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.barcode, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs after each EditText text change, through the watcher installed in executeBindings.
        // It copies the current text into the live data, but only when both the view model and its
        // live data are non-null; otherwise the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.awbMutableLiveData.getValue()
            //         is viewModel.awbMutableLiveData.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.awbMutableLiveData != null
            boolean viewModelAwbMutableLiveDataJavaLangObjectNull = false;
            // viewModel.awbMutableLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAwbMutableLiveData = null;
            // viewModel
            com.galvatro.odreporting.viewmodels.TrackShipmentViewModel viewModel = mViewModel;



            viewModelAwbMutableLiveDataJavaLangObjectNull = (viewModel) != (null);
            if (viewModelAwbMutableLiveDataJavaLangObjectNull) {




                viewModelAwbMutableLiveData = viewModel.awbMutableLiveData;

                viewModelAwbMutableLiveDataJavaLangObjectNull = (viewModelAwbMutableLiveData) != (null);
                if (viewModelAwbMutableLiveDataJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread. The resulting change
                    // re-enters executeBindings, and TextViewBindingAdapter.setText skips
                    // unchanged text, so the write does not loop.
                    viewModelAwbMutableLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityTrackShipmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 6-slot array, by tag for bound
        // views and by sViewsWithIds for the rest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTrackShipmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared: slot 0, which is the awbMutableLiveData registration.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view, so the tag is not read
        // as data later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 1);
        // Must follow the mCallback1 assignment, because the first executeBindings attaches that
        // listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every step: the text binding tests mask 0x7, and the listener
                // setup tests 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is waiting for executeBindings, including right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so callers can tell nothing was set. A value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        // 34: viewModel
        if (BR.viewModel == variableId) {
            setViewModel((com.galvatro.odreporting.viewmodels.TrackShipmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.galvatro.odreporting.viewmodels.TrackShipmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-read awbMutableLiveData from the new model and move
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the live data registered through updateLiveDataRegistration(0, ...). No
        // other ids are watched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAwbMutableLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAwbMutableLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAwbMutableLiveData, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The dirty bits are read and cleared in one locked step. A change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAwbMutableLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAwbMutableLiveData = null;
        com.galvatro.odreporting.viewmodels.TrackShipmentViewModel viewModel = mViewModel;

        // 0x7 matches any of the three bits, so any change re-reads the live data.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.awbMutableLiveData
                    viewModelAwbMutableLiveData = viewModel.awbMutableLiveData;
                }
                // This runs even when the value is null. It drops the observer on a previous
                // model's live data and observes the new one. For example, after setViewModel(B)
                // replaces A, flag 0x2 causes B's live data to be watched and A's to be released.
                updateLiveDataRegistration(0, viewModelAwbMutableLiveData);


                if (viewModelAwbMutableLiveData != null) {
                    // read viewModel.awbMutableLiveData.getValue()
                    viewModelAwbMutableLiveDataGetValue = viewModelAwbMutableLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no value, null is passed, which leaves the EditText empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelAwbMutableLiveDataGetValue);
        }
        // The watcher and the click listener are attached only on a full rebind (0x4), so each is
        // installed once per invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change hook is used, and it forwards to the inverse listener that
            // writes back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galvatro.odreporting.viewmodels.TrackShipmentViewModel viewModel = mViewModel;



        // mViewModel is read when the click happens, so a model set later is used without
        // rebinding. With no model, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.trackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.awbMutableLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
