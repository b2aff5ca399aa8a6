/*
 * Carries a code, a message and a list of CommonServiceTypeInfo entries, and declares
 * Serializable. The list reference is stored and returned as is, so the caller and this object
 * share one list.
 */
package mobile.wonders.wdyun.po;

import java.io.Serializable;
import java.util.ArrayList;

import com.belvalin.wonserver.po.DB.CommonServiceTypeInfo;

public class ServiceTypeInfo implements Serializable {
	
	private String code;
	private String msg;
	private ArrayList<CommonServiceTypeInfo> types;
	
	public String getCode() {
		return code;
	}
	public String getMsg() {
		return msg;
	}
	public ArrayList<CommonServiceTypeInfo> getTypes() {
		return types;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setTypes(ArrayList<CommonServiceTypeInfo> types) {
		this.types = types;
	}
	
}
