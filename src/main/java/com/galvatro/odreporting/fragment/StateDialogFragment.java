/*
 * Shows a searchable single-choice list of states in a dialog and reports the confirmed choice to
 * a callback. The host calls setData with the callback, the list and the title before showing the
 * dialog, and onCreateView builds the adapter from them. Typing in the search box filters the
 * adapter, and a tap in the list arrives through stateSelected, which only records the choice. OK
 * passes that choice to the callback and dismisses the dialog, or alerts while nothing has been
 * chosen.
 */
package com.galvatro.odreporting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.StateAdapter;
import com.galvatro.odreporting.models.StateModel;
import com.galvatro.odreporting.utils.DialogUtils;

import java.util.ArrayList;

public class StateDialogFragment extends DialogFragment implements View.OnClickListener, StateAdapter.StateAdapterInterface {

    public static final String TAG = StateDialogFragment.class.getName();
    /**
     * Bundle keys for the values written in onSaveInstanceState and read back in onCreate.
     */
    private static final String KEY_STATES = "states", KEY_TITLE = "title";

    private StateSelected stateSelected;

    private TextView tvTitle;
    private Button btOk, btCancel;
    private RecyclerView rvStates;
    private ArrayList<StateModel> stateModels;
    private StateAdapter adapter;
    private String title;
    private EditText search;
    /**
     * Last state tapped in the list; it stays null until the first tap, and OK checks for that.
     */
    private StateModel selectedState;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog (rotation, process restore) gets no setData call: the list and title
        // come back from the saved state, and the callback is the host activity, as every caller
        // passes.
        if (savedInstanceState != null) {
            setData((StateSelected) getActivity(),
                    (ArrayList<StateModel>) savedInstanceState.getSerializable(KEY_STATES),
                    savedInstanceState.getString(KEY_TITLE));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The list goes into the bundle as a Serializable, so its StateModel entries must be
        // serializable for the save to succeed.
        outState.putSerializable(KEY_STATES, stateModels);
        outState.putString(KEY_TITLE, title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // setData must run before the dialog is first shown, because stateModels and title are
        // read here (onCreate restores them after a recreation).
        View view = inflater.inflate(R.layout.dailoglayout, container, false);
        tvTitle = (TextView) view.findViewById(R.id.title);
        rvStates = (RecyclerView) view.findViewById(R.id.list);
        btOk = (Button) view.findViewById(R.id.ok_button);
        // The layout's btn_new button is reused as Cancel and its cancel_button is hidden below,
        // which leaves only OK and Cancel.
        btCancel = (Button) view.findViewById(R.id.btn_new);
        btCancel.setText("Cancel");
        tvTitle.setText(title);
        search = (EditText) view.findViewById(R.id.search);
        search.setHint(title);
        btOk.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        adapter = new StateAdapter(this, stateModels);
        rvStates.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvStates.setAdapter(adapter);
        view.findViewById(R.id.cancel_button).setVisibility(View.GONE);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the adapter again with the full current text.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    /**
     * The callback and the context are the same object, so the callback must also be a Context, or
     * the cast throws ClassCastException.
     */
    public void setData(StateSelected context, ArrayList<StateModel> stateModels, String title) {
        this.stateSelected = context;
        this.stateModels = stateModels;
        this.title = title;
        this.context = (Context) context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_new:
                dismiss();
                break;
            case R.id.ok_button:
                // OK pressed before any tap shows an alert and keeps the dialog open.
                if (selectedState == null) {
                    DialogUtils.showAlert(getActivity(), "Please select a State", null);
                } else {
                    stateSelected.stateSelected(selectedState);
                    dismiss();
                }

                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is set in onResume because the dialog's window exists by then; the dialog
        // becomes full width and as tall as its content.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }

    @Override
    public void stateSelected(StateModel modelPostion) {
        selectedState = modelPostion;
        Log.d(TAG, "stateSelected: ");
    }

    /**
     * Implemented by the host to receive the confirmed state; when restoring, onCreate casts the
     * host activity to this type.
     */
    public interface StateSelected {
        void stateSelected(StateModel modelPostion);
    }
}
