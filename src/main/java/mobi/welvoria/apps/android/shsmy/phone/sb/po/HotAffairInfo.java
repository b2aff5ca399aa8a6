/*
 * Data holder for one entry of the hot-affair list: four strings that stay null until set. Gson
 * fills these fields by name when it parses HotAffairResultInfo rows, so renaming a field breaks
 * the mapping; toString prints every field for logging.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.po;

public class HotAffairInfo {
	private String affairstype;
	private String affairsname;
	private String affairsline;
	private String message;

	public String getAffairsline() {
		return this.affairsline;
	}

	public String getAffairsname() {
		return this.affairsname;
	}

	public String getAffairstype() {
		return this.affairstype;
	}

	public String getMessage() {
		return this.message;
	}

	public void setAffairsline(String affairsline) {
		this.affairsline = affairsline;
	}

	public void setAffairsname(String affairsname) {
		this.affairsname = affairsname;
	}

	public void setAffairstype(String affairstype) {
		this.affairstype = affairstype;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "hotAffairInfo [affairstype=" + affairstype + ", affairsname="
				+ affairsname + ", affairsline=" + affairsline + ", message="
				+ message + "]";
	}
}
