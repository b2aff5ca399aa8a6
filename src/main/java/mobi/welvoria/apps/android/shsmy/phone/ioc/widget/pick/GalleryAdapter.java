/*
 * Supplies a list or grid with CustomGallery entries, drawing each one as a thumbnail plus, in
 * multiple-pick mode, a selection marker. Selection state lives only in each item's isSeleted
 * flag. changeSelection, selectAll and getView write or display that flag, and getSelected,
 * isAllSelected and isAnySelected scan it. Each row is inflated once and then reused through the
 * holder stored as the row view's tag. The marker's visibility is set only when a row is first
 * inflated, so setMultiplePick should be called before rows are created.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.widget.pick;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import mobi.welvoria.apps.android.shsmy.phone.R;
import mobi.welvoria.apps.android.shsmy.phone.ioc.util.Utils;

public class GalleryAdapter extends BaseAdapter
{

	private LayoutInflater infalter;
	private ArrayList<CustomGallery> data = new ArrayList<CustomGallery>();
	ImageLoader imageLoader;

	private boolean isActionMultiplePick;

	private Context mContext;

	/**
	 * Both loader caches are cleared at once here, so imageLoader must not be null.
	 */
	public GalleryAdapter(Context c, ImageLoader imageLoader)
	{
		infalter = (LayoutInflater) c
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = c;
		this.imageLoader = imageLoader;
		clearCache();
	}

	/**
	 * The list is cleared before copying, so if addAll throws (for example on a null list) the
	 * adapter ends up empty but still refreshes.
	 */
	public void addAll(ArrayList<CustomGallery> files)
	{

		try
		{
			this.data.clear();
			this.data.addAll(files);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		notifyDataSetChanged();
	}

	/**
	 * Flips the item's flag and repaints only the marker of the given view, with no full refresh;
	 * v must be a row built by getView, because its tag must be the holder.
	 */
	public void changeSelection(View v, int position)
	{

		if (data.get(position).isSeleted)
		{
			data.get(position).isSeleted = false;
		}
		else
		{
			data.get(position).isSeleted = true;
		}

		((GalleryAdapter$ViewHolder) v.getTag()).imgQueueMultiSelected
		        .setSelected(data.get(position).isSeleted);
	}

	public void clear()
	{
		data.clear();
		notifyDataSetChanged();
	}

	public void clearCache()
	{
		imageLoader.clearDiscCache();
		imageLoader.clearMemoryCache();
	}

	@Override
	public int getCount()
	{
		return data.size();
	}

	@Override
	public CustomGallery getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The id is simply the position, so ids shift after a remove.
		return position;
	}

	/**
	 * Returns a new list in adapter order, but the items in it are the same objects, so changing
	 * them also changes the adapter's state.
	 */
	public ArrayList<CustomGallery> getSelected()
	{
		ArrayList<CustomGallery> dataT = new ArrayList<CustomGallery>();

		for (int i = 0; i < data.size(); i++)
		{
			if (data.get(i).isSeleted)
			{
				dataT.add(data.get(i));
			}
		}

		return dataT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		final GalleryAdapter$ViewHolder holder;

		// A null convertView means there is no recycled row, so the layout is inflated and its
		// views are looked up once and cached in the holder.
		if (convertView == null)
		{

			convertView = infalter.inflate(R.layout.ioc_gallery_item, null);
			holder = new GalleryAdapter$ViewHolder(this);
			holder.imgQueue = (ImageView) convertView
			        .findViewById(R.id.imgQueue);
			holder.imgQueueMultiSelected = (ImageView) convertView
			        .findViewById(R.id.imgQueueMultiSelected);

			if (isActionMultiplePick)
			{
				holder.imgQueueMultiSelected.setVisibility(ImageView.VISIBLE);
			}
			else
			{
				holder.imgQueueMultiSelected.setVisibility(ImageView.GONE);
			}

			convertView.setTag(holder);
		}
		else
		{
			holder = (GalleryAdapter$ViewHolder) convertView.getTag();
		}

		holder.imgQueue.setTag(position);

		try
		{
			// The placeholder is set first, so it stays visible if loading the thumbnail throws.
			holder.imgQueue.setImageResource(R.drawable.ioc_no_media);

			Bitmap tThum = Utils.getThubmFile(mContext,
			        data.get(position).sdcardPath);

			holder.imgQueue.setImageBitmap(tThum);

			// Recycled rows would otherwise keep the previous item's marker state.
			if (isActionMultiplePick)
			{
				holder.imgQueueMultiSelected
				        .setSelected(data.get(position).isSeleted);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * On an empty list the loop never runs, so the result is true.
	 */
	public boolean isAllSelected()
	{
		boolean isAllSelected = true;

		for (int i = 0; i < data.size(); i++)
		{
			if (!data.get(i).isSeleted)
			{
				isAllSelected = false;
				break;
			}
		}

		return isAllSelected;
	}

	/**
	 * On an empty list the result is false.
	 */
	public boolean isAnySelected()
	{
		boolean isAnySelected = false;

		for (int i = 0; i < data.size(); i++)
		{
			if (data.get(i).isSeleted)
			{
				isAnySelected = true;
				break;
			}
		}

		return isAnySelected;
	}

	public void remove(int position)
	{
		try
		{
			// If the position is out of range, ArrayList throws an exception that is printed; the
			// refresh below still runs.
			data.remove(position);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		notifyDataSetChanged();
	}

	public void selectAll(boolean selection)
	{
		for (int i = 0; i < data.size(); i++)
		{
			data.get(i).isSeleted = selection;
		}
		// The refresh makes every visible row redraw its marker from the updated flags.
		notifyDataSetChanged();

	}

	public void setMultiplePick(boolean isMultiplePick)
	{
		this.isActionMultiplePick = isMultiplePick;
	}
}
