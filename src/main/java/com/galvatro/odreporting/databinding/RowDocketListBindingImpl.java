/*
 * Binds one docket list row to its item model. A radio button shows whether the item is selected
 * and a text view shows its docket number. Clicks on the row container or on the radio button both
 * send the row's position to the adapter's setSelection. Setters record changes as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock and refreshes only the views whose inputs changed. Position and adapter never go into
 * views and are read when a click arrives.
 */
package com.galvatro.odreporting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.generated.callback.OnClickListener;

public class RowDocketListBindingImpl extends RowDocketListBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public RowDocketListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's four bound views into an array indexed 0 to 3, which
        // the private constructor casts into fields; super is told no observable fields are
        // tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowDocketListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them; 0x8 alone forces a full refresh,
                // because every check in executeBindings accepts that bit.
                mDirtyFlags = 0x8L;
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
        // An unknown variable ID returns false and changes nothing; a value of the wrong type for
        // a known ID fails its cast.
        if (BR.docketListItemModel == variableId) {
            setDocketListItemModel((com.galvatro.odreporting.models.DocketListItemModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.galvatro.odreporting.adapter.DocketListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDocketListItemModel(@Nullable com.galvatro.odreporting.models.DocketListItemModel DocketListItemModel) {
        this.mDocketListItemModel = DocketListItemModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings reload the selected state and docket number.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.docketListItemModel);
        // requestRebind schedules executeBindings rather than running it now, so several setters
        // in a row lead to one pass.
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position is read only on click, so this bit alone gives a pass that updates no view:
            // 0x2 & 0x9 and 0x2 & 0x8 are both zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.galvatro.odreporting.adapter.DocketListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the model is observed, so a change within the model object reaches the
        // views only when it is set again or everything is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear happens in one locked step, so a flag a setter raises after this is
            // kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean docketListItemModelSelected = false;
        com.galvatro.odreporting.models.DocketListItemModel docketListItemModel = mDocketListItemModel;
        java.lang.Integer position = mPosition;
        java.lang.String docketListItemModelDocketNumber = null;
        com.galvatro.odreporting.adapter.DocketListAdapter adapter = mAdapter;

        // 0x9 is the model bit 0x1 plus the full-refresh bit 0x8. With a null model the radio
        // button ends up unchecked and the text null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (docketListItemModel != null) {
                    // read docketListItemModel.selected
                    docketListItemModelSelected = docketListItemModel.isSelected();
                    // read docketListItemModel.docketNumber
                    docketListItemModelDocketNumber = docketListItemModel.getDocketNumber();
                }
        }
        // Listeners are installed only on a full refresh, because they never change afterward.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, docketListItemModelSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, docketListItemModelDocketNumber);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean adapterJavaLangObjectNull = false;
        boolean adapterJavaLangObjectNull1 = false;
        // Reading the fields at click time uses the latest position and adapter. A null adapter
        // makes either click do nothing.
        java.lang.Integer position = mPosition;
        com.galvatro.odreporting.adapter.DocketListAdapter adapter = mAdapter;

        switch(sourceId) {
            case 1: {
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {

                    adapter.setSelection(position);
                }
                break;
            }
            case 2: {
                adapterJavaLangObjectNull1 = (adapter) != (null);
                if (adapterJavaLangObjectNull1) {

                    adapter.setSelection(position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): docketListItemModel
        flag 1 (0x2L): position
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
