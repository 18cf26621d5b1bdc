/*
 * Lists daily report entries, one row each, showing a formatted date, a formatted time and the
 * remark; the list is kept by reference and rows are filled only at bind time.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.DailyReportModel;
import com.galvatro.odreporting.utils.DateTimeUtils;
import com.galvatro.odreporting.utils.Utils;

import java.util.ArrayList;

public class DailyReportAdapter extends RecyclerView.Adapter<DailyReportAdapter.ViewHolder> {

    private Context context;
    private ArrayList<DailyReportModel> dailyReportModels;

    public DailyReportAdapter(Context context, ArrayList<DailyReportModel> dailyReportModels) {
        this.context = context;
        this.dailyReportModels = dailyReportModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context; attachToRoot is false because RecyclerView adds the
        // row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_daily_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DailyReportModel dailyReportModel = dailyReportModels.get(position);
        // Date and time come from two separate millisecond fields of the model, each formatted by
        // its own DateTimeUtils call, and all three texts go through Utils.setText rather than
        // TextView.setText.
        Utils.setText(holder.tvDate, DateTimeUtils.getDateFromMilliSec(dailyReportModel.getDate()));
        Utils.setText(holder.tvTime, DateTimeUtils.getTimeFromMilliSec(dailyReportModel.getTime()));
        Utils.setText(holder.tvDescription, dailyReportModel.getRemark());
    }

    @Override
    public int getItemCount() {
        return dailyReportModels.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDate, tvTime, tvDescription;

        /**
         * Views are looked up once here and reused for every later bind of this holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDescription = itemView.findViewById(R.id.tv_description);
        }
    }
}
