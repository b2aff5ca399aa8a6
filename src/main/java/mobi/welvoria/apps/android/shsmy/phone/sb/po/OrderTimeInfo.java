/*
 * Serializable pair of enumId and enumName strings, both null until set, used as the list entries
 * in OrganInfo and OrderTimeResultInfo.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.po;

import java.io.Serializable;

public class OrderTimeInfo implements Serializable {
	private String enumId;
	private String enumName;
	
	public String getEnumId() {
		return enumId;
	}
	public String getEnumName() {
		return enumName;
	}
	public void setEnumId(String enumId) {
		this.enumId = enumId;
	}
	public void setEnumName(String enumName) {
		this.enumName = enumName;
	}
	
	@Override
	public String toString() {
		return "OrderTimeInfo [enumId=" + enumId + ", enumName=" + enumName
				+ "]";
	}
}
