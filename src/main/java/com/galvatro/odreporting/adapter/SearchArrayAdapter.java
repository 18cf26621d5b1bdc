/*
 * Lists strings for a search view and filters them by a case-insensitive substring match. Two
 * references are kept: tempList stays on the full list given to the constructor, and mList holds
 * what is shown now. The filter reads tempList, and publishResults swaps mList, so getCount,
 * getItem and getView reflect the latest filter result.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.galvatro.odreporting.R;

import java.util.ArrayList;
import java.util.List;

public class SearchArrayAdapter extends ArrayAdapter {
    private Context mContext;
    private List<String> mList;
    /**
     * Never reassigned after the constructor, so each filter run starts again from the full list
     * instead of narrowing the previous result.
     */
    private List<String> tempList;

    public SearchArrayAdapter(Context context, List list) {
        super(context, 0, list);
        mContext = context;
        mList = list;
        tempList = list;
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        // Every item reports the same id, 0.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View listItem = convertView;
        // A recycled row is reused as it is; only its text is reset below.
        if (listItem == null) {
            // inflate the layout
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            listItem = inflater.inflate(R.layout.simple_search_view, null);
        }


        TextView searchTextView = (TextView) listItem.findViewById(R.id.search_text);
        searchTextView.setText(mList.get(position));
        return listItem;
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                FilterResults filterResults = new FilterResults();
                if (charSequence == null || charSequence.length() == 0) {
                    // No filter implemented we return all the list
                    filterResults.values = tempList;
                    filterResults.count = tempList.size();
                } else {
                    // We perform filtering operation
                    List<String> mFilteredList = new ArrayList<String>();
                    for (String p : tempList) {
                        // Both sides are upper-cased, so "del" matches "New Delhi"; the query is
                        // converted again for each item.
                        if (p.toUpperCase().contains(charSequence.toString().toUpperCase()))
                            mFilteredList.add(p);
                    }
                    filterResults.values = mFilteredList;
                    filterResults.count = mFilteredList.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The Filter base class calls this on the UI thread after performFiltering, so the
                // swap of mList and the redraw happen together.
                mList = (ArrayList<String>) filterResults.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }
}
