/*
 * Shows a row of icon resources in a RecyclerView and highlights one selected position with the
 * bg_effect drawable. Selection has two entry points. A tap on an item runs onClick, which sets
 * selectedIndex and reports it to the RecyclerAdapterIndexChangedListener given to the
 * constructor. setSelectedIndex and setSelectedView set it from code and report to the separate
 * SelectedIndexChangedListener instead. Both paths end in notifyDataSetChanged, so
 * onBindViewHolder repaints the highlight on every visible row.
 */
package com.drarerix.face.snap.selfie.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drarerix.face.snap.selfie.R;

@SuppressLint("InflateParams")
public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> implements View.OnClickListener {
    SelectedIndexChangedListener selectedIndexChangedListener;
    int proIndex = 100;
    public int iconList[];
    RecyclerAdapterIndexChangedListener listener;
    int colorDefault;
    int colorSelected;
    Context context;

    public MyRecyclerViewAdapter(Context context, int[] list, RecyclerAdapterIndexChangedListener listener, int colorDefault, int colorSelected, int proIndex) {
        this.iconList = list;
        this.listener = listener;
        this.colorDefault = colorDefault;
        this.colorSelected = colorSelected;
        this.proIndex = proIndex;
        this.context = context;
    }

    public void setSelectedIndexChangedListener(SelectedIndexChangedListener selectedIndexChangedListener) {
        this.selectedIndexChangedListener = selectedIndexChangedListener;
    }

    public interface RecyclerAdapterIndexChangedListener {
        void onIndexChanged(int selectedIndex);
    }

    public interface SelectedIndexChangedListener {
        void selectedIndexChanged(int selectedIndex);
    }

    /**
     * Defaults to 0, so the first icon is highlighted before any selection is made.
     */
    private int selectedIndex;

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // The listener is called without a check, so setSelectedIndexChangedListener must be
        // called before this method or setSelectedView is used.
        selectedIndexChangedListener.selectedIndexChanged(this.selectedIndex);
        notifyDataSetChanged();
    }

    /**
     * Only replaces the array; the caller must call notifyDataSetChanged for the list to show the
     * new icons.
     */
    public void setData(int[] list) {
        this.iconList = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        RecyclerAdapterIndexChangedListener viewHolderListener;
        public RelativeLayout bg_selected;

        public void setRecyclerAdapterIndexChangedListener(RecyclerAdapterIndexChangedListener listener) {
            this.viewHolderListener = listener;
        }

        public void setItem(int icon) {
            this.imageView.setImageResource(icon);
        }

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.filter_image);
            bg_selected = (RelativeLayout) itemView.findViewById(R.id.bg_selected);
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewitem, null);
        final ViewHolder dataObjectHolder = new ViewHolder(view);
        dataObjectHolder.setRecyclerAdapterIndexChangedListener(listener);
        // Every item view shares this adapter as its click handler, which is why onClick works out
        // the position from the clicked view itself.
        view.setOnClickListener(this);
        return dataObjectHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setItem(iconList[position]);
        // Each bind either sets or clears the background, because a recycled holder may still
        // carry the highlight of a row it showed before.
        if (selectedIndex == position) {
            holder.bg_selected.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_effect));
        } else {
            holder.bg_selected.setBackgroundDrawable(null);
        }
    }

    @Override
    public int getItemCount() {

        return iconList.length;
    }

    View selectedListItem;
    RecyclerView recylceView;

    /**
     * Keeps the RecyclerView so onClick and setSelectedView can map between views and positions;
     * both need the adapter to be attached first.
     */
    public void onAttachedToRecyclerView(RecyclerView recycleView) {
        this.recylceView = recycleView;
    }

    public void setSelectedView(int i) {
        // getChildAt counts the children currently laid out, so here i is an index among those
        // views, while setSelectedIndex takes the same i as an adapter position.
        selectedListItem = recylceView.getChildAt(i);

        setSelectedIndex(i);
    }

    // Stores the clicked list item as the selected one, notifies the listener and refreshes the list
    @Override
    public void onClick(View view) {
        // Converts the tapped view back to its adapter position, so a tap on the fourth icon gives
        // 3.
        int position = recylceView.getChildPosition(view);

        //new item
        selectedIndex = position;

        //set new item as selected
        selectedListItem = view;
        listener.onIndexChanged(position);

        notifyDataSetChanged();
    }
}
