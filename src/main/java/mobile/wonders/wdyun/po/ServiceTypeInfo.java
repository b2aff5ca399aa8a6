package mobile.wonders.wdyun.po;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The types list is kept and returned as the same reference. It may be null when never set.
 */
public class ServiceTypeInfo implements Serializable {
	
	private String code;
	private String msg;
	private ArrayList<SubServiceTypeInfo> types;
	
	public String getCode() {
		return code;
	}
	public String getMsg() {
		return msg;
	}
	public ArrayList<SubServiceTypeInfo> getTypes() {
		return types;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setTypes(ArrayList<SubServiceTypeInfo> types) {
		this.types = types;
	}
	
}
