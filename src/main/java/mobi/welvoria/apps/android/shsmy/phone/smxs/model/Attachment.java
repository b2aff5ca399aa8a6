/*
 * Attachment entry whose download address comes from its file id and ApiClient.
 */
package mobi.welvoria.apps.android.shsmy.phone.smxs.model;

import mobi.welvoria.apps.android.shsmy.phone.smxs.api.ApiClient;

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

	/**
	 * @return 附件地址
	 */
	public final String getUrl() {
		// A null fileId becomes the text "null" in this path.
		return ApiClient.buildUrl("/ops/taskfile/" + fileId);
	}
}
