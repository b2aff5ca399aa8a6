/*
 * Groups UnitInfo entries under a name and type with one alipayAppId. The list reference is stored
 * and returned as is. Nothing here copies this alipayAppId into the entries' own alipayAppId
 * fields.
 */
package mobi.welvoria.adapter.android.shsmy.po.bill;

import java.util.List;

public class UnitList {

	private String alipayAppId;
	private List<UnitInfo> list;
	private String name;
	private String type;

	public String getAlipayAppId() {
		return alipayAppId;
	}

	public List<UnitInfo> getList() {
		return list;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public void setAlipayAppId(String alipayAppId) {
		this.alipayAppId = alipayAppId;
	}

	public void setList(List<UnitInfo> list) {
		this.list = list;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

}
