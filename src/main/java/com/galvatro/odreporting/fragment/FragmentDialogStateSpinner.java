/*
 * Lets the user pick a state from a list supplied by the caller, with local filtering by name.
 * setData copies the input into originalList, kept intact, and spinnerArrayList, which the adapter
 * shows. Every text change rebuilds spinnerArrayList from originalList and sets a fresh adapter. A
 * row pick is passed to the caller's listener, and then the dialog closes.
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
import com.galvatro.odreporting.adapter.SpinnerStateAdapter;
import com.galvatro.odreporting.interfaces.SpinnerItemSelectedId;
import com.galvatro.odreporting.models.StateModel;

import java.util.ArrayList;

public class FragmentDialogStateSpinner extends DialogFragment implements View.OnClickListener, SpinnerItemSelectedId {


    private SpinnerStateAdapter listAdapter;
    /**
     * Visible rows; emptied and refilled on each search.
     */
    private ArrayList<StateModel> spinnerArrayList = new ArrayList<>();
    /**
     * Unfiltered states from setData; every search starts from here.
     */
    private ArrayList<StateModel> originalList = new ArrayList<>();
    private TextView tvTitle;
    private RecyclerView rvListOfClients;
    private StateModel selectedState = null;
    private String title;
    private ImageView ivCross;

    private SpinnerItemSelectedId listener;
    private EditText search;

    /**
     * Builds both lists anew so later filtering leaves the caller's list untouched. Call it before
     * the dialog is created, or the title stays null and the lists stay empty.
     */
    public void setData(ArrayList<StateModel> statesList, String title, SpinnerItemSelectedId listener) {
        spinnerArrayList = new ArrayList<>();
        spinnerArrayList.clear();
        spinnerArrayList.addAll(statesList);

        originalList = new ArrayList<>();
        originalList.clear();
        originalList.addAll(statesList);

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
        // Hidden because filtering is local and works from the first character.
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
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Trimmed text is filtered on each keystroke, with no delay needed for a local
                // search.
                String str = sequence.toString().trim();
                searchItem(str);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    private void setSpinnerAdapter(ArrayList<StateModel> spinnerArrayList) {
        listAdapter = new SpinnerStateAdapter(getActivity(), spinnerArrayList, this);
        rvListOfClients.setAdapter(listAdapter);
    }

    /**
     * Keeps states whose name contains the text, ignoring case: "pra" keeps "Uttar Pradesh" and
     * "Andhra Pradesh". Empty text brings back every state. A new adapter is set each time.
     */
    private void searchItem(String text) {

        spinnerArrayList.clear();
        if (text.length() > 0) {
            for (int i = 0; i < originalList.size(); i++) {
                if (originalList.get(i).getName().toLowerCase().contains(text.toLowerCase()))
                    spinnerArrayList.add(originalList.get(i));
            }
        } else {
            spinnerArrayList.addAll(originalList);
        }
        setSpinnerAdapter(spinnerArrayList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cross) {
            dismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on resume, once the dialog window exists: full width and content height.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onSelected(int position, String value, String str) {
        if (listener != null) {
            listener.onSelected(position, value, str);
        }
        dismiss();

    }
}
