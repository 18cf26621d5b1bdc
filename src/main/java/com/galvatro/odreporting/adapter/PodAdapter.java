/*
 * Lists POD images, each with its docket text, and opens a single image when its row is tapped.
 * Binding joins the configured image base URL with the model's relative path and gives the result
 * to Picasso, which loads it into the row's ImageView. A tap sends only the relative path to
 * VisitingCardActivity, with the title "POD".
 */
package com.galvatro.odreporting.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.activity.VisitingCardActivity;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.PodModel;

import java.util.ArrayList;

public class PodAdapter extends RecyclerView.Adapter<PodAdapter.ViewHolder> {

    public static final String TAG = PodAdapter.class.getName();
    private ArrayList<PodModel> urls;

    public PodAdapter(ArrayList<PodModel> urls) {
        this.urls = urls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.docket_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The two strings are joined with no separator added, so the stored path and the base URL
        // together must form the full address.
        String url = Constants.getImageBaseUrl() + urls.get(position).getUrl();
        Picasso.get().load(url).into(holder.image);
        holder.tvDocket.setText(urls.get(position).getDocket());
        // Logs the full address on every bind, including rebinds of recycled rows.
        Log.d(TAG, "onBindViewHolder: " + url);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView tvDocket;
        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img);
            tvDocket = itemView.findViewById(R.id.tvDocket);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This sends the stored relative path under "visitingcard", not the full URL
                    // built during binding.
                    Intent in = new Intent(v.getContext(), VisitingCardActivity.class)
                            .putExtra("visitingcard", urls.get(getAdapterPosition()).getUrl())
                            .putExtra("title", "POD");
                    v.getContext().startActivity(in);
                }
            });
        }
    }
}
