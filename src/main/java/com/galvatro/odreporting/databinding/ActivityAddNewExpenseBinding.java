/*
 * Binds the views of the add-new-expense layout to typed, non-null fields so callers can reach
 * them without repeated lookups. The inflate methods build the view tree from the layout resource,
 * attach it to a parent if asked, and then hand the root to bind. bind looks up each required
 * child by id and builds the holder only when every one is found. The filterTab and toolBar
 * children are wrapped in their own binding objects rather than stored as plain views. If any id
 * is absent, bind throws instead of returning a partly filled holder.
 */
package com.galvatro.odreporting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galvatro.odreporting.R;

/**
 * All references are final and set once, so a binding always describes the single view tree it was
 * bound to; binding a fresh tree needs a new call to bind or inflate.
 */
public final class ActivityAddNewExpenseBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is typed as ConstraintLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addExpenseLL;

    @NonNull
    public final AutoCompleteTextView atvDateScedule;

    @NonNull
    public final AutoCompleteTextView atvExpenseType;

    @NonNull
    public final MaterialButton btnSubmitExpense;

    @NonNull
    public final EditText etAddAmount;

    @NonNull
    public final EditText etSceduleRemark;

    @NonNull
    public final RecyclerView expenseRecycler;

    /**
     * This is a nested binding rather than a View, so children of the included filter layout are
     * reached through its own fields.
     */
    @NonNull
    public final FilterLayoutBinding filterTab;

    @NonNull
    public final ImageView ivAddCardNew;

    @NonNull
    public final LinearLayout llRemark;

    @NonNull
    public final TextInputLayout telDateSchedule;

    @NonNull
    public final TextInputLayout telExpensetype;

    /**
     * Like filterTab, this wraps the included toolbar layout, and its inner views are reached
     * through the nested binding.
     */
    @NonNull
    public final ToolbarGradientBinding toolBar;

    @NonNull
    public final TextView tvAddMoreImage;

    @NonNull
    public final LinearLayout visitingCardLayout;

    /**
     * The constructor is private, so instances come only from bind, which passes a value only
     * after its null check succeeds.
     */
    private ActivityAddNewExpenseBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addExpenseLL,
                                         @NonNull AutoCompleteTextView atvDateScedule,
                                         @NonNull AutoCompleteTextView atvExpenseType,
                                         @NonNull MaterialButton btnSubmitExpense, @NonNull EditText etAddAmount,
                                         @NonNull EditText etSceduleRemark, @NonNull RecyclerView expenseRecycler,
                                         @NonNull FilterLayoutBinding filterTab, @NonNull ImageView ivAddCardNew,
                                         @NonNull LinearLayout llRemark, @NonNull TextInputLayout telDateSchedule,
                                         @NonNull TextInputLayout telExpensetype, @NonNull ToolbarGradientBinding toolBar,
                                         @NonNull TextView tvAddMoreImage, @NonNull LinearLayout visitingCardLayout) {
        this.rootView = rootView;
        this.addExpenseLL = addExpenseLL;
        this.atvDateScedule = atvDateScedule;
        this.atvExpenseType = atvExpenseType;
        this.btnSubmitExpense = btnSubmitExpense;
        this.etAddAmount = etAddAmount;
        this.etSceduleRemark = etSceduleRemark;
        this.expenseRecycler = expenseRecycler;
        this.filterTab = filterTab;
        this.ivAddCardNew = ivAddCardNew;
        this.llRemark = llRemark;
        this.telDateSchedule = telDateSchedule;
        this.telExpensetype = telExpensetype;
        this.toolBar = toolBar;
        this.tvAddMoreImage = tvAddMoreImage;
        this.visitingCardLayout = visitingCardLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddNewExpenseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot resolve the root's layout parameters against a
        // container, and the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddNewExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The layout is always inflated with attach set to false and added by hand afterwards, so
        // root stays the layout's own top view rather than the parent that an attaching inflate
        // would return. When attachToParent is true, parent must be non-null, or addView fails.
        View root = inflater.inflate(R.layout.activity_add_new_expense, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddNewExpenseBinding bind(@NonNull View rootView) {
        // This is updated before each lookup so that after a break it still names the lookup that
        // failed. For example, if the submit button is absent, the loop stops with id equal to
        // R.id.btnSubmitExpense, and the exception names that resource.
        int id;
        // Leaving this block early means the view with the current id was not found.
        missingId: {
            id = R.id.addExpenseLL;
            LinearLayout addExpenseLL = rootView.findViewById(id);
            if (addExpenseLL == null) {
                break missingId;
            }

            id = R.id.atvDateScedule;
            AutoCompleteTextView atvDateScedule = rootView.findViewById(id);
            if (atvDateScedule == null) {
                break missingId;
            }

            id = R.id.atvExpenseType;
            AutoCompleteTextView atvExpenseType = rootView.findViewById(id);
            if (atvExpenseType == null) {
                break missingId;
            }

            id = R.id.btnSubmitExpense;
            MaterialButton btnSubmitExpense = rootView.findViewById(id);
            if (btnSubmitExpense == null) {
                break missingId;
            }

            id = R.id.etAddAmount;
            EditText etAddAmount = rootView.findViewById(id);
            if (etAddAmount == null) {
                break missingId;
            }

            id = R.id.etSceduleRemark;
            EditText etSceduleRemark = rootView.findViewById(id);
            if (etSceduleRemark == null) {
                break missingId;
            }

            id = R.id.expenseRecycler;
            RecyclerView expenseRecycler = rootView.findViewById(id);
            if (expenseRecycler == null) {
                break missingId;
            }

            id = R.id.filterTab;
            // This is looked up as a plain View because it only serves as the root passed to the
            // nested binding below.
            View filterTab = rootView.findViewById(id);
            if (filterTab == null) {
                break missingId;
            }
            // FilterLayoutBinding.bind does its own lookups of the included layout's children, so
            // a view missing inside it surfaces from this call and not from this block.
            FilterLayoutBinding binding_filterTab = FilterLayoutBinding.bind(filterTab);

            id = R.id.iv_add_card_new;
            ImageView ivAddCardNew = rootView.findViewById(id);
            if (ivAddCardNew == null) {
                break missingId;
            }

            id = R.id.llRemark;
            LinearLayout llRemark = rootView.findViewById(id);
            if (llRemark == null) {
                break missingId;
            }

            id = R.id.telDateSchedule;
            TextInputLayout telDateSchedule = rootView.findViewById(id);
            if (telDateSchedule == null) {
                break missingId;
            }

            id = R.id.telExpensetype;
            TextInputLayout telExpensetype = rootView.findViewById(id);
            if (telExpensetype == null) {
                break missingId;
            }

            id = R.id.toolBar;
            View toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }
            // The same applies here: a view missing inside the toolbar layout is reported by
            // ToolbarGradientBinding.bind.
            ToolbarGradientBinding binding_toolBar = ToolbarGradientBinding.bind(toolBar);

            id = R.id.tvAddMoreImage;
            TextView tvAddMoreImage = rootView.findViewById(id);
            if (tvAddMoreImage == null) {
                break missingId;
            }

            id = R.id.visiting_card_layout;
            LinearLayout visitingCardLayout = rootView.findViewById(id);
            if (visitingCardLayout == null) {
                break missingId;
            }

            // The cast requires the inflated layout's top element to be a ConstraintLayout, and
            // any other root type throws ClassCastException here.
            return new ActivityAddNewExpenseBinding((ConstraintLayout) rootView, addExpenseLL, atvDateScedule,
                    atvExpenseType, btnSubmitExpense, etAddAmount, etSceduleRemark, expenseRecycler,
                    binding_filterTab, ivAddCardNew, llRemark, telDateSchedule, telExpensetype, binding_toolBar,
                    tvAddMoreImage, visitingCardLayout);
        }
        // This line is reached only through a break. getResourceName turns the last tried id into
        // a readable package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
