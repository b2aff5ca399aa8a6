package mobi.welvoria.apps.android.shsmy.phone.smxs.model;

/**
 * 附件类
 * 
 */
public final class Attachment extends BaseEntry {
	private Long fileId;

	/**
	 * @return fileId
	 */
	public final Long getFileId() {
		return fileId;
	}
}
