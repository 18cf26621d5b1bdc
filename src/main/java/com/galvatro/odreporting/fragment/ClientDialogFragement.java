package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.FilterClientAdapter;
import com.galvatro.odreporting.models.ClientModel;
import com.galvatro.odreporting.utils.DialogUtils;

import java.util.ArrayList;

/**
 * Picker for a client from a list supplied by the caller, filtered locally. OK returns the tapped
 * client and its position in the caller's list.
 */
public class ClientDialogFragement extends DialogFragment implements View.OnClickListener, FilterClientAdapter.ClientSelected {
    private ItemPositionInClientDialog itemPositionInClientDialog;
    private ArrayList<ClientModel> clientModels;
    private String title;
    private int lastClientSelected = -1;
    private ClientModel clientModel;
    private FilterClientAdapter listAdapter;

    public void setData(ItemPositionInClientDialog itemPositionInClientDialog, ArrayList<ClientModel> clientModels, String title, int lastClientSelected) {
        this.itemPositionInClientDialog = itemPositionInClientDialog;
        this.clientModels = clientModels;
        this.title = title;
        this.lastClientSelected = lastClientSelected;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dailoglayout, container, false);
        RecyclerView rvListOfClients = view.findViewById(R.id.list);
        TextView tvTitle = view.findViewById(R.id.title);
        EditText search = view.findViewById(R.id.search);
        tvTitle.setText(title);
        view.findViewById(R.id.ok_button).setOnClickListener(this);
        view.findViewById(R.id.cancel_button).setOnClickListener(this);
        // The layout is shared with the other pickers. Adding a client is not offered here.
        view.findViewById(R.id.btn_new).setVisibility(View.GONE);
        listAdapter = new FilterClientAdapter(this, clientModels, lastClientSelected);
        rvListOfClients.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvListOfClients.setAdapter(listAdapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                listAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return view;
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_button:
                dismiss();
                break;
            case R.id.ok_button:
                if (clientModel == null) {
                    DialogUtils.showAlert(getActivity(), "Please select a client", null);
                } else {
                    itemPositionInClientDialog.itemAtClentDialog(clientModel, clientModels.indexOf(clientModel));
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onClientSelected(ClientModel clientModel) {
        // Tapping the checked row again unchecks it in the adapter, so the pick is cleared too.
        this.clientModel = this.clientModel == clientModel ? null : clientModel;
    }

    public interface ItemPositionInClientDialog {
        void itemAtClentDialog(ClientModel clientModel, int position);
    }
}
