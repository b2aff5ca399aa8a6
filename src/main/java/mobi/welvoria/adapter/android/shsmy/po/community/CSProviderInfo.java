package mobi.welvoria.adapter.android.shsmy.po.community;

import java.util.Arrays;

/**
 * Holds one service provider entry. Every field is a plain value with no checks, so any field may
 * be null, or zero for the numbers.
 */
public class CSProviderInfo {

	private String name;
	private String icon;
	private String code;//社区编号
	private String address;
	private String constactPhone;
	private String contact;
	private String score;
	private String discussCount;
	
	/**
	 * A primitive int, so it reads 0 when never set, not null.
	 */
	private int subscribe;
	private String organcode;
	private String organregion;
	private String servicetype;
	
	private String id;//服务商编号
	private String county;
	private String serviceCode;
	private String other3;
	/**
	 * The array is kept and returned by reference, so changes made by a caller show up in this
	 * object.
	 */
	private String[] preordertime;
	
	/**
	 * Primitive doubles: a missing position reads as 0.0, which cannot be told apart from a real
	 * zero coordinate.
	 */
	private double latitude;
	private double longitude;
	private String societyName;
	
	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}
	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @return the constactPhone
	 */
	public String getConstactPhone() {
		return constactPhone;
	}
	/**
	 * @return the contact
	 */
	public String getContact() {
		return contact;
	}
	/**
	 * @return the county
	 */
	public String getCounty() {
		return county;
	}
	/**
	 * @return the discussCount
	 */
	public String getDiscussCount() {
		return discussCount;
	}
	/**
	 * @return the icon
	 */
	public String getIcon() {
		return icon;
	}
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the latitude
	 */
	public double getLatitude() {
		return latitude;
	}
	/**
	 * @return the longitude
	 */
	public double getLongitude() {
		return longitude;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @return the organcode
	 */
	public String getOrgancode() {
		return organcode;
	}
	/**
	 * @return the organregion
	 */
	public String getOrganregion() {
		return organregion;
	}
	/**
	 * @return the other3
	 */
	public String getOther3() {
		return other3;
	}
	/**
	 * @return the preordertime
	 */
	public String[] getPreordertime() {
		// Returns the same array that was stored, not a copy.
		return preordertime;
	}
	/**
	 * @return the score
	 */
	public String getScore() {
		return score;
	}
	/**
	 * @return the serviceCode
	 */
	public String getServiceCode() {
		return serviceCode;
	}
	/**
	 * @return the servicetype
	 */
	public String getServicetype() {
		return servicetype;
	}
	public String getSocietyName() {
		return societyName;
	}
	/**
	 * @return the subscribe
	 */
	public int getSubscribe() {
		return subscribe;
	}
	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}
	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * @param constactPhone the constactPhone to set
	 */
	public void setConstactPhone(String constactPhone) {
		this.constactPhone = constactPhone;
	}
	/**
	 * @param contact the contact to set
	 */
	public void setContact(String contact) {
		this.contact = contact;
	}
	/**
	 * @param county the county to set
	 */
	public void setCounty(String county) {
		this.county = county;
	}
	/**
	 * @param discussCount the discussCount to set
	 */
	public void setDiscussCount(String discussCount) {
		this.discussCount = discussCount;
	}
	/**
	 * @param icon the icon to set
	 */
	public void setIcon(String icon) {
		this.icon = icon;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param latitude the latitude to set
	 */
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	/**
	 * @param longitude the longitude to set
	 */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param organcode the organcode to set
	 */
	public void setOrgancode(String organcode) {
		this.organcode = organcode;
	}
	/**
	 * @param organregion the organregion to set
	 */
	public void setOrganregion(String organregion) {
		this.organregion = organregion;
	}
	/**
	 * @param other3 the other3 to set
	 */
	public void setOther3(String other3) {
		this.other3 = other3;
	}
	/**
	 * @param preordertime the preordertime to set
	 */
	public void setPreordertime(String[] preordertime) {
		// Stores the caller's array without copying it.
		this.preordertime = preordertime;
	}
	/**
	 * @param score the score to set
	 */
	public void setScore(String score) {
		this.score = score;
	}
	/**
	 * @param serviceCode the serviceCode to set
	 */
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
	/**
	 * @param servicetype the servicetype to set
	 */
	public void setServicetype(String servicetype) {
		this.servicetype = servicetype;
	}
	public void setSocietyName(String societyName) {
		this.societyName = societyName;
	}
	/**
	 * @param subscribe the subscribe to set
	 */
	public void setSubscribe(int subscribe) {
		this.subscribe = subscribe;
	}
	@Override
	public String toString() {
		// Prints the array's elements through Arrays.toString, which gives "null" for a null
		// array. societyName and other3 are not included in the output.
		return "CSProviderInfo [name=" + name + ", icon=" + icon + ", code="
				+ code + ", address=" + address + ", constactPhone="
				+ constactPhone + ", contact=" + contact + ", score=" + score
				+ ", discussCount=" + discussCount + ", subscribe=" + subscribe
				+ ", organcode=" + organcode + ", organregion=" + organregion
				+ ", servicetype=" + servicetype + ", id=" + id + ", county="
				+ county + ", serviceCode=" + serviceCode + ", preordertime="
				+ Arrays.toString(preordertime) + ", latitude=" + latitude
				+ ", longitude=" + longitude + "]";
	}
	
	
}
