/*
 * Supplies a grid with one ImageView per stored path, each showing the bitmap that
 * Utils.getThubmFile returns for that path. The paths live in one list: addImage and setImagePaths
 * append to it, and getImagePaths hands it out. The second constructor adopts the caller's list,
 * so changes made through the adapter and changes made to that list reach each other. After
 * appending, the caller must tell the attached grid that the data changed, since no method here
 * does that.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

/**
 * All images list adapter.
 */

public class ImageAdapter extends BaseAdapter {
	
	private final Context mContext;
	/**
	 * Holds paths as CharSequence; getView turns each back into a String with toString before
	 * loading it.
	 */
	private final ArrayList<CharSequence> mImageIds;
	private final float mDensity;
	
	public ImageAdapter(Context c) {
		mContext = c;
		mImageIds = new ArrayList<CharSequence>();
		DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        mDensity = displayMetrics.density;
	}
	
	public ImageAdapter(Context c, ArrayList<CharSequence> imageIds) {
        mContext = c;
        mImageIds = imageIds;
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        mDensity = displayMetrics.density;
    }
	
	public void addImage(String imagePaths) {
		mImageIds.add(imagePaths);
	}

	@Override
	public int getCount() {
		return mImageIds.size();
	}

	/**
	 * Returns the live list rather than a copy, so edits by the caller change what the grid shows.
	 */
	public ArrayList<CharSequence>  getImagePaths() {
        return mImageIds;
    }
	
	@Override
	public CharSequence getItem(int position) {
		return mImageIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id shifts when items before it are added.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// A recycled view is reused as is; only a fresh view needs its scale type and wrap-content
		// grid layout params set.
		if (convertView == null) {
			imageView = new ImageView(mContext);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			imageView.setLayoutParams(new GridView.LayoutParams(
                    GridView.LayoutParams.WRAP_CONTENT,
                    GridView.LayoutParams.WRAP_CONTENT));
		} else {
			imageView = (ImageView) convertView;
		}
		String uriPath = mImageIds.get(position).toString();
		imageView.setImageBitmap(Utils.getThubmFile(mContext, uriPath));
		return imageView;
	}
	
	public void setImagePaths(ArrayList<CharSequence> arrayList) {
        // Appends to the existing paths rather than replacing them.
        mImageIds.addAll(arrayList);
    }

}
