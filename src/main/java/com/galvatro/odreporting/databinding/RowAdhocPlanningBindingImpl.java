/*
 * Concrete binding for row_adhoc_planning that resolves its views once and binds no variables. The
 * static table gives each tagged child a slot. mapBindings fills a nine-slot array with the root
 * CardView at slot 0, and the private constructor hands the slots to the superclass in its
 * parameter order. The dirty flag only records that a pass is pending; executeBindings clears it
 * and updates no view.
 */
package com.galvatro.odreporting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;

public class RowAdhocPlanningBindingImpl extends RowAdhocPlanningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 belongs to the root, so values run
        // from 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_location, 1);
        sViewsWithIds.put(R.id.tv_node, 2);
        sViewsWithIds.put(R.id.tv_deploy_date, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.tv_purpose_lane, 5);
        sViewsWithIds.put(R.id.tv_deploy_last_date, 6);
        sViewsWithIds.put(R.id.tv_vendor_in_time, 7);
        sViewsWithIds.put(R.id.rv_adhpc_planning_vehicles, 8);
    }
    @NonNull
    private final CardView rootCardView;

    public RowAdhocPlanningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RowAdhocPlanningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by index to match the superclass parameter order, e.g. slot 4 for
        // ivArrow because R.id.iv_arrow maps to 4; the 0 means no observable fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
        );
        this.rootCardView = (CardView) bindings[0];
        this.rootCardView.setTag(null);

        // Stores this binding on the root so a later lookup from that view finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and ignores the value, returning true whatever is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag starts as all ones, so hasPendingBindings is true from construction until this
        // runs. Clearing it under the same lock as the other accesses keeps the 64-bit write from
        // being seen half done.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
