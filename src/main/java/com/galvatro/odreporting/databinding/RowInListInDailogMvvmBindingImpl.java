/*
 * Binds one dialog row's four views to a ClientBranchList item and a ClientBranchAdapter. Setters
 * record a bit in a change mask and request a rebind; executeBindings reads and clears the mask
 * under the object lock, then updates only the views the set bits affect. The item's name goes to
 * the text view and its selected flag to the radio button. Clicks on the inner layout and the
 * radio both reach _internalCallbackOnClick, which passes the current item to the adapter's
 * selectData.
 */
package com.galvatro.odreporting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galvatro.odreporting.BR;

public class RowInListInDailogMvvmBindingImpl extends RowInListInDailogMvvmBinding implements com.galvatro.odreporting.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: no included layouts, and all four views are located by mapBindings rather
     * than by extra ids.
     */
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
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // state field change flag
    private long mDirtyFlags = -1L;

    public RowInListInDailogMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of bound views, filling indexes 0 to 3 of the bindings array read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowInListInDailogMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange never has a tracked field to react to.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 let _internalCallbackOnClick tell the inner layout's listener from
        // the radio's.
        mCallback19 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 2);
        // Sets the mask to 0x4 so the first executeBindings pass fills the text and radio and
        // attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone already makes every check in executeBindings
                // pass, so earlier bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still set, that is, until executeBindings has consumed
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than item or adapter leaves nothing changed and returns false.
        if (BR.item == variableId) {
            setItem((com.galvatro.odreporting.models.ClientBranchModel.Data.ClientBranchList) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.galvatro.odreporting.adapter.ClientBranchAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.galvatro.odreporting.models.ClientBranchModel.Data.ClientBranchList Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item; it falls inside the 0x5 mask, so the next pass rewrites the
            // radio and text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.galvatro.odreporting.adapter.ClientBranchAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 alone changes no view: 0x2 & 0x5 and 0x2 & 0x4 are both 0, because the
            // adapter is only read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // With no observable fields there is no change to handle, so every id returns
                // false.
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock the setters use, so a setter running
            // during binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.galvatro.odreporting.models.ClientBranchModel.Data.ClientBranchList item = mItem;
        boolean itemSelected = false;
        com.galvatro.odreporting.adapter.ClientBranchAdapter adapter = mAdapter;

        // 0x5 combines the item bit 0x1 with the full-invalidate bit 0x4; e.g. after setItem the
        // mask is 0x1, and 0x1 & 0x5 = 1 enters this branch.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves name null and selected false, so the radio is unchecked and
                // the text is set from null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.selected
                    itemSelected = item.isSelected();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, itemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemName);
        }
        // Listeners are attached only on a full invalidation, not on each item change, since the
        // callbacks read mItem and mAdapter at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback18);
            this.mboundView2.setOnClickListener(mCallback19);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // item
        com.galvatro.odreporting.models.ClientBranchModel.Data.ClientBranchList item = mItem;
        // adapter
        com.galvatro.odreporting.adapter.ClientBranchAdapter adapter = mAdapter;



        switch(sourceId) {
            case 1: {
                // adapter != null
                adapterJavaLangObjectNull = (adapter) != (null);
                // Without an adapter the click does nothing; the item is passed as read at click
                // time, even if it is null.
                if (adapterJavaLangObjectNull) {




                    adapter.selectData(item);
                }
                break;
            }
            // The radio button triggers the same selectData call as a click on the inner layout.
            case 2: {
                // adapter != null
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {




                    adapter.selectData(item);
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
