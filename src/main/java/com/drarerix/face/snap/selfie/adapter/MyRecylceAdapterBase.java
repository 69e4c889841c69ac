/*
 * A RecyclerView adapter that creates no views and reports zero items, so subclasses must override
 * these methods; setSelectedPositinVoid does nothing here and can be overridden.
 */
package com.drarerix.face.snap.selfie.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class MyRecylceAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public void setSelectedPositinVoid() {

    }
}
