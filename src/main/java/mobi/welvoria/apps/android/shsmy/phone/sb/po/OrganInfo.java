/*
 * Data holder for one record, parsed by Gson from the data member of the detail response in
 * HotAffairRepository.fetchOrganInfo. Every field stays null when its key is missing from the
 * JSON, and appointmenttime holds OrderTimeInfo entries.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.po;

import java.util.List;

public class OrganInfo {
	private String organname;
	private String organcode;
	private String address;
	private String organregion;
	private String organregionname;
	/**
	 * Gson matches these field names to JSON keys exactly, including their spelling and case, so a
	 * rename here needs the same change in the response.
	 */
	private String defaffirsname;
	private String defaffirscode;
	/**
	 * Unlike the other fields this one is camelCase, and Gson expects the JSON key in that same
	 * form.
	 */
	private String proxyService;
	private List<OrderTimeInfo> appointmenttime;
	
	public String getAddress() {
		return address;
	}
	public List<OrderTimeInfo> getAppointmenttime() {
		return appointmenttime;
	}
	public String getDefaffirscode() {
		return defaffirscode;
	}
	public String getDefaffirsname() {
		return defaffirsname;
	}
	public String getOrgancode() {
		return organcode;
	}
	public String getOrganname() {
		return organname;
	}
	public String getOrganregion() {
		return organregion;
	}
	public String getOrganregionname() {
		return organregionname;
	}
	public String getProxyService() {
		return proxyService;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAppointmenttime(List<OrderTimeInfo> appointmenttime) {
		this.appointmenttime = appointmenttime;
	}
	public void setDefaffirscode(String defaffirscode) {
		this.defaffirscode = defaffirscode;
	}
	public void setDefaffirsname(String defaffirsname) {
		this.defaffirsname = defaffirsname;
	}
	public void setOrgancode(String organcode) {
		this.organcode = organcode;
	}
	public void setOrganname(String organname) {
		this.organname = organname;
	}
	public void setOrganregion(String organregion) {
		this.organregion = organregion;
	}
	public void setOrganregionname(String organregionname) {
		this.organregionname = organregionname;
	}
	public void setProxyService(String proxyService) {
		this.proxyService = proxyService;
	}
	
	/**
	 * Includes the appointment list through each OrderTimeInfo's own toString, so one call prints
	 * the whole nested record.
	 */
	@Override
	public String toString() {
		return "OrganInfo [organname=" + organname + ", organcode="
				+ organcode + ", address=" + address + ", organregion="
				+ organregion + ", organregionname=" + organregionname
				+ ", defaffirsname=" + defaffirsname + ", defaffirscode="
				+ defaffirscode + ", proxyService=" + proxyService
				+ ", appointmenttime=" + appointmenttime + "]";
	}
}
