package com.galvatro.odreporting.models;

import android.widget.ImageView;

/**
 * One proof-of-delivery image of the POD viewer: its URL, or its Base64 content when BASE64 is
 * set. When a row is bound, ViewPodAdapter records the row's position and image view here.
 */
public class POD {

    private String imageUrl;
    private boolean BASE64;
    private int index;
    private ImageView imageView;

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isBASE64() {
        return BASE64;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }
}
