/*
 * A single directory entry with an id, a name and a drawable resource id, stored as an ORMLite
 * table keyed by id, with cateId linking it to a category.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class DirectoryEntry {
	/**
	 * The public constructor leaves this unset; setCateId is the only way to give it a value.
	 */
	@DatabaseField
	private String cateId;

	@DatabaseField(id = true)
	private String id;

	@DatabaseField
	private String name;

	@DatabaseField
	private int resID;

	@SuppressWarnings("unused")
	DirectoryEntry() {
	}

	public DirectoryEntry(String id, String name, int resID) {
		super();
		this.id = id;
		this.name = name;
		this.resID = resID;
	}

	/**
	 * Decodes the resource again on each call and returns a new Bitmap each time.
	 */
	public Bitmap getBitmap(Resources resources) {
		return BitmapFactory.decodeResource(resources, resID);
	}

	public String getCateId() {
		return cateId;
	}

	public Drawable getDrawable(Resources resources) {
		return resources.getDrawable(resID);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getResID() {
		return resID;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String location) {
		this.name = location;
	}

	public void setResID(int resID) {
		this.resID = resID;
	}
}
