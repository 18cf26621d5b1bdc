/*
 * Shows a dialog that lists vehicles and lets the user search for them on the server and pick one.
 * A `setData` overload must run before the dialog is shown, because the listener is also cast to
 * the `Context` used for the progress dialog, toasts and the network call. Each edit to the search
 * box restarts a 500 ms timer. When it fires, `getVehicles` posts a JSON body and refills
 * `vehicleModels` from the parsed reply. The adapter reports taps into `selectedVehicleModel`, and
 * OK hands that vehicle and `rowNo` back to the listener.
 */
package com.galvatro.odreporting.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AddVehicleActivity;
import com.galvatro.odreporting.adapter.FilterableVehicleAdapter;
import com.galvatro.odreporting.interfaces.AppTextWatcher;
import com.galvatro.odreporting.models.BaseModel;
import com.galvatro.odreporting.models.VehicleModel;
import com.galvatro.odreporting.network.NetworkPostConnection;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.ParsingUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class VehicleDialogFragment extends DialogFragment implements View.OnClickListener, FilterableVehicleAdapter.OnVehicleSelectionListener {

    public final static String TAG = VehicleDialogFragment.class.getName();

    private Button btOk, btnAddNew;
    private RecyclerView rvVehicles;
    private TextView tvTitle;
    private EditText etSearch;
    private FilterableVehicleAdapter vehicleAdapter;
    /**
     * Receives the chosen vehicle; every `setData` overload also casts this object to `Context`,
     * so it must be a `Context` or the cast throws `ClassCastException`.
     */
    private OnVehicleSelectionListener onVehicleSelectionListener;
    /**
     * List shown by the adapter; `getVehicles` clears and refills it in place, then calls
     * `notifyDataSetChanged`.
     */
    private ArrayList<VehicleModel> vehicleModels;
    /**
     * Latest trimmed search text, read by `runnableSearch` only when the delayed search fires.
     */
    private String title, searchText;
    private FloatingActionButton fabCancel;
    /**
     * `rowNo` is passed back to the listener as given; `userId` is set only by the first overload
     * and otherwise stays 0 in the request body.
     */
    private int userId, rowNo;
    /**
     * Stays null until the adapter reports a tap; OK refuses to close while it is null.
     */
    private VehicleModel selectedVehicleModel = null;
    private Context context;
    /**
     * When true, the "add vehicle" button is hidden.
     */
    private boolean isCategory = false;
    private ProgressDialog progressDialog;
    private Handler handler;

    public interface OnVehicleSelectionListener {
        void onVehicleSelected(VehicleModel vendorsModel, int rowno);
    }

    /**
     * Starts with an empty list that is filled only by searching, and is the only overload that
     * records a user id.
     */
    public void setData(OnVehicleSelectionListener onVehicleSelectionListener, String title, int rowNo, int userId) {
        this.context = (Context) onVehicleSelectionListener;
        this.onVehicleSelectionListener = onVehicleSelectionListener;
        this.vehicleModels = new ArrayList<>();
        this.title = title;
        this.rowNo = rowNo;
        this.userId = userId;
    }

    /**
     * Shows the supplied list right away; a later search clears and refills this same list.
     */
    public void setData(OnVehicleSelectionListener onVehicleSelectionListener, ArrayList<VehicleModel> vehicleModels, String title, int rowNo) {
        this.context = (Context) onVehicleSelectionListener;
        this.onVehicleSelectionListener = onVehicleSelectionListener;
        this.vehicleModels = vehicleModels;
        this.title = title;
        this.rowNo = rowNo;
    }

    /**
     * Same as the overload above, plus the `isCategory` flag that hides the add button.
     */
    public void setData(boolean isCategory, OnVehicleSelectionListener onVehicleSelectionListener, ArrayList<VehicleModel> vehicleModels, String title, int rowNo) {
        this.context = (Context) onVehicleSelectionListener;
        this.onVehicleSelectionListener = onVehicleSelectionListener;
        this.vehicleModels = vehicleModels;
        this.title = title;
        this.isCategory = isCategory;
        this.rowNo = rowNo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created in `onCreate`, so it exists before any text change can schedule
        // `runnableSearch`.
        handler = new Handler();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dailoglayout, container, false);

        // Uses the context from `setData`, so `setData` must already have run or this receives
        // null.
        progressDialog = DialogUtils.getProgressDialog(context);

        tvTitle = view.findViewById(R.id.title);
        rvVehicles = view.findViewById(R.id.list);
        btnAddNew = view.findViewById(R.id.btn_new);
        fabCancel = view.findViewById(R.id.cancel_button);
        btOk = view.findViewById(R.id.ok_button);
        etSearch = view.findViewById(R.id.search);

        btnAddNew.setText(R.string.add_vehicle);

        if (isCategory)
            btnAddNew.setVisibility(View.GONE);

        etSearch.setHint("Select Vehicle");

        btOk.setOnClickListener(this);
        fabCancel.setOnClickListener(this);
        btnAddNew.setOnClickListener(this);

        rvVehicles.setLayoutManager(new LinearLayoutManager(getActivity()));

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText(title);
        vehicleAdapter = new FilterableVehicleAdapter(this, vehicleModels, -1);
        rvVehicles.setAdapter(vehicleAdapter);
        etSearch.addTextChangedListener(new AppTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    searchText = editable.toString().trim();
                    // Debounce: each change cancels the pending search and schedules a new one 500
                    // ms later. Typing "abc" quickly therefore sends one request, for "abc", 500
                    // ms after the last key.
                    handler.removeCallbacks(runnableSearch);
                    handler.postDelayed(runnableSearch, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The three checks are separate `if`s, but the view ids differ, so at most one branch runs
        // per click.
        if (view.getId() == R.id.ok_button) {
            if (selectedVehicleModel == null) {
                DialogUtils.showAlert(getActivity(), "Please select a vehicle", null);
            } else {
                // The listener is called before `dismiss()`, so it gets the selection while the
                // dialog still exists.
                onVehicleSelectionListener.onVehicleSelected(selectedVehicleModel, rowNo);
                dismiss();
            }
        }
        if (view.getId() == R.id.cancel_button) {
            dismiss();
        }
        if (view.getId() == R.id.btn_new) {
            // The dialog closes before the add-vehicle screen starts; a vehicle added there is not
            // fed back into this dialog.
            dismiss();
            Intent intent = new Intent(context, AddVehicleActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs in `onResume`, when the dialog window exists, making the dialog full width and as
        // tall as its content.
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }

    @Override
    public void onDestroyView() {
        // Drops any pending search so it cannot run against a destroyed view.
        handler.removeCallbacks(runnableSearch);
        super.onDestroyView();
    }

    @Override
    public void onVehicleSelected(VehicleModel vehicleModel) {
        // The last tap wins, and the selection is kept even after a new search replaces the list.
        this.selectedVehicleModel = vehicleModel;
    }

    private Runnable runnableSearch = () -> {
        // Text that is empty after trimming, such as only spaces, shows a toast and sends no
        // request.
        if (TextUtils.isEmpty(searchText)) {
            Toast.makeText(context, "Require at-least 1 character to fetch vehicles.", Toast.LENGTH_SHORT).show();
        } else {
            getVehicles(searchText);
        }
    };

    /*
       Send Get Vehicle(s) request to server.
     */
    private void getVehicles(String searchKey) {

        // With no network, only a toast is shown; the progress dialog is never opened.
        if (!Utils.isNetworkAvailable(context)) {
            Toast.makeText(context, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
            return;
        }

        progressDialog.show();

        NetworkPostConnection connection = new NetworkPostConnection(context, response -> {

            // The progress dialog is hidden first, so it closes on every reply path, including
            // errors.
            DialogUtils.hideProgressDialog(progressDialog);

            try {

                BaseModel baseModel = ParsingUtils.parseBaseModel(response);

                // An empty reply is treated as a connection failure.
                if (response.equals("")) {
                    DialogUtils.showAlert(context, "Could not connect to server", null);
                    return;
                }

                // Code 200 replaces the list contents with the parsed vehicles; any other code
                // shows the server's own description.
                if (baseModel.getResponseCode() == 200) {

                    vehicleModels.clear();
                    vehicleModels.addAll(ParsingUtils.parseVehicleInSingleApi(response));

                    vehicleAdapter.notifyDataSetChanged();

                } else {
                    DialogUtils.showAlert(getContext(), baseModel.getResponseDesc(), null);
                }

            } catch (Exception e) {
                // Any parsing failure shows a generic alert instead of crashing the dialog.
                e.printStackTrace();
                DialogUtils.showAlert(context, "Could not read server response", null);
            }

        }, getJson(searchKey));
        // Posts the JSON body from `getJson` to the vehicle search endpoint; the reply arrives in
        // the callback above.
        connection.execute("https://api.example/livebackend/mobile_ftl/v1/get_ftl_view_data/by_type");

    }

    /*
        Build the JSON body for the vehicle search request
     */
    private String getJson(String searchKey) {
        // The body carries `userId`, the fixed type "vehicle" and the search key.
        JSONObject json = new JSONObject();

        // A failure from `put` is only logged, so the returned JSON may lack the later fields.
        try {
            json.put("userId", userId);
            json.put("type", "vehicle");
            json.put("searchKey", searchKey);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

}
