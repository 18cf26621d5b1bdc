/*
 * Gives typed access to the transaction screen's views for a layout that holds no data variables.
 * The static table assigns each ID'd view a slot in the array that mapBindings fills from the
 * root, and the private constructor casts those slots into the base class's fields. The dirty flag
 * only records whether a rebind is pending, and executeBindings has nothing to apply but clearing
 * it.
 */
package com.galvatro.odreporting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvatro.odreporting.R;

public class ActivityTransactionBindingImpl extends ActivityTransactionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 25 index the bindings array; slot 0 is kept for the root layout, which is why
        // mapBindings is asked for 26 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarTransaction, 1);
        sViewsWithIds.put(R.id.cardTransaction, 2);
        sViewsWithIds.put(R.id.tvCardText, 3);
        sViewsWithIds.put(R.id.cbCard, 4);
        sViewsWithIds.put(R.id.fromText, 5);
        sViewsWithIds.put(R.id.fromDate, 6);
        sViewsWithIds.put(R.id.toText, 7);
        sViewsWithIds.put(R.id.toDate, 8);
        sViewsWithIds.put(R.id.cardIncome, 9);
        sViewsWithIds.put(R.id.cardLine1, 10);
        sViewsWithIds.put(R.id.cardLoss, 11);
        sViewsWithIds.put(R.id.cardLine2, 12);
        sViewsWithIds.put(R.id.cardPercent, 13);
        sViewsWithIds.put(R.id.profitNLossImage, 14);
        sViewsWithIds.put(R.id.rlParticulars, 15);
        sViewsWithIds.put(R.id.particularText, 16);
        sViewsWithIds.put(R.id.incomeText, 17);
        sViewsWithIds.put(R.id.expensesText, 18);
        sViewsWithIds.put(R.id.recyclerView, 19);
        sViewsWithIds.put(R.id.relative1, 20);
        sViewsWithIds.put(R.id.incomeFooter, 21);
        sViewsWithIds.put(R.id.expenseFooter, 22);
        sViewsWithIds.put(R.id.relativeYellow, 23);
        sViewsWithIds.put(R.id.profitNLossText, 24);
        sViewsWithIds.put(R.id.profitNLossValue, 25);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts each view listed in sViewsWithIds at its
        // slot; the count 26 must stay one above the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivityTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observed fields. The casts follow the base constructor's parameter
        // order, not slot order: slot 9 (cardIncome) comes first and slot 3 (tvCardText) last.
        // Slot 1 is an include, wrapped by ToolbarBinding.bind only when found, else null.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , bindings[1] != null ? ToolbarBinding.bind((android.view.View) bindings[1]) : null
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root so
        // it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit here; once set, hasPendingBindings reports true until the
            // rebind that requestRebind schedules runs executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables, so any id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told there are zero local fields, so no field change ever makes this
        // binding dirty.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
