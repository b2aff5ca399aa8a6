/*
 * Read-only pairing of a row's payload object with the letter that groups it; the adapter casts
 * the payload to CommunityInfo.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.community.selectionList;

public final class SectionItem {

	private Object data;

	private String letter = "";

	public SectionItem(Object data, String letter) {
		this.data = data;
		this.letter = letter;
	}

	public final Object getData() {
		return data;
	}

	public final String getLetter() {
		return letter;
	}

}
