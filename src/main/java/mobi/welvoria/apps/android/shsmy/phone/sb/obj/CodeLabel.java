/*
 * Pairs an integer code with a text label; with no setters, both stay fixed after construction,
 * and the no-argument constructor leaves code 0 and label null.
 */
package mobi.welvoria.apps.android.shsmy.phone.sb.obj;

public final class CodeLabel {
	private int code;
	private String label;

	public CodeLabel() {
	}

	public CodeLabel(int code, String label) {
		this.code = code;
		this.label = label;
	}

	public final String getLabel() {
		return label;
	}

	public final int getCode() {
		return code;
	}
}
