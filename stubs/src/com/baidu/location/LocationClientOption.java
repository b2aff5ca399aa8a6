// Stand-in for the Baidu location SDK's request options.
package com.baidu.location;

public class LocationClientOption {

	boolean needAddress;
	boolean openGps;
	String coorType;
	int scanSpan;

	public void setIsNeedAddress(boolean v) { needAddress = v; }

	public void setOpenGps(boolean v) { openGps = v; }

	public void setCoorType(String v) { coorType = v; }

	public void setScanSpan(int v) { scanSpan = v; }
}
