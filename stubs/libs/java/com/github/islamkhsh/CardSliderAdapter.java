// Stand-in for CardSliderViewPager, com.github.islamkhsh (not served by the registry here): the adapter of a
// CardSliderViewPager; it binds each page through bindVH.
package com.github.islamkhsh;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void bindVH(VH holder, int position);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindVH(holder, position);
    }
}
