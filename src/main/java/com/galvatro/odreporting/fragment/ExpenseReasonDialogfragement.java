/*
 * Dialog for picking one expense category from a searchable list and returning it through
 * ItemPositionAt. One of the setData overloads has to be called before the dialog is shown: it
 * stores the list, title and callback, and casts the callback to Context for starting
 * AddVehicleActivity from the "new" button. ExpenseReasonAdapter reports taps back through
 * onExpenseSelected, and the OK button only returns a category once one has been tapped. Text
 * typed into the search box is passed to the adapter's filter.
 */
package com.galvatro.odreporting.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AddVehicleActivity;
import com.galvatro.odreporting.adapter.ExpenseReasonAdapter;
import com.galvatro.odreporting.models.ExpenseCategoryModel;
import com.galvatro.odreporting.utils.DialogUtils;

import java.util.ArrayList;

public class ExpenseReasonDialogfragement extends DialogFragment implements View.OnClickListener, ExpenseReasonAdapter.ExpenseSelected {
    private FloatingActionButton btCancel;
    private Button btOk;
    private ItemPositionAt itemPositionAt;
    private ArrayList<ExpenseCategoryModel> expenseCategoryModels;
    private RecyclerView rvExpenses;
    private TextView tvTitle;
    private String title;
    private EditText search;
    private ExpenseReasonAdapter listAdapter;
    /**
     * Stays null until the adapter reports a tap, which is what the OK check relies on.
     */
    private ExpenseCategoryModel selectedExpenseCategory = null;
    private boolean isCategory = false;

    public void setData(ItemPositionAt itemPositionAt, ArrayList<ExpenseCategoryModel> expenseCategoryModels, String title) {
        this.itemPositionAt = itemPositionAt;
        this.expenseCategoryModels = expenseCategoryModels;
        this.title = title;
        // The cast means the callback has to be a Context, such as the host activity, or setData
        // throws ClassCastException; isCategory stays false, so the "new" button is shown.
        this.context = (Context) itemPositionAt;
    }
    /**
     * Passing isCategory = true hides the "add new" button.
     */
    public void setData(boolean isCategory, ItemPositionAt itemPositionAt, ArrayList<ExpenseCategoryModel> expenseCategoryModels, String title) {
        this.itemPositionAt = itemPositionAt;
        this.expenseCategoryModels = expenseCategoryModels;
        this.title = title;
        this.context = (Context) itemPositionAt;
        this.isCategory = isCategory;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dailoglayout, container, false);
        tvTitle = view.findViewById(R.id.title);
        rvExpenses = view.findViewById(R.id.list);
        btnAddnew = view.findViewById(R.id.btn_new);
        // Checked when the view is built, so isCategory has to be set through setData before the
        // dialog is shown.
        if (isCategory) btnAddnew.setVisibility(View.GONE);
        btCancel = view.findViewById(R.id.cancel_button);
        btOk = view.findViewById(R.id.ok_button);
        search = view.findViewById(R.id.search);
        btOk.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        btnAddnew.setOnClickListener(this);
        rvExpenses.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText(title);
        // The adapter is built here rather than in onCreateView, so the list and title given to
        // setData are the ones in use when the activity is created.
        listAdapter = new ExpenseReasonAdapter(this, expenseCategoryModels, -1);
        rvExpenses.setAdapter(listAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listAdapter != null) {
                    // The filter runs on every keystroke; an empty query is passed through the
                    // same way as any other text.
                    listAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The ids are checked one after another rather than as alternatives; each button has its
        // own id, so only one branch matches a click.
        if (v.getId() == btOk.getId()) {
            if(selectedExpenseCategory == null) {
                // The dialog stays open so the user can pick a category and press OK again.
                DialogUtils.showAlert(getActivity(), "Please select a Expense Category", null);
            }else {
                itemPositionAt.itemAt(selectedExpenseCategory);
                dismiss();
            }
        }
        if (v.getId() == btCancel.getId()) {
            dismiss();
        }
        if (v.getId() == btnAddnew.getId()) {
            // The activity is started with the context stored by setData, not with this fragment's
            // own context.
            dismiss();
            Intent intent = new Intent(this.context, AddVehicleActivity.class);
            this.context.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // The dialog is as wide as the screen but only as tall as its content.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onExpenseSelected(ExpenseCategoryModel expenseCategoryModel) {
        selectedExpenseCategory = expenseCategoryModel;
    }

    public interface ItemPositionAt {
        void itemAt(ExpenseCategoryModel expenseCategoryModel);
    }

    /**
     * Declared here at the end, but assigned in onCreateView and setData like the fields at the
     * top.
     */
    private Button btnAddnew;
    private Context context;
}
