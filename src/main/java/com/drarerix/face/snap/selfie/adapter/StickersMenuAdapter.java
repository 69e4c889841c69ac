package com.drarerix.face.snap.selfie.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.drarerix.face.snap.selfie.Interface.MenuItemClickListener;
import com.drarerix.face.snap.selfie.R;
import com.drarerix.face.snap.selfie.utils.Constants;

import java.util.List;

public class StickersMenuAdapter extends RecyclerView.Adapter<StickersMenuAdapter.GroceryViewHolder> {
    private List<String> BottomMenuList;
    Context context;
    String path;
    String pathOverlay;
    String pathOverlayMask;

    /**
     * -1 matches no position, so no row is highlighted until a tap or a setSel call.
     */
    int pos = -1;
    DisplayImageOptions options = Constants.optionsadapter;
    MenuItemClickListener listener;
    private ImageLoader imageLoader;

    public StickersMenuAdapter(Context context, List<String> menuList,
                               MenuItemClickListener listener) {
        this.BottomMenuList = menuList;
        this.context = context;
        this.listener = listener;
        imageLoader = ImageLoader.getInstance();
        // Initializes the process-wide ImageLoader instance with default settings before any
        // displayImage call in onBindViewHolder.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
    }

    @Override
    public GroceryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_stickers, parent, false);
        final GroceryViewHolder mViewHolder = new GroceryViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before pos changes, so it still sees the old highlight; the
                // position is read at click time, so it follows the row even after the holder is
                // reused.
                listener.onItemClick(view, mViewHolder.getPosition());
                pos = mViewHolder.getPosition();
                notifyDataSetChanged();
            }
        });
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(GroceryViewHolder holder, int position) {
        imageLoader.displayImage("assets://sticker/" + BottomMenuList.get(position), holder.imageView, options);
        // The background is set or cleared on every bind because holders are recycled between
        // rows.
        if (pos == position) {
            holder.iv_bg.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_button_sticker));
        } else {
            holder.iv_bg.setBackgroundDrawable(null);
        }
    }

    public void setSel(int position) {
        pos = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return BottomMenuList.size();
    }

    public void setpath(String p) {
        this.path = p;
    }

    public class GroceryViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RelativeLayout iv_bg;

        public GroceryViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.iv_image);
            this.iv_bg = (RelativeLayout) itemView.findViewById(R.id.iv_bg);
        }
    }


    public List<String> getList() {
        return BottomMenuList;
    }

}
