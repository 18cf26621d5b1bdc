package com.galvatro.odreporting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galvatro.odreporting.BR;

/**
 * Binding for row_pod. A new pod reloads the image through ViewPodAdapter.loadImage, and a click
 * on the row passes the view and the current pod to podClick.
 */
public class RowPodBindingImpl extends RowPodBinding implements com.galvatro.odreporting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // state field change flag
    private long mDirtyFlags = -1L;

    public RowPodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the row, slot 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowPodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.pod == variableId) {
            setPod((com.galvatro.odreporting.models.POD) variable);
        }
        else if (BR.podClick == variableId) {
            setPodClick((com.galvatro.odreporting.adapter.ViewPodAdapter.PODClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPod(@Nullable com.galvatro.odreporting.models.POD Pod) {
        this.mPod = Pod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pod);
        super.requestRebind();
    }
    @Override
    public void setPodClick(@Nullable com.galvatro.odreporting.adapter.ViewPodAdapter.PODClick PodClick) {
        this.mPodClick = PodClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.podClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.galvatro.odreporting.models.POD pod = mPod;

        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // A pod change (0x1) or the full pass (0x4) reloads the image. A podClick change alone
        // (0x2) updates nothing, because podClick is only read when a click happens.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null pod leaves the image as it is.
            if (pod != null) {
                com.galvatro.odreporting.adapter.ViewPodAdapter.loadImage(this.image, pod);
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // podClick != null
        boolean podClickJavaLangObjectNull = false;
        // pod
        com.galvatro.odreporting.models.POD pod = mPod;
        // podClick
        com.galvatro.odreporting.adapter.ViewPodAdapter.PODClick podClick = mPodClick;

        podClickJavaLangObjectNull = (podClick) != (null);
        // A click before podClick is set does nothing.
        if (podClickJavaLangObjectNull) {

            podClick.podClick(callbackArg_0, pod);
        }
    }
    /* flag mapping
        flag 0 (0x1L): pod
        flag 1 (0x2L): podClick
        flag 2 (0x4L): null
    flag mapping end*/
}
