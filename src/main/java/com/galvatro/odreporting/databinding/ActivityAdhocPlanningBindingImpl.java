/*
 * Supplies the concrete binding for activity_adhoc_planning, a layout with no variables or
 * expressions, so its binding cycle does nothing but clear a dirty flag. The static table
 * sViewsWithIds gives each view id a slot from 1 to 22. The public constructor has mapBindings
 * walk the root once and fill a 23-slot array, with slot 0 for the root, and the private
 * constructor passes those slots to the abstract parent. Construction ends with invalidateAll,
 * which marks the binding dirty and requests a rebind; executeBindings later completes it under
 * the same lock.
 */
package com.galvatro.odreporting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvatro.odreporting.R;

public class ActivityAdhocPlanningBindingImpl extends ActivityAdhocPlanningBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are made.
        sIncludes = null;
        // Slots index the array that mapBindings fills, and the private constructor reads them
        // back by number: R.id.adhoc_pbar maps to 22, so bindings[22] becomes adhocPbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_menu, 1);
        sViewsWithIds.put(R.id.iv_menu, 2);
        sViewsWithIds.put(R.id.tv_toolbar_title_card, 3);
        sViewsWithIds.put(R.id.tv_toolbar_title, 4);
        sViewsWithIds.put(R.id.from, 5);
        sViewsWithIds.put(R.id.fromtxt, 6);
        sViewsWithIds.put(R.id.fromimage, 7);
        sViewsWithIds.put(R.id.to, 8);
        sViewsWithIds.put(R.id.totxt, 9);
        sViewsWithIds.put(R.id.toimage, 10);
        sViewsWithIds.put(R.id.card_graph, 11);
        sViewsWithIds.put(R.id.iv_graph, 12);
        sViewsWithIds.put(R.id.btn_last_15_days, 13);
        sViewsWithIds.put(R.id.btn_today, 14);
        sViewsWithIds.put(R.id.btn_next_7_days, 15);
        sViewsWithIds.put(R.id.btn_next_15_days, 16);
        sViewsWithIds.put(R.id.ll_custom_dates, 17);
        sViewsWithIds.put(R.id.tv_from_date, 18);
        sViewsWithIds.put(R.id.tv_to_date, 19);
        sViewsWithIds.put(R.id.srl_adhoc, 20);
        sViewsWithIds.put(R.id.adhoc_recycler_view, 21);
        sViewsWithIds.put(R.id.adhoc_pbar, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityAdhocPlanningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one past the highest slot, 22, and index 0 is left for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityAdhocPlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the parent's parameter
        // order, not slot order, so each cast must stay paired with its slot.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the root view, and setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending so that the first pass goes through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means bindings are pending.
                mDirtyFlags = 0x1L;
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
        // Reports success for any id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
