package com.drarerix.face.snap.selfie.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.drarerix.face.snap.selfie.R;
import com.drarerix.face.snap.selfie.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class stickerItemsAdapter extends BaseAdapter {

	/**
	 * Stays null until addList is first called, so getCount and getView need addList to have run.
	 */
	private List<String> items;
	DisplayImageOptions options = Constants.optionsadapter;
	String path;
	int pos;
	Context context;

	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	public stickerItemsAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();

	}

	public void clear() {
		if (items != null && items.size() > 0)
			items.clear();
	}

	public List<String> getList() {
		return items;
	}

	public void addList(List<String> l) {
		// A non-empty list is cleared and refilled in place; a null or empty one is replaced by a
		// new ArrayList before the new names are copied in.
		if (items != null && items.size() > 0) {
			items.clear();
		} else {
			items = new ArrayList<String>();
		}
		items.addAll(l);
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	public String getPath() {
		return path;
	}

	public void setpath(String p) {
		this.path = p;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setSel(int p) {
		this.pos = p;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Only new views are inflated and given a holder; a recycled convertView already carries
		// its holder in its tag.
		if (convertView == null) {
			ViewHolder holder = new ViewHolder();
			view = inflater.inflate(R.layout.sticker_item, null);
			holder.image = (ImageView) view.findViewById(R.id.ivSticker);
			view.setTag(holder);
		}
		Log.e("Shape Path","assets://" + path + "/" + items.get(position));
		final ViewHolder holder = (ViewHolder) view.getTag();
		imageLoader.displayImage("assets://" + path + "/" + items.get(position),
				holder.image, options,
				new ImageLoadingListener() {

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}

					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {

					}

				});
		// The image view's tag holds the asset name, separate from the holder kept on the row
		// view.
		holder.image.setTag(items.get(position));
		return view;

	}

	static class ViewHolder {
		public ImageView image;

	}

}
