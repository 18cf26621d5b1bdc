/*
 * Shows proof-of-delivery images through a data-bound row layout. setData replaces the adapter's
 * own list and starts a fresh list of bound image views. Each bind sets the POD and the click
 * handler on the binding and records the row's position and image view on the POD itself.
 * loadImage puts a POD's image into a view, either by decoding Base64 content or by loading its
 * URL with Picasso.
 */
package com.galvatro.odreporting.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.galvatro.odreporting.R;
import com.galvatro.odreporting.databinding.RowPodBinding;
import com.galvatro.odreporting.models.POD;

import java.util.ArrayList;

public class ViewPodAdapter extends RecyclerView.Adapter<ViewPodAdapter.ViewHolder> {

    public static final String TAG = ViewPodAdapter.class.getName();

    private ArrayList<POD> images;
    private PODClick podClick;
    /**
     * Filled in onBindViewHolder and null until setData runs; no bind can happen before that,
     * because images starts empty.
     */
    private ArrayList<ImageView> imageViews;
    /**
     * Each adapter keeps its own context.
     */
    private Context context;

    public ViewPodAdapter(PODClick podClick, Context context) {
        this.podClick = podClick;
        this.context = context;
        images = new ArrayList<>();
    }

    public void setData(ArrayList<POD> pods) {
        // The passed list is copied into images, so later changes to the caller's list are not
        // seen until setData is called again.
        images.clear();
        images.addAll(pods);
        imageViews = new ArrayList<>();
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowPodBinding rowPodBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_pod,
                parent,
                false
        );
        return new ViewHolder(rowPodBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding(images.get(position));
        // Every bind appends, so rebinding a recycled row adds its view again; the list can hold
        // duplicates and grows until the next setData.
        imageViews.add(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowPodBinding binding;
        ImageView imageView;

        public ViewHolder(RowPodBinding rowPodBinding) {
            super(rowPodBinding.getRoot());
            binding = rowPodBinding;
            // The row is inflated without being attached to the parent, so getRootView here
            // returns the row's own root and the search stays within the row.
            imageView = binding.getRoot().getRootView().findViewById(R.id.image);
        }

        public void binding(POD pod) {
            binding.setPod(pod);
            binding.setPodClick(podClick);
            // The position and ImageView are stored on the POD so that code holding only the POD
            // can reach its row.
            pod.setIndex(getAdapterPosition());
            pod.setImageView(imageView);
        }
    }

    public static void loadImage(ImageView imageView, POD pod) {
        Log.d(TAG, "loadImage: ");
        // Base64 content is decoded with Base64.DEFAULT into a bitmap. Base64.decode throws
        // IllegalArgumentException on malformed input, and an undecodable image yields a null
        // bitmap. Other values are loaded by Picasso as a URL.
        if (pod.isBASE64()) {
            byte[] bytes = Base64.decode(pod.getImageUrl(), Base64.DEFAULT);
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else {
            String image = pod.getImageUrl();
            Log.d(TAG, "loadImage: " + image);
            Picasso.get().load(image).into(imageView);
        }
    }

    /**
     * Returns the internal list itself; changing it bypasses notifyDataSetChanged.
     */
    public ArrayList<POD> getImages() {
        return images;
    }

    public interface PODClick {
        void podClick(View view, POD pod);
    }
}
