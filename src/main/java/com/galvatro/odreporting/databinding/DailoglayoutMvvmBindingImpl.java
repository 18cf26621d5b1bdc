/*
 * Binds dailoglayout_mvvm: it wires the search EditText's after-text-changed event, two buttons
 * and the RecyclerView to the bound variables. Setting a variable stores it, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and pushes only the affected values to views. Listeners are created once in the constructor
 * and route through numbered callbacks into _internalCallbackOnClick and
 * _internalCallbackAfterTextChanged. Those read the current variable at event time, so replacing a
 * listener variable takes effect without rewiring the views.
 */
package com.galvatro.odreporting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.R;

public class DailoglayoutMvvmBindingImpl extends DailoglayoutMvvmBinding implements com.galvatro.odreporting.generated.callback.OnClickListener.Listener, com.galvatro.odreporting.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This maps view IDs to slots in the bindings array: searchview goes to slot 5, and
        // mapBindings fills slots 0 to 4 with the root and the other bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchview, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public DailoglayoutMvvmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DailoglayoutMvvmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.galvatro.odreporting.generated.callback.AfterTextChanged(this, 1);
        mCallback6 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 2);
        // This marks the first pass dirty, so the first executeBindings installs the listeners and
        // sets the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. 0x8 stands for the variable-independent
                // wiring, and it also triggers the adapter block because 0x8 & 0xa is non-zero.
                // Example: after invalidateAll the flags are 0x8, so both blocks in
                // executeBindings run.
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
        // True while any dirty bit remains set; this layout has no nested bindings to check.
        return false;
    }

    /**
     * Dispatches on the BR variable ID. The cast throws ClassCastException for a value of the
     * wrong type, and an ID this layout does not declare returns false with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.textChnage == variableId) {
            setTextChnage((com.galvatro.odreporting.interfaces.TextChangeListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.galvatro.odreporting.adapter.ClientBranchAdapter) variable);
        }
        else if (BR.addCancel == variableId) {
            setAddCancel((com.galvatro.odreporting.interfaces.AddCancelListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextChnage(@Nullable com.galvatro.odreporting.interfaces.TextChangeListener TextChnage) {
        this.mTextChnage = TextChnage;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings has no branch for it, because the listener
            // is read at event time. Example: from clean flags, setTextChnage leaves 0x1, which
            // matches neither 0x8 nor 0xa, so the rebind changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textChnage);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.galvatro.odreporting.adapter.ClientBranchAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x2 falls inside the 0xa mask, so the next executeBindings hands the new adapter to
            // the RecyclerView.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setAddCancel(@Nullable com.galvatro.odreporting.interfaces.AddCancelListener AddCancel) {
        this.mAddCancel = AddCancel;
        synchronized(this) {
            // Like textChnage, this bit changes no view; the click callbacks read mAddCancel each
            // time they fire.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.addCancel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the same lock the setters use, so a setter
            // running during this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The adapter is read once into a local, so the whole pass uses a single value even if the
        // field changes meanwhile.
        com.galvatro.odreporting.adapter.ClientBranchAdapter adapter = mAdapter;

        if ((dirtyFlags & 0x8L) != 0) {
            // Only the after-text-changed slot gets a callback; the before-change, on-change and
            // inverse-binding slots are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback5, (androidx.databinding.InverseBindingListener)null);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
        }
        // 0xa is 0x8 | 0x2, so this runs on the first pass and after every setAdapter; if no
        // adapter was set, null is passed to the RecyclerView.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setAdapter(adapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 never arrives here because it belongs to the text watcher; any other unlisted
        // ID is ignored.
        switch(sourceId) {
            case 3: {
                com.galvatro.odreporting.interfaces.AddCancelListener addCancel = mAddCancel;
                // A click before setAddCancel, or after it was set to null, does nothing.
                if (addCancel != null) {
                    addCancel.ok();
                }
                break;
            }
            case 2: {
                com.galvatro.odreporting.interfaces.AddCancelListener addCancel = mAddCancel;
                if (addCancel != null) {
                    addCancel.cancel();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // sourceId is not checked because this layout has only one text watcher; with no listener
        // set, the edit passes unnoticed.
        com.galvatro.odreporting.interfaces.TextChangeListener textChnage = mTextChnage;
        if (textChnage != null) {
            textChnage.afterTextChanged(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and no change can
        // dirty a binding.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textChnage
        flag 1 (0x2L): adapter
        flag 2 (0x4L): addCancel
        flag 3 (0x8L): null
    flag mapping end*/
}
