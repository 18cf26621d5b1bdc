/*
 * Lists driver search results as "name(phone)" rows and hands the tapped row's DriverSearchModel
 * to the listener given at construction. The listener receives it as a plain Object, so the caller
 * casts it back.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.models.DriverSearchModel;

import java.util.ArrayList;

public class PopUpSearchAdapter extends RecyclerView.Adapter<PopUpSearchAdapter.ViewHolder> {

    private Context context;
    private ArrayList<DriverSearchModel> array;
    private PopUpClickListener popUpClickListener;

    public PopUpSearchAdapter(Context context, ArrayList<DriverSearchModel> array, PopUpClickListener popUpClickListener) {
        this.context = context;
        this.array = array;
        this.popUpClickListener = popUpClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout_* attributes on the row's root element are
        // not applied.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_site_list_spinner, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Name and phone are joined with no space, as name(phone).
        holder.tvPopupRecycler.setText(array.get(position).getName() + "(" + array.get(position).getPhone() + ")");
    }

    @Override
    public int getItemCount() {
        return array.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPopupRecycler;

        private ViewHolder(View itemView) {
            super(itemView);
            tvPopupRecycler = itemView.findViewById(R.id.tv_site_list_spinner);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when no listener was supplied.
                    if (popUpClickListener != null) {
                        popUpClickListener.onPopUpItemClick(array.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * The item arrives typed as Object; in this adapter it is always the tapped DriverSearchModel.
     */
    public interface PopUpClickListener {
        void onPopUpItemClick(Object object);
    }
}
