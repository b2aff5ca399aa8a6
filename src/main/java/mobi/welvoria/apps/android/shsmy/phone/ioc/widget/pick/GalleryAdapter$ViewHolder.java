/*
 * Holds the thumbnail view and the selection-marker view of one gallery cell so that a recycled
 * cell can skip the layout lookups.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.widget.pick;

import android.widget.ImageView;

public class GalleryAdapter$ViewHolder
{

	ImageView imgQueue;
	ImageView imgQueueMultiSelected;

	final GalleryAdapter adapter;
	
	public GalleryAdapter$ViewHolder(GalleryAdapter adapter) {
	this.adapter = adapter;	
	}
	
}
