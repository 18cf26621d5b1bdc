/*
 * Shows a single-choice list of strings, taken from either a List or an array, and highlights the
 * last tapped row. When the array is set it wins for both binding and item count; the List is used
 * only while the array is null. A tap reports the position to the listener, stores it as the
 * selected position and rebinds every row, so the old highlight clears and the new row turns grey.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.R;

import java.util.ArrayList;
import java.util.List;

public class PopupAdapter extends RecyclerView.Adapter<PopupAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty. The List constructors replace it with the caller's list, and the array
     * constructor leaves it empty.
     */
    private List<String> stringList = new ArrayList<>();
    private String[] array;
    private PopupAdapter.OnSearchClickListener onSearchClickListener;
    /**
     * -1 means nothing is selected yet, so no position matches and every row starts white.
     */
    private int previousSelectedPosition = -1;

    public PopupAdapter(Context context, List<String> stringList, PopupAdapter.OnSearchClickListener onSearchClickListener) {
        this.context = context;
        this.stringList = stringList;
        this.onSearchClickListener = onSearchClickListener;
    }

    /**
     * The RecyclerView argument is not stored, so this behaves the same as the three-argument List
     * constructor.
     */
    public PopupAdapter(Context context, List<String> stringList, PopupAdapter.OnSearchClickListener onSearchClickListener, RecyclerView recyclerView) {
        this.context = context;
        this.stringList = stringList;
        this.onSearchClickListener = onSearchClickListener;
    }

    public PopupAdapter(Context context, String[] array, PopupAdapter.OnSearchClickListener onSearchClickListener) {
        this.context = context;
        this.array = array;
        this.onSearchClickListener = onSearchClickListener;
    }

    @Override
    public PopupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopupAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_site_list_spinner, parent, false));
    }

    @Override
    public void onBindViewHolder(PopupAdapter.ViewHolder holder, final int position) {
        if (array != null) {
            holder.tvPopupRecycler.setText(array[position]);
        } else {
            holder.tvPopupRecycler.setText(stringList.get(position));
        }
        // Only the stored position is grey; every other row is set back to white, which clears
        // colours left on recycled holders.
        if (previousSelectedPosition == position) {
            holder.tvPopupRecycler.setBackgroundColor(context.getResources().getColor(R.color.greyLight));
        } else {
            holder.tvPopupRecycler.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        holder.tvPopupRecycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap neither reports anything nor moves the highlight.
                if (onSearchClickListener != null) {
                    onSearchClickListener.onSearchItemClick(position);
                    previousSelectedPosition = position;
                    // A full refresh repaints the previously highlighted row white wherever it is,
                    // without tracking its old index.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Uses the same array-first choice as binding, so the count always matches the source
        // being shown.
        if (array == null) {
            return stringList.size();
        } else {
            return array.length;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPopupRecycler;

        private ViewHolder(View itemView) {
            super(itemView);
            tvPopupRecycler = itemView.findViewById(R.id.tv_site_list_spinner);
        }
    }

    public interface OnSearchClickListener {
        void onSearchItemClick(int position);
    }
}
