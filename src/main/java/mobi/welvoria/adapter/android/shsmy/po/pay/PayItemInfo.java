/*
 * Carries one payment record: company identifier, name and short name, a contract number, the
 * user's id and name, bill numbers, the payment type and method, plus outtradeno and apppId. Every
 * field is stored and returned as given, with no checks. id is an Integer, so it can be null where
 * an int could not. setDetail keeps the caller's list object rather than a copy, so later changes
 * to that list show through getDetail.
 */
package mobi.welvoria.adapter.android.shsmy.po.pay;

import java.util.List;

/**
 * 缴费信息
 *
 */
public class PayItemInfo {

	// 公司编号
	private String infoId;
	// 合同号
	private String hthHh;
	// 用户编号
	private Integer id;
	// 用户名
	private String userName;
	// 缴费账单号
	private List<String> detail;
	// 缴费公司
	private String infoName;
	// 缴费公司简称
	private String infoJc;
	// 用户缴费类型
	private String payType;
	// 支付方式
	private String pay;
	private String outtradeno;
	private String apppId;

	public String getApppId() {
		return apppId;
	}

	public List<String> getDetail() {
		return detail;
	}

	public String getHthHh() {
		return hthHh;
	}

	public Integer getId() {
		return id;
	}

	public String getInfoId() {
		return infoId;
	}

	public String getInfoJc() {
		return infoJc;
	}

	public String getInfoName() {
		return infoName;
	}

	public String getOuttradeno() {
		return outtradeno;
	}

	public String getPay() {
		return pay;
	}

	public String getPayType() {
		return payType;
	}

	public String getUserName() {
		return userName;
	}

	public void setApppId(String apppId) {
		this.apppId = apppId;
	}

	public void setDetail(List<String> detail) {
		this.detail = detail;
	}

	public void setHthHh(String hthHh) {
		this.hthHh = hthHh;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setInfoId(String infoId) {
		this.infoId = infoId;
	}

	public void setInfoJc(String infoJc) {
		this.infoJc = infoJc;
	}

	public void setInfoName(String infoName) {
		this.infoName = infoName;
	}

	public void setOuttradeno(String outtradeno) {
		this.outtradeno = outtradeno;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
