/*
 * Holds one dialog message as nine string fields, filled by the all-argument constructor or the
 * setters and read back by the getters, with no checks on any value. Each field carries an
 * annotation whose value repeats the field's own name, and the class carries one naming
 * LocalDialogInfo.
 */
package mobile.wonders.wdyun.po;

import com.activeandroid.a.a;
import com.activeandroid.a.d;
import com.activeandroid.d_2;

@d(a="LocalDialogInfo")
public class LocalDialogInfo extends d_2{
	@a(a="did")
	private String did;	
	@a(a="serviceid")
	private String serviceid;	
	@a(a="type")
	private String type;	
	@a(a="msg")
	private String msg;	
	@a(a="ext1")
	private String ext1;	
	@a(a="ext2")
	private String ext2;	
	@a(a="ext3")
	private String ext3;	
	@a(a="ext4")
	private String ext4;
	@a(a="uid")
	private String uid;

	/**
	 * These are the values meant for the type field, but nothing here enforces them, so setType
	 * and the constructor accept any string, including null.
	 */
	public static final String TYPE_C2S = "c2s";
	public static final String TYPE_S2C = "s2c";
	public static final String TYPE_MENU = "menu";
	
	public LocalDialogInfo() {
		super();
	}
	
	/**
	 * Arguments are stored in the order given, with no copying or validation. The four ext slots
	 * are positional, so swapping two of them goes unnoticed.
	 */
	public LocalDialogInfo(String did, String serviceid, String type,
			String msg, String ext1, String ext2, String ext3, String ext4, String uid) {
		super();
		this.did = did;
		this.serviceid = serviceid;
		this.type = type;
		this.msg = msg;
		this.ext1 = ext1;
		this.ext2 = ext2;
		this.ext3 = ext3;
		this.ext4 = ext4;
		this.uid = uid;
	}

	public String getDid() {
		return did;
	}
	public String getExt1() {
		return ext1;
	}
	public String getExt2() {
		return ext2;
	}
	public String getExt3() {
		return ext3;
	}
	public String getExt4() {
		return ext4;
	}
	public String getMsg() {
		return msg;
	}
	public String getServiceid() {
		return serviceid;
	}
	public String getType() {
		return type;
	}
	public String getUid() {
		return uid;
	}
	public void setDid(String did) {
		this.did = did;
	}
	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}
	public void setExt2(String ext2) {
		this.ext2 = ext2;
	}
	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}
	public void setExt4(String ext4) {
		this.ext4 = ext4;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setServiceid(String serviceid) {
		this.serviceid = serviceid;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
}
