/*
 * Holds one reported task for local storage and for hand-off between Android components. ORMLite
 * maps each annotated field to a column, with id as the primary key, while Jackson fills the same
 * fields from JSON and skips properties it doesn't know. writeToParcel and the private Parcel
 * constructor are a matched pair that write and read the ten fields in the same order, so adding
 * or moving a field in one needs the same change in the other.
 */
package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * A reported task as the task lists (visible, latest, mine) return it: kept through ORMLite, and
 * passed between the services and screens as a Parcelable.
 */
@DatabaseTable
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportEvent implements Parcelable {

	/**
	 * Primary key of the table, so its value must be unique among stored rows.
	 */
	@DatabaseField(id = true)
	private long id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String location;
	@DatabaseField
	private String type;
	@DatabaseField
	private String detail;
	@DatabaseField
	private String status;
	@DatabaseField
	private double latitude;
	@DatabaseField
	private double longitude;
	/**
	 * DATE_LONG keeps the date as its millisecond count in a numeric column rather than as text.
	 */
	@DatabaseField(dataType = DataType.DATE_LONG)
	private Date createDate;
	@DatabaseField(dataType = DataType.DATE_LONG)
	private Date updateDate;

	public ReportEvent() {
	}

	private ReportEvent(Parcel in) {
		id = in.readLong();
		name = in.readString();
		location = in.readString();
		type = in.readString();
		detail = in.readString();
		status = in.readString();
		latitude = in.readDouble();
		longitude = in.readDouble();
		// -1 marks a null date, matching writeToParcel; a Date whose getTime() is exactly -1 would
		// also come back as null.
		long created = in.readLong();
		createDate = created == -1 ? null : new Date(created);
		long updated = in.readLong();
		updateDate = updated == -1 ? null : new Date(updated);
	}

	/**
	 * Android uses this to rebuild the object from a Parcel, e.g. when it is passed in a Bundle or
	 * Intent extra.
	 */
	public static final Parcelable.Creator<ReportEvent> CREATOR = new Parcelable.Creator<ReportEvent>() {
		@Override
		public ReportEvent createFromParcel(Parcel in) {
			return new ReportEvent(in);
		}

		@Override
		public ReportEvent[] newArray(int size) {
			return new ReportEvent[size];
		}
	};

	/**
	 * 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(location);
		dest.writeString(type);
		dest.writeString(detail);
		dest.writeString(status);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeLong(createDate == null ? -1 : createDate.getTime());
		dest.writeLong(updateDate == null ? -1 : updateDate.getTime());
	}

	public Date getCreateDate() {
		return createDate;
	}

	public String getDetail() {
		return detail;
	}

	public long getId() {
		return id;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getLocation() {
		return location;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
}
