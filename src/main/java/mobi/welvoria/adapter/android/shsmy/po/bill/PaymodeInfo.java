/*
 * One payment method shown to the user: a type code, a display name, a description, an icon
 * address and a checked flag. Every field has a getter and a setter. The type is a string, so
 * codes such as "1" and "2" are compared as text, not as numbers.
 */
package mobi.welvoria.adapter.android.shsmy.po.bill;

/**
 * 支付方式：type "1" 微信支付，"2" 支付宝
 */
public class PaymodeInfo {

	private String type;

	private String name;

	private String desc;

	/**
	 * 图标地址
	 */
	private String img;

	private boolean checked;

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getImg() {
		return img;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
