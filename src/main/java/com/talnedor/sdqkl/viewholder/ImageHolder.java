/*
 * RecyclerView holder whose whole item view is an ImageView, exposed as a public field for
 * binding.
 */
package com.talnedor.sdqkl.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(View view) {
        super(view);
        // The cast throws ClassCastException unless the item root view passed in is an ImageView.
        imageView = (ImageView) view;
    }
}
