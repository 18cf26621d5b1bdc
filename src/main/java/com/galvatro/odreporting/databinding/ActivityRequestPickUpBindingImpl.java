package com.galvatro.odreporting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.R;

/**
 * Binding for activity_request_pick_up. The customer code field and the form fields are two-way
 * bound to the view model and its RequestPickUpModel; the Go, branch, date-time and submit clicks
 * call the view model.
 */
public class ActivityRequestPickUpBindingImpl extends ActivityRequestPickUpBinding implements com.galvatro.odreporting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id take slots 16 to 18. Slots 0 to 15 are the views with
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.btn_add_consigner, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.EditText mboundView9;
    @NonNull
    private final android.widget.EditText mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.EditText mboundView12;
    @NonNull
    private final android.widget.EditText mboundView13;
    @NonNull
    private final android.widget.EditText mboundView14;
    @NonNull
    private final android.widget.Button mboundView15;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener pinandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding: copies the typed customer code into requestViewModel.clientCode. If
        // requestViewModel or clientCode is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of requestViewModel.clientCode.get()
            //         is requestViewModel.clientCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pin);
            // localize variables for thread safety
            // requestViewModel != null
            boolean requestViewModelJavaLangObjectNull = false;
            // requestViewModel.clientCode
            androidx.databinding.ObservableField<java.lang.String> requestViewModelClientCode = null;
            // requestViewModel
            com.galvatro.odreporting.viewmodels.RequestPickUpViewModel requestViewModel = mRequestViewModel;

            requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
            if (requestViewModelJavaLangObjectNull) {

                requestViewModelClientCode = requestViewModel.getClientCode();

                boolean requestViewModelClientCodeJavaLangObjectNull = false;
                requestViewModelClientCodeJavaLangObjectNull = (requestViewModelClientCode) != (null);
                if (requestViewModelClientCodeJavaLangObjectNull) {

                    requestViewModelClientCode.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding: copies the field's text into requestViewModel.requestPickUpModel.fromPincode.
        @Override
        public void onChange() {
            // Inverse of requestViewModel.requestPickUpModel.fromPincode
            //         is requestViewModel.requestPickUpModel.setFromPincode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // requestViewModel != null
            boolean requestViewModelJavaLangObjectNull = false;
            // requestViewModel.requestPickUpModel
            com.galvatro.odreporting.models.requests.RequestPickUpModel requestViewModelRequestPickUpModel = null;
            // requestViewModel
            com.galvatro.odreporting.viewmodels.RequestPickUpViewModel requestViewModel = mRequestViewModel;

            requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
            if (requestViewModelJavaLangObjectNull) {

                requestViewModelRequestPickUpModel = requestViewModel.getRequestPickUpModel();

                boolean requestViewModelRequestPickUpModelJavaLangObjectNull = false;
                requestViewModelRequestPickUpModelJavaLangObjectNull = (requestViewModelRequestPickUpModel) != (null);
                if (requestViewModelRequestPickUpModelJavaLangObjectNull) {

                    requestViewModelRequestPickUpModel.setFromPincode(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding: copies the field's text into requestViewModel.requestPickUpModel.toPincode.
        @Override
        public void onChange() {
            // Inverse of requestViewModel.requestPickUpModel.toPincode
            //         is requestViewModel.requestPickUpModel.setToPincode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // requestViewModel != null
            boolean requestViewModelJavaLangObjectNull = false;
            // requestViewModel.requestPickUpModel
            com.galvatro.odreporting.models.requests.RequestPickUpModel requestViewModelRequestPickUpModel = null;
            // requestViewModel
            com.galvatro.odreporting.viewmodels.RequestPickUpViewModel requestViewModel = mRequestViewModel;

            requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
            if (requestViewModelJavaLangObjectNull) {

                requestViewModelRequestPickUpModel = requestViewModel.getRequestPickUpModel();

                boolean requestViewModelRequestPickUpModelJavaLangObjectNull = false;
                requestViewModelRequestPickUpModelJavaLangObjectNull = (requestViewModelRequestPickUpModel) != (null);
                if (requestViewModelRequestPickUpModelJavaLangObjectNull) {

                    requestViewModelRequestPickUpModel.setToPincode(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding: copies the field's text into requestViewModel.requestPickUpModel.contactPersonName.
        @Override
        public void onChange() {
            // Inverse of requestViewModel.requestPickUpModel.contactPersonName
            //         is requestViewModel.requestPickUpModel.setContactPersonName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // requestViewModel != null
            boolean requestViewModelJavaLangObjectNull = false;
            // requestViewModel.requestPickUpModel
            com.galvatro.odreporting.models.requests.RequestPickUpModel requestViewModelRequestPickUpModel = null;
            // requestViewModel
            com.galvatro.odreporting.viewmodels.RequestPickUpViewModel requestViewModel = mRequestViewModel;

            requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
            if (requestViewModelJavaLangObjectNull) {

                requestViewModelRequestPickUpModel = requestViewModel.getRequestPickUpModel();

                boolean requestViewModelRequestPickUpModelJavaLangObjectNull = false;
                requestViewModelRequestPickUpModelJavaLangObjectNull = (requestViewModelRequestPickUpModel) != (null);
                if (requestViewModelRequestPickUpModelJavaLangObjectNull) {

                    requestViewModelRequestPickUpModel.setContactPersonName(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding: copies the field's text into requestViewModel.requestPickUpModel.contactPersonMobile.
        @Override
        public void onChange() {
            // Inverse of requestViewModel.requestPickUpModel.contactPersonMobile
            //         is requestViewModel.requestPickUpModel.setContactPersonMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // requestViewModel != null
            boolean requestViewModelJavaLangObjectNull = false;
            // requestViewModel.requestPickUpModel
            com.galvatro.odreporting.models.requests.RequestPickUpModel requestViewModelRequestPickUpModel = null;
            // requestViewModel
            com.galvatro.odreporting.viewmodels.RequestPickUpViewModel requestViewModel = mRequestViewModel;

            requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
            if (requestViewModelJavaLangObjectNull) {

                requestViewModelRequestPickUpModel = requestViewModel.getRequestPickUpModel();

                boolean requestViewModelRequestPickUpModelJavaLangObjectNull = false;
                requestViewModelRequestPickUpModelJavaLangObjectNull = (requestViewModelRequestPickUpModel) != (null);
                if (requestViewModelRequestPickUpModelJavaLangObjectNull) {

                    requestViewModelRequestPickUpModel.setContactPersonMobile(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView12androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding: copies the field's text into requestViewModel.requestPickUpModel.aproxTotalWeight.
        @Override
        public void onChange() {
            // Inverse of requestViewModel.requestPickUpModel.aproxTotalWeight
            //         is requestViewModel.requestPickUpModel.setAproxTotalWeight((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // requestViewModel != null
            boolean requestViewModelJavaLangObjectNull = false;
            // requestViewModel.requestPickUpModel
            com.galvatro.odreporting.models.requests.RequestPickUpModel requestViewModelRequestPickUpModel = null;
            // requestViewModel
            com.galvatro.odreporting.viewmodels.RequestPickUpViewModel requestViewModel = mRequestViewModel;

            requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
            if (requestViewModelJavaLangObjectNull) {

                requestViewModelRequestPickUpModel = requestViewModel.getRequestPickUpModel();

                boolean requestViewModelRequestPickUpModelJavaLangObjectNull = false;
                requestViewModelRequestPickUpModelJavaLangObjectNull = (requestViewModelRequestPickUpModel) != (null);
                if (requestViewModelRequestPickUpModelJavaLangObjectNull) {

                    requestViewModelRequestPickUpModel.setAproxTotalWeight(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView13androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding: copies the field's text into requestViewModel.requestPickUpModel.aproxVolumetricWeight.
        @Override
        public void onChange() {
            // Inverse of requestViewModel.requestPickUpModel.aproxVolumetricWeight
            //         is requestViewModel.requestPickUpModel.setAproxVolumetricWeight((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            // requestViewModel != null
            boolean requestViewModelJavaLangObjectNull = false;
            // requestViewModel.requestPickUpModel
            com.galvatro.odreporting.models.requests.RequestPickUpModel requestViewModelRequestPickUpModel = null;
            // requestViewModel
            com.galvatro.odreporting.viewmodels.RequestPickUpViewModel requestViewModel = mRequestViewModel;

            requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
            if (requestViewModelJavaLangObjectNull) {

                requestViewModelRequestPickUpModel = requestViewModel.getRequestPickUpModel();

                boolean requestViewModelRequestPickUpModelJavaLangObjectNull = false;
                requestViewModelRequestPickUpModelJavaLangObjectNull = (requestViewModelRequestPickUpModel) != (null);
                if (requestViewModelRequestPickUpModelJavaLangObjectNull) {

                    requestViewModelRequestPickUpModel.setAproxVolumetricWeight(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView14androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way binding: copies the field's text into requestViewModel.requestPickUpModel.totalPackets.
        @Override
        public void onChange() {
            // Inverse of requestViewModel.requestPickUpModel.totalPackets
            //         is requestViewModel.requestPickUpModel.setTotalPackets((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            // requestViewModel != null
            boolean requestViewModelJavaLangObjectNull = false;
            // requestViewModel.requestPickUpModel
            com.galvatro.odreporting.models.requests.RequestPickUpModel requestViewModelRequestPickUpModel = null;
            // requestViewModel
            com.galvatro.odreporting.viewmodels.RequestPickUpViewModel requestViewModel = mRequestViewModel;

            requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
            if (requestViewModelJavaLangObjectNull) {

                requestViewModelRequestPickUpModel = requestViewModel.getRequestPickUpModel();

                boolean requestViewModelRequestPickUpModelJavaLangObjectNull = false;
                requestViewModelRequestPickUpModelJavaLangObjectNull = (requestViewModelRequestPickUpModel) != (null);
                if (requestViewModelRequestPickUpModelJavaLangObjectNull) {

                    requestViewModelRequestPickUpModel.setTotalPackets(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // ViewDataBinding Impl


    public ActivityRequestPickUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 root, 1 to 15 views with expressions, 16 appbar, 17 toolbar, 18 the add
        // consigner button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRequestPickUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observed objects: the view model's observable fields at local ids 0 to 5 and 7,
        // and its RequestPickUpModel at 6. They match the cases of onFieldChange.
        super(bindingComponent, root, 8
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pin.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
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
        if (BR.pinEnable == variableId) {
            setPinEnable((java.lang.Boolean) variable);
        }
        else if (BR.requestViewModel == variableId) {
            setRequestViewModel((com.galvatro.odreporting.viewmodels.RequestPickUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPinEnable(@Nullable java.lang.Boolean PinEnable) {
        this.mPinEnable = PinEnable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.pinEnable);
        super.requestRebind();
    }
    public void setRequestViewModel(@Nullable com.galvatro.odreporting.viewmodels.RequestPickUpViewModel RequestViewModel) {
        this.mRequestViewModel = RequestViewModel;
        synchronized(this) {
            // Flag 0x200 makes the next pass read every field from the new view model and
            // re-register its observables.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.requestViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequestViewModelClientCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRequestViewModelShowMiniLoader((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeRequestViewModelClientDisplayName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRequestViewModelClientBranchHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRequestViewModelBranchesAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRequestViewModelBranchSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeRequestViewModelRequestPickUpModel((com.galvatro.odreporting.models.requests.RequestPickUpModel) object, fieldId);
            case 7 :
                return onChangeRequestViewModelDateTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequestViewModelClientCode(androidx.databinding.ObservableField<java.lang.String> RequestViewModelClientCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestViewModelShowMiniLoader(androidx.databinding.ObservableBoolean RequestViewModelShowMiniLoader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestViewModelClientDisplayName(androidx.databinding.ObservableField<java.lang.String> RequestViewModelClientDisplayName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestViewModelClientBranchHint(androidx.databinding.ObservableField<java.lang.String> RequestViewModelClientBranchHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestViewModelBranchesAvailable(androidx.databinding.ObservableBoolean RequestViewModelBranchesAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestViewModelBranchSelected(androidx.databinding.ObservableBoolean RequestViewModelBranchSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestViewModelRequestPickUpModel(com.galvatro.odreporting.models.requests.RequestPickUpModel RequestViewModelRequestPickUpModel, int fieldId) {
        // A whole change marks every form field dirty; a single property marks only its own.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.fromPincode) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.toPincode) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.contactPersonName) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.contactPersonMobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.aproxTotalWeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.aproxVolumetricWeight) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.totalPackets) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRequestViewModelDateTime(androidx.databinding.ObservableField<java.lang.String> RequestViewModelDateTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // requestViewModel.clientCode
        androidx.databinding.ObservableField<java.lang.String> requestViewModelClientCode = null;
        // requestViewModel.clientCode.get()
        java.lang.String requestViewModelClientCodeGet = null;
        // requestViewModel.showMiniLoader
        androidx.databinding.ObservableBoolean requestViewModelShowMiniLoader = null;
        // requestViewModel.showMiniLoader.get() ? View.VISIBLE : View.GONE
        int requestViewModelShowMiniLoaderViewVISIBLEViewGONE = 0;
        // requestViewModel.clientDisplayName
        androidx.databinding.ObservableField<java.lang.String> requestViewModelClientDisplayName = null;
        java.lang.String requestViewModelClientDisplayNameGet = null;
        // requestViewModel.clientBranchHint
        androidx.databinding.ObservableField<java.lang.String> requestViewModelClientBranchHint = null;
        java.lang.String requestViewModelClientBranchHintGet = null;
        // requestViewModel.branchesAvailable
        androidx.databinding.ObservableBoolean requestViewModelBranchesAvailable = null;
        int requestViewModelBranchesAvailableViewVISIBLEViewGONE = 0;
        // requestViewModel.branchSelected
        androidx.databinding.ObservableBoolean requestViewModelBranchSelected = null;
        int requestViewModelBranchSelectedViewVISIBLEViewGONE = 0;
        // requestViewModel.requestPickUpModel
        com.galvatro.odreporting.models.requests.RequestPickUpModel requestViewModelRequestPickUpModel = null;
        java.lang.String requestViewModelRequestPickUpModelFromPincode = null;
        java.lang.String requestViewModelRequestPickUpModelToPincode = null;
        java.lang.String requestViewModelRequestPickUpModelContactPersonName = null;
        java.lang.String requestViewModelRequestPickUpModelContactPersonMobile = null;
        java.lang.String requestViewModelRequestPickUpModelAproxTotalWeight = null;
        java.lang.String requestViewModelRequestPickUpModelAproxVolumetricWeight = null;
        java.lang.String requestViewModelRequestPickUpModelTotalPackets = null;
        // requestViewModel.dateTime
        androidx.databinding.ObservableField<java.lang.String> requestViewModelDateTime = null;
        java.lang.String requestViewModelDateTimeGet = null;
        // pinEnable
        java.lang.Boolean pinEnable = mPinEnable;
        boolean androidxDatabindingViewDataBindingSafeUnboxPinEnable = false;
        // requestViewModel
        com.galvatro.odreporting.viewmodels.RequestPickUpViewModel requestViewModel = mRequestViewModel;

        if ((dirtyFlags & 0x3feffL) != 0) {

            if ((dirtyFlags & 0x20201L) != 0) {

                    if (requestViewModel != null) {
                        // read requestViewModel.clientCode
                        requestViewModelClientCode = requestViewModel.getClientCode();
                    }
                    updateRegistration(0, requestViewModelClientCode);

                    if (requestViewModelClientCode != null) {
                        // read requestViewModel.clientCode.get()
                        requestViewModelClientCodeGet = requestViewModelClientCode.get();
                    }
            }
            if ((dirtyFlags & 0x20202L) != 0) {

                    if (requestViewModel != null) {
                        // read requestViewModel.showMiniLoader
                        requestViewModelShowMiniLoader = requestViewModel.getShowMiniLoader();
                    }
                    updateRegistration(1, requestViewModelShowMiniLoader);

                    // A missing view model or field hides the loader.
                    if (requestViewModelShowMiniLoader != null && requestViewModelShowMiniLoader.get()) {
                        requestViewModelShowMiniLoaderViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                        requestViewModelShowMiniLoaderViewVISIBLEViewGONE = android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0x20204L) != 0) {

                    if (requestViewModel != null) {
                        // read requestViewModel.clientDisplayName
                        requestViewModelClientDisplayName = requestViewModel.getClientDisplayName();
                    }
                    updateRegistration(2, requestViewModelClientDisplayName);

                    if (requestViewModelClientDisplayName != null) {
                        requestViewModelClientDisplayNameGet = requestViewModelClientDisplayName.get();
                    }
            }
            if ((dirtyFlags & 0x20208L) != 0) {

                    if (requestViewModel != null) {
                        // read requestViewModel.clientBranchHint
                        requestViewModelClientBranchHint = requestViewModel.getClientBranchHint();
                    }
                    updateRegistration(3, requestViewModelClientBranchHint);

                    if (requestViewModelClientBranchHint != null) {
                        requestViewModelClientBranchHintGet = requestViewModelClientBranchHint.get();
                    }
            }
            if ((dirtyFlags & 0x20210L) != 0) {

                    if (requestViewModel != null) {
                        // read requestViewModel.branchesAvailable
                        requestViewModelBranchesAvailable = requestViewModel.getBranchesAvailable();
                    }
                    updateRegistration(4, requestViewModelBranchesAvailable);

                    // The branch chooser shows only once the code has branches.
                    if (requestViewModelBranchesAvailable != null && requestViewModelBranchesAvailable.get()) {
                        requestViewModelBranchesAvailableViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                        requestViewModelBranchesAvailableViewVISIBLEViewGONE = android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0x20220L) != 0) {

                    if (requestViewModel != null) {
                        // read requestViewModel.branchSelected
                        requestViewModelBranchSelected = requestViewModel.getBranchSelected();
                    }
                    updateRegistration(5, requestViewModelBranchSelected);

                    // The pick-up form shows only once a branch is settled.
                    if (requestViewModelBranchSelected != null && requestViewModelBranchSelected.get()) {
                        requestViewModelBranchSelectedViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                    else {
                        requestViewModelBranchSelectedViewVISIBLEViewGONE = android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0x3fe40L) != 0) {

                    if (requestViewModel != null) {
                        // read requestViewModel.requestPickUpModel
                        requestViewModelRequestPickUpModel = requestViewModel.getRequestPickUpModel();
                    }
                    updateRegistration(6, requestViewModelRequestPickUpModel);

                    if (requestViewModelRequestPickUpModel != null) {
                        // read requestViewModel.requestPickUpModel.fromPincode
                        requestViewModelRequestPickUpModelFromPincode = requestViewModelRequestPickUpModel.getFromPincode();
                        // read requestViewModel.requestPickUpModel.toPincode
                        requestViewModelRequestPickUpModelToPincode = requestViewModelRequestPickUpModel.getToPincode();
                        // read requestViewModel.requestPickUpModel.contactPersonName
                        requestViewModelRequestPickUpModelContactPersonName = requestViewModelRequestPickUpModel.getContactPersonName();
                        // read requestViewModel.requestPickUpModel.contactPersonMobile
                        requestViewModelRequestPickUpModelContactPersonMobile = requestViewModelRequestPickUpModel.getContactPersonMobile();
                        // read requestViewModel.requestPickUpModel.aproxTotalWeight
                        requestViewModelRequestPickUpModelAproxTotalWeight = requestViewModelRequestPickUpModel.getAproxTotalWeight();
                        // read requestViewModel.requestPickUpModel.aproxVolumetricWeight
                        requestViewModelRequestPickUpModelAproxVolumetricWeight = requestViewModelRequestPickUpModel.getAproxVolumetricWeight();
                        // read requestViewModel.requestPickUpModel.totalPackets
                        requestViewModelRequestPickUpModelTotalPackets = requestViewModelRequestPickUpModel.getTotalPackets();
                    }
            }
            if ((dirtyFlags & 0x20280L) != 0) {

                    if (requestViewModel != null) {
                        // read requestViewModel.dateTime
                        requestViewModelDateTime = requestViewModel.getDateTime();
                    }
                    updateRegistration(7, requestViewModelDateTime);

                    if (requestViewModelDateTime != null) {
                        requestViewModelDateTimeGet = requestViewModelDateTime.get();
                    }
            }
        }
        if ((dirtyFlags & 0x20100L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(pinEnable)
                androidxDatabindingViewDataBindingSafeUnboxPinEnable = androidx.databinding.ViewDataBinding.safeUnbox(pinEnable);
        }
        // batch finished
        if ((dirtyFlags & 0x20100L) != 0) {
            // api target 1

            this.pin.setEnabled(androidxDatabindingViewDataBindingSafeUnboxPinEnable);
        }
        if ((dirtyFlags & 0x20201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pin, requestViewModelClientCodeGet);
        }
        if ((dirtyFlags & 0x20000L) != 0) {

            // Listeners and text watchers are attached only on the full pass that invalidateAll
            // starts.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pinandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback3);
            this.mboundView15.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x20202L) != 0) {

            this.mboundView3.setVisibility(requestViewModelShowMiniLoaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, requestViewModelClientDisplayNameGet);
        }
        if ((dirtyFlags & 0x20208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, requestViewModelClientBranchHintGet);
        }
        if ((dirtyFlags & 0x20210L) != 0) {

            this.mboundView5.setVisibility(requestViewModelBranchesAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20220L) != 0) {

            this.mboundView6.setVisibility(requestViewModelBranchSelectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, requestViewModelRequestPickUpModelFromPincode);
        }
        if ((dirtyFlags & 0x20a40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, requestViewModelRequestPickUpModelToPincode);
        }
        if ((dirtyFlags & 0x21240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, requestViewModelRequestPickUpModelContactPersonName);
        }
        if ((dirtyFlags & 0x22240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, requestViewModelRequestPickUpModelContactPersonMobile);
        }
        if ((dirtyFlags & 0x24240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, requestViewModelRequestPickUpModelAproxTotalWeight);
        }
        if ((dirtyFlags & 0x28240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, requestViewModelRequestPickUpModelAproxVolumetricWeight);
        }
        if ((dirtyFlags & 0x30240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, requestViewModelRequestPickUpModelTotalPackets);
        }
        if ((dirtyFlags & 0x20280L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, requestViewModelDateTimeGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // requestViewModel != null
        boolean requestViewModelJavaLangObjectNull = false;
        // requestViewModel
        com.galvatro.odreporting.viewmodels.RequestPickUpViewModel requestViewModel = mRequestViewModel;

        requestViewModelJavaLangObjectNull = (requestViewModel) != (null);
        // A click made before a view model is set does nothing. Source 1 is the Go button, 2 the
        // branch chooser, 3 the pick-up time and 4 the submit button.
        if (requestViewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    requestViewModel.getBranches();
                    break;
                }
                case 2: {
                    requestViewModel.handleBranchClick();
                    break;
                }
                case 3: {
                    requestViewModel.showDateTimePicker();
                    break;
                }
                case 4: {
                    requestViewModel.createOrder();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestViewModel.clientCode
        flag 1 (0x2L): requestViewModel.showMiniLoader
        flag 2 (0x4L): requestViewModel.clientDisplayName
        flag 3 (0x8L): requestViewModel.clientBranchHint
        flag 4 (0x10L): requestViewModel.branchesAvailable
        flag 5 (0x20L): requestViewModel.branchSelected
        flag 6 (0x40L): requestViewModel.requestPickUpModel
        flag 7 (0x80L): requestViewModel.dateTime
        flag 8 (0x100L): pinEnable
        flag 9 (0x200L): requestViewModel
        flag 10 (0x400L): requestViewModel.requestPickUpModel.fromPincode
        flag 11 (0x800L): requestViewModel.requestPickUpModel.toPincode
        flag 12 (0x1000L): requestViewModel.requestPickUpModel.contactPersonName
        flag 13 (0x2000L): requestViewModel.requestPickUpModel.contactPersonMobile
        flag 14 (0x4000L): requestViewModel.requestPickUpModel.aproxTotalWeight
        flag 15 (0x8000L): requestViewModel.requestPickUpModel.aproxVolumetricWeight
        flag 16 (0x10000L): requestViewModel.requestPickUpModel.totalPackets
        flag 17 (0x20000L): null
    flag mapping end*/
}
