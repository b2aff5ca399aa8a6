/*
 * A directory category with an id, name, icon resource and an array of entries, annotated as an
 * ORMLite table whose key is id.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Arrays;
import java.util.List;

@DatabaseTable
public class DirectoryCategory {

	private DirectoryEntry[] entries;

	@DatabaseField(id = true)
	private String id;

	@DatabaseField
	private String name;

	@DatabaseField
	private int resID;

	/**
	 * ORMLite uses this no-argument constructor when it builds objects from rows.
	 */
	@SuppressWarnings("unused")
	DirectoryCategory() {
	}
	
	public DirectoryCategory(String id, String name, int resID,
			DirectoryEntry[] entries) {
		super();
		this.id = id;
		this.name = name;
		this.resID = resID;
		this.entries = entries;
	}

	public DirectoryEntry[] getEntries() {
		return entries;
	}

	public DirectoryEntry getEntry(int index) {
		return entries[index];
	}

	public int getEntryCount() {
		return entries.length;
	}

	/**
	 * A fixed-size view backed by the same array, so set writes through and add or remove throw.
	 */
	public List<DirectoryEntry> getEntryList() {
		return Arrays.asList(entries);
	}

	/**
	 * Returns the same array as getEntries.
	 */
	public DirectoryEntry[] getEntrys() {
		return entries;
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

	public void setEntries(DirectoryEntry[] entries) {
		this.entries = entries;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setResID(int resID) {
		this.resID = resID;
	}
}
