/*
 * Shows a caller-supplied list of pincodes and filters it locally as the user types. setData
 * copies the given list into originalList, which stays whole, and spinnerArrayList, which holds
 * the rows on screen. Each text change refills spinnerArrayList from originalList and builds a new
 * adapter. Picking a row forwards position and values to the caller's listener and dismisses the
 * dialog.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.SpinnerPincodeAdapter;
import com.galvatro.odreporting.interfaces.SpinnerItemSelectedId;
import com.galvatro.odreporting.models.PincodeModel;

import java.util.ArrayList;

public class FragmentDialogPincodeSpinner extends DialogFragment implements SpinnerItemSelectedId, View.OnClickListener {


    private SpinnerPincodeAdapter listAdapter;
    /**
     * Rows currently displayed; emptied and refilled by every search.
     */
    private ArrayList<PincodeModel> spinnerArrayList = new ArrayList<>();
    /**
     * Complete list from setData, used as the source for every filter.
     */
    private ArrayList<PincodeModel> originalList = new ArrayList<>();
    private TextView tvTitle;
    private RecyclerView rvListOfClients;
    private String title;
    private ImageView ivCross;

    private SpinnerItemSelectedId listener;
    private EditText search;

    /**
     * Copies into new lists so filtering never changes the caller's list. It must run before
     * onActivityCreated; otherwise the title is null and both lists are the empty defaults.
     */
    public void setData(ArrayList<PincodeModel> pincodeList, String title, SpinnerItemSelectedId listener) {
        spinnerArrayList = new ArrayList<>();
        spinnerArrayList.clear();
        spinnerArrayList.addAll(pincodeList);

        originalList = new ArrayList<>();
        originalList.clear();
        originalList.addAll(pincodeList);

        this.title = title;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_consignee_layout, container, false);
        tvTitle = view.findViewById(R.id.title);
        rvListOfClients = view.findViewById(R.id.list);
        search = view.findViewById(R.id.search);
        ivCross = view.findViewById(R.id.iv_cross);
        ivCross.setOnClickListener(this);

        rvListOfClients.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Hidden because filtering is local and needs no minimum length.
        TextView hintForSearching = view.findViewById(R.id.hint_for_searching);
        hintForSearching.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText(title);
        setSpinnerAdapter(spinnerArrayList);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Filters on every change with trimmed text, with no delay, since no network is
                // involved.
                String str = sequence.toString().trim();
                searchItem(str);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cross) {
            dismiss();
        }

    }

    private void setSpinnerAdapter(ArrayList<PincodeModel> spinnerArrayList) {
        listAdapter = new SpinnerPincodeAdapter(getActivity(), spinnerArrayList, this);
        rvListOfClients.setAdapter(listAdapter);
    }

    /**
     * Case-insensitive substring match on the pincode: "56" keeps "560001" and "110056". Empty
     * text restores the full list. The list is rebound through a new adapter rather than notified.
     */
    private void searchItem(String text) {

        spinnerArrayList.clear();
        if (text.length() > 0) {
            for (int i = 0; i < originalList.size(); i++) {
                if (originalList.get(i).getPincode().toLowerCase().contains(text.toLowerCase()))
                    spinnerArrayList.add(originalList.get(i));
            }
        } else {
            spinnerArrayList.addAll(originalList);
        }
        setSpinnerAdapter(spinnerArrayList);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on resume, when the dialog window exists: full width, height sized to content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Forwards the adapter's values unchanged; the dialog dismisses even if no listener was set.
     */
    @Override
    public void onSelected(int position, String value, String str) {
        if (listener != null) {
            listener.onSelected(position, value, str);
        }
        dismiss();
    }
}
