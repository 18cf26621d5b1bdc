/*
 * Connects the service availability layout to CheckServiceViewModel in both directions: the
 * pincode LiveData fills the text field, edits to the field are written back into it, and the
 * button calls checkAvailibilty. State lives in mDirtyFlags, a bit set that setViewModel, LiveData
 * changes and invalidateAll add to. executeBindings reads and clears those bits under the object's
 * lock before updating views. The constructor maps the views, creates the click callback and calls
 * invalidateAll, so the first binding pass attaches the text watcher and click listener.
 */
package com.galvatro.odreporting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.R;

public class ActivityCheckServiceAvailabiltyBindingImpl extends ActivityCheckServiceAvailabiltyBinding implements com.galvatro.odreporting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills: appbar goes to index 3 and
     * toolbar to 4, matching the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits the pincode field. It reads the field's text and pushes it
        // into viewModel.pincode, and does nothing when either the model or its LiveData is null,
        // so edits made before setViewModel never reach a model.
        @Override
        public void onChange() {
            // Inverse of viewModel.pincode.getValue()
            //         is viewModel.pincode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.pincode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPincode = null;
            // viewModel
            com.galvatro.odreporting.viewmodels.CheckServiceViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPincode = viewModel.getPincode();

                boolean viewModelPincodeJavaLangObjectNull = false;
                viewModelPincodeJavaLangObjectNull = (viewModelPincode) != (null);
                if (viewModelPincodeJavaLangObjectNull) {

                    // Writing here feeds the observer registered in executeBindings, which keeps
                    // the field and viewModel.pincode in step.
                    viewModelPincode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // ViewDataBinding Impl


    public ActivityCheckServiceAvailabiltyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 5 slots: indices 0 to 2 are the root,
        // the text field and the button, located through their tags, and 3 and 4 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCheckServiceAvailabiltyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable locals, here only viewModel.pincode at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags used to locate each view are cleared once the view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.textfield.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 1);
        // Marks the initial bit so the first executeBindings both reads the model and installs
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 falls inside the 0x7 mask, so the text field is
                // refreshed as well as the listeners being set.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Other ids return false so callers know the variable is not in this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.galvatro.odreporting.viewmodels.CheckServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x2 is set so the next executeBindings reads the new
     * instance; notifyPropertyChanged tells observers of this binding that viewModel changed.
     */
    public void setViewModel(@Nullable com.galvatro.odreporting.viewmodels.CheckServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the pincode LiveData registered in executeBindings; any other id
                // reports no change.
                return onChangeViewModelPincode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPincode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPincode, int fieldId) {
        // Only whole-object notifications (BR._all) mark the pincode bit; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during the update
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.pincode
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPincode = null;
        // viewModel.pincode.getValue()
        java.lang.String viewModelPincodeGetValue = null;
        // viewModel
        com.galvatro.odreporting.viewmodels.CheckServiceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pincode
                    viewModelPincode = viewModel.getPincode();
                }
                // Registering on each relevant pass moves the observer to the current pincode
                // LiveData, or passes null when the model or its LiveData is absent.
                updateLiveDataRegistration(0, viewModelPincode);

                if (viewModelPincode != null) {
                    // read viewModel.pincode.getValue()
                    viewModelPincodeGetValue = viewModelPincode.getValue();
                }
        }
        // 0x7 covers the pincode, viewModel and initial bits, so a new model (0x2) or a pincode
        // change (0x1) both rewrite the text; a null model writes null text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPincodeGetValue);
        }
        // Runs only when the initial bit is set, so the watcher and click listener are attached
        // after invalidateAll, not on every model or pincode change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.galvatro.odreporting.viewmodels.CheckServiceViewModel viewModel = mViewModel;

        // Clicks before a model is set do nothing; sourceId is not checked because the button is
        // the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.checkAvailibilty();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pincode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
