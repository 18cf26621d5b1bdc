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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.AddCityActivity;
import com.galvatro.odreporting.adapter.CityAdapter;
import com.galvatro.odreporting.models.CityModel;
import com.galvatro.odreporting.utils.DialogUtils;

import java.util.ArrayList;

/**
 * Picks one city from a searchable list. The choice reaches the Cities callback only when OK is
 * pressed. "New" opens AddCityActivity, whose city comes back to the host activity under
 * ADD_CITY_REQUEST (extra "data").
 */
public class CitiesDialogFragement extends DialogFragment implements View.OnClickListener, CityAdapter.AdaptercityInterface {

    public static final String TAG = CitiesDialogFragement.class.getName();
    public static final int ADD_CITY_REQUEST = 1234;
    private static final String KEY_CITIES = "cities", KEY_TITLE = "title";

    private Cities cities;
    private ArrayList<CityModel> cityModels;
    private String title;
    private Context context;
    private CityAdapter adapter;
    private CityModel selectedCity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog (rotation, process restore) gets no setData call: the list and title
        // come back from the saved state, and the callback is the host activity, as every caller
        // passes.
        if (savedInstanceState != null) {
            setData((Cities) getActivity(), savedInstanceState.getParcelableArrayList(KEY_CITIES),
                    savedInstanceState.getString(KEY_TITLE));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(KEY_CITIES, cityModels);
        outState.putString(KEY_TITLE, title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dailoglayout, container, false);
        TextView tvTitle = view.findViewById(R.id.title);
        RecyclerView rvCities = view.findViewById(R.id.list);
        Button btOk = view.findViewById(R.id.ok_button);
        Button btNew = view.findViewById(R.id.btn_new);
        EditText search = view.findViewById(R.id.search);
        tvTitle.setText(title);
        search.setHint(title);
        btOk.setOnClickListener(this);
        btNew.setOnClickListener(this);
        view.findViewById(R.id.cancel_button).setOnClickListener(this);
        adapter = new CityAdapter(this, cityModels);
        rvCities.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCities.setAdapter(adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    public void setData(Cities cities, ArrayList<CityModel> cityModels, String title) {
        this.cities = cities;
        this.cityModels = cityModels;
        this.title = title;
        this.context = (Context) cities;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.btn_new:
                getActivity().startActivityForResult(new Intent(context, AddCityActivity.class), ADD_CITY_REQUEST);
                dismiss();
                break;
            case R.id.ok_button:
                if (selectedCity == null) {
                    DialogUtils.showAlert(getActivity(), "Please select a City", null);
                } else {
                    cities.citySelected(selectedCity);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewGroup.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
    }

    @Override
    public void citySelected(CityModel cityModel) {
        // Holds the tapped city until OK is pressed.
        selectedCity = cityModel;
    }

    public interface Cities {
        void citySelected(CityModel cityModel);
    }
}
