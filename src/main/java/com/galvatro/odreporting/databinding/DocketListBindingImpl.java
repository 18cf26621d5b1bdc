/*
 * Implements the docket list binding by mapping tagged views into fields and connecting them to
 * the bindable variables. The setters store a value, set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits under a lock and updates only the views that
 * depend on them. The text watcher and the two button click listeners are installed once, on a
 * full invalidation. When these callbacks fire, they read the current listener and adapter fields,
 * so replacing a listener later needs no view update.
 */
package com.galvatro.odreporting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvatro.odreporting.BR;
import com.galvatro.odreporting.R;

/**
 * Implements both callback listener interfaces so that a single instance can receive text changes
 * and clicks, distinguished by the source ID given to each callback.
 */
public class DocketListBindingImpl extends DocketListBinding implements com.galvatro.odreporting.generated.callback.AfterTextChanged.Listener, com.galvatro.odreporting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the searchview ID to slot 5 of the bindings array. Slots 0 to 4 come from the
        // tagged views in the layout, which is why mapBindings is asked for 6 slots.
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
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback8;

    /**
     * Starts with all bits set, so bindings are treated as pending until the constructor's
     * invalidateAll narrows them to the full-rebind bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textChnage
        flag 1 (0x2L): onDocketSelectionListener
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
    @SuppressWarnings("unchecked")
    public DocketListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of six, indexed as the constructor
        // below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DocketListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared after its view is captured, so the tag used for mapping does not
        // stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root as belonging to this binding so a later bind on it can find the existing
        // instance.
        setRootTag(root);
        // listeners
        mCallback8 = new com.galvatro.odreporting.generated.callback.AfterTextChanged(this, 1);
        mCallback10 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.galvatro.odreporting.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass, which installs the listeners and sets the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers both branches in executeBindings, because 0x8 & 0xc is
                // non-zero as well.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for IDs this layout does not declare, so callers can try the value
        // elsewhere.
        boolean variableSet = true;
        // variable ids: 29 textChnage, 19 onDocketSelectionListener, 1 adapter
        if (BR.textChnage == variableId) {
            setTextChnage((com.galvatro.odreporting.interfaces.TextChangeListener) variable);
        }
        else if (BR.onDocketSelectionListener == variableId) {
            setOnDocketSelectionListener((com.galvatro.odreporting.interfaces.OnDocketSelectionListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.galvatro.odreporting.adapter.DocketListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextChnage(@Nullable com.galvatro.odreporting.interfaces.TextChangeListener TextChnage) {
        this.mTextChnage = TextChnage;
        synchronized(this) {
            // The only effect of this bit is to report pending bindings. No branch in
            // executeBindings tests 0x1, and the text callback reads mTextChnage when the text
            // changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textChnage);
        super.requestRebind();
    }
    public void setOnDocketSelectionListener(@Nullable com.galvatro.odreporting.interfaces.OnDocketSelectionListener OnDocketSelectionListener) {
        this.mOnDocketSelectionListener = OnDocketSelectionListener;
        synchronized(this) {
            // Bit 0x2 does not cause a view update either, because the click callbacks read
            // mOnDocketSelectionListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onDocketSelectionListener);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.galvatro.odreporting.adapter.DocketListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // For example, a dirty value of 0x4 gives 0x4 & 0xc = 0x4, so the next pass passes the
            // adapter to the RecyclerView, while 0x4 & 0x8 = 0 leaves the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass works from a consistent snapshot.
        com.galvatro.odreporting.interfaces.TextChangeListener textChnage = mTextChnage;
        com.galvatro.odreporting.interfaces.OnDocketSelectionListener onDocketSelectionListener = mOnDocketSelectionListener;
        com.galvatro.odreporting.adapter.DocketListAdapter adapter = mAdapter;
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the after-text-changed slot gets a callback; the other hooks are passed as
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback8, (androidx.databinding.InverseBindingListener)null);
            this.mboundView3.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback10);
        }
        // 0xc covers the adapter bit and the full-rebind bit, so the adapter is set after
        // setAdapter and after invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setAdapter(adapter);
        }
    }
    // callback impls
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // textChnage
        com.galvatro.odreporting.interfaces.TextChangeListener textChnage = mTextChnage;
        // textChnage != null
        boolean textChnageJavaLangObjectNull = false;



        // A null listener simply drops the event.
        textChnageJavaLangObjectNull = (textChnage) != (null);
        if (textChnageJavaLangObjectNull) {


            textChnage.afterTextChanged(callbackArg_0);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            // Source 2 is the first button, mboundView3, which is bound to cancel.
            case 2: {
                // onDocketSelectionListener
                com.galvatro.odreporting.interfaces.OnDocketSelectionListener onDocketSelectionListener = mOnDocketSelectionListener;
                // onDocketSelectionListener != null
                boolean onDocketSelectionListenerJavaLangObjectNull = false;



                onDocketSelectionListenerJavaLangObjectNull = (onDocketSelectionListener) != (null);
                if (onDocketSelectionListenerJavaLangObjectNull) {


                    onDocketSelectionListener.onCancelClicked();
                }
                break;
            }
            // Source 3 is the second button, mboundView4; the selected docket number is taken from
            // the adapter at click time.
            case 3: {
                // adapter
                com.galvatro.odreporting.adapter.DocketListAdapter adapter = mAdapter;
                // onDocketSelectionListener
                com.galvatro.odreporting.interfaces.OnDocketSelectionListener onDocketSelectionListener = mOnDocketSelectionListener;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // onDocketSelectionListener != null
                boolean onDocketSelectionListenerJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                onDocketSelectionListenerJavaLangObjectNull = (onDocketSelectionListener) != (null);
                // Both the listener and the adapter must be non-null; if either is missing, the
                // click does nothing.
                if (onDocketSelectionListenerJavaLangObjectNull) {
                    if (adapterJavaLangObjectNull) {



                        onDocketSelectionListener.onOkClicked(adapter.getSelectedDocketNumber());
                    }
                }
                break;
            }
        }
    }
}
