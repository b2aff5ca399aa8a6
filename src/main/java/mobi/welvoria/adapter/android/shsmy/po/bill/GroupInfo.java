/*
 * One bill relation group, such as the user's home or a landlord. It holds an int id, a name and a
 * checked flag, which is false until set.
 */
package mobi.welvoria.adapter.android.shsmy.po.bill;

/**
 * 账单关系分组（我家、父母家、房东、朋友）
 */
public class GroupInfo {

	private int id;

	private String name;

	private boolean checked;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
