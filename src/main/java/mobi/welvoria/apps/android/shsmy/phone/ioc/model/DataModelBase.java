package mobi.welvoria.apps.android.shsmy.phone.ioc.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Base of the models sent to and read from the server: the create and update times that every
 * record carries.
 */
public class DataModelBase implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * These are protected so that subclass constructors can set both dates directly, as
	 * RegularEvent does.
	 */
	protected Date createDate;
	protected Date updateDate;

	public Date getCreateDate() {
		return createDate;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
}
