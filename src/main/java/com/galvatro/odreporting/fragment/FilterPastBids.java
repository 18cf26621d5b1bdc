/*
 * Dialog with a radio group for filtering past bids, which reports the chosen filter code through
 * FilterPastBidInterface. setData(bidInterface, type) has to be called before initUI, because
 * initUI reads typeSelected to pre-check a radio button. The radio listener keeps typeSelected up
 * to date, and OK passes it on or shows a toast while it is still -1.
 */
package com.galvatro.odreporting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galvatro.odreporting.R;

public class FilterPastBids extends BaseDialogFragment implements View.OnClickListener {

    private TextView tvCancel, tvOk;
    private RadioGroup radioGroup;
    private FilterPastBidInterface bidInterface;
    /**
     * -1 means no filter chosen; otherwise it holds one of the interface's constants.
     */
    private int typeSelected = -1;

    public interface FilterPastBidInterface {
        /**
         * Only ALL, CLOSED_BY_ME and MY_BIDS have radio buttons in the switches below.
         */
        int ALL = 0 , CLOSED_BY_ME = 1 , CLOSED_BY_OTHER = 2 , MY_BIDS = 3;
        void onFilterSelected(int type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_past_row, container, false);
        return view;
    }

    public void setData(FilterPastBidInterface bidInterface,int type){
        this.bidInterface = bidInterface;
        this.typeSelected = type;
    }

    @Override
    public void initUI(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);

        radioGroup = view.findViewById(R.id.rg_bids);

        // A type with no case, such as -1 or CLOSED_BY_OTHER (2), leaves no button checked, but
        // typeSelected keeps that value, so pressing OK with 2 still reports 2.
        switch (typeSelected){
            case FilterPastBidInterface.ALL:radioGroup.check(R.id.all);break;
            case FilterPastBidInterface.CLOSED_BY_ME:radioGroup.check(R.id.closed_by_me);break;
            case FilterPastBidInterface.MY_BIDS:radioGroup.check(R.id.my_bids);break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);

    }

    @Override
    public void setData() {

    }

    @Override
    public void initListener() {
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    // Each tap maps the checked button back to its constant, the reverse of the
                    // mapping in initUI.
                    case R.id.all:typeSelected = FilterPastBidInterface.ALL;break;
                    case R.id.closed_by_me:typeSelected = FilterPastBidInterface.CLOSED_BY_ME;break;
                    case R.id.my_bids:typeSelected = FilterPastBidInterface.MY_BIDS;break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel: dismiss();break;
            case R.id.tv_ok:  {
                // Shown only while no type was passed in and no button has been tapped; the dialog
                // stays open.
                if(typeSelected == -1) Toast.makeText(getContext(), "Please Select bid category", Toast.LENGTH_SHORT).show();
                else {
                    bidInterface.onFilterSelected(typeSelected);
                    dismiss();
                }
                break;
            }

        }
    }
}
