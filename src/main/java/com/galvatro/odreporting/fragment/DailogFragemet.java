/*
 * Shows a data-bound dialog that lists client branches through a ClientBranchAdapter, with add and
 * cancel actions routed to an AddCancelListener. The caller passes the list and the listener to
 * setData before showing the dialog, and onActivityCreated then binds both into the layout.
 * onSaveInstanceState stores the list so that onCreate can rebuild the adapter when the dialog is
 * recreated.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.adapter.ClientBranchAdapter;
import com.galvatro.odreporting.databinding.DailoglayoutMvvmBinding;
import com.galvatro.odreporting.interfaces.AddCancelListener;
import com.galvatro.odreporting.models.ClientBranchModel;

import java.util.ArrayList;

public class DailogFragemet extends DialogFragment {
        public static final String TAG = DailogFragemet.class.getName();
        private static final String KEY_LIST = "list";
        private ClientBranchAdapter adapter;
        /**
         * Kept so it can be written to the instance state; the adapter is built from this same
         * list.
         */
        private ArrayList<ClientBranchModel.Data.ClientBranchList> list;
        private AddCancelListener addCancelListener;
    private DailoglayoutMvvmBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog (rotation, process restore) gets no setData call: the list comes
        // back from the saved state, and the listener is the host activity, as every caller
        // passes.
        if (savedInstanceState != null) {
            setData((ArrayList<ClientBranchModel.Data.ClientBranchList>) savedInstanceState.getSerializable(KEY_LIST),
                    (AddCancelListener) getActivity());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // If the list holds elements that are not serializable, writing this state fails.
        outState.putSerializable(KEY_LIST, list);
    }

    @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

           binding = DataBindingUtil.inflate(inflater, R.layout.dailoglayout_mvvm, container, false);


            return binding.getRoot();
        }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setData() must be called before the dialog is first shown, otherwise adapter is null
        // here (onCreate restores it after a recreation).
        Log.d(TAG, "onActivityCreated: " + adapter.getItemCount());

        binding.setAdapter(adapter);
        // The adapter is also bound to the layout's textChnage variable, so one object fills both
        // roles in the layout.
        binding.setTextChnage(adapter);
        // Null here leaves the layout with no add or cancel handler.
        binding.setAddCancel(addCancelListener);

    }

    public void setData(ArrayList<ClientBranchModel.Data.ClientBranchList> list, AddCancelListener addCancelListener) {
            Log.d(TAG, "setData: ");
            this.list = list;
            // Each call creates a fresh adapter; onActivityCreated binds whichever one is current
            // when it runs.
            adapter = new ClientBranchAdapter(list);
            this.addCancelListener = addCancelListener;
        }

        /**
         * Returns null until setData, or the restore in onCreate, has run.
         */
        public ClientBranchAdapter getAdapter() {
            return adapter;
        }



}
