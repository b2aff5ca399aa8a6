/*
 * Starts APK downloads through the system DownloadManager and reacts to broadcasts. When a tracked
 * download completes, it reads the row's status and local path and opens the package installer.
 * When that package is later installed, it removes the download. Static maps carry the state
 * between calls: pendingDownloads is keyed by download id, finishedDownloads by package name, and
 * columnIndexMap is built once from the first query cursor. Details are kept in AccountInfo: code
 * holds the file name, number the app name, company the URL, timestamp the download id and name
 * the package name.
 */
package mobi.welvoria.apps.android.shsmy.phone.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadManagerUtil extends BroadcastReceiver {
	// 记录正在下载的文件
	private static Map<Long, AccountInfo> pendingDownloads;
	// 记录下载完成的文件
	private static Map<String, AccountInfo> finishedDownloads;
	// 字段映射索引
	private static Map<String, Integer> columnIndexMap;
	// 数据库列字段常量定义
	private static String COLUMN_ID = "_id";
	private static String COLUMN_LOCAL_FILENAME = "local_filename";
	private static String COLUMN_TITLE = "title";
	private static String COLUMN_DESCRIPTION = "description";
	private static String COLUMN_URI = "uri";
	private static String COLUMN_STATUS = "status";
	private static String COLUMN_TOTAL_SIZE = "total_size";
	private static String COLUMN_LAST_MODIFIED = "last_modified_timestamp";
	private static String COLUMN_STATE = "state";
	private static String COLUMN_LOCAL_URI = "local_uri";
	// 数据库查询列表
	private static String[] COLUMNS = new String[] { COLUMN_ID,
			COLUMN_LOCAL_FILENAME, COLUMN_TITLE, COLUMN_DESCRIPTION,
			COLUMN_URI, COLUMN_STATUS, COLUMN_TOTAL_SIZE,
			COLUMN_LAST_MODIFIED, COLUMN_STATE, COLUMN_LOCAL_URI };
	/**
	 * Mirrors COLUMNS so that getColumnIndexMap can filter cursor columns with contains.
	 */
	private static List<String> columnList = new ArrayList<String>();

	static {
		for (int i = 0; i < COLUMNS.length; i++) {
			columnList.add(COLUMNS[i]);
		}

		// 正在下载
		pendingDownloads = new HashMap<Long, AccountInfo>();
		// 成功下载完成
		finishedDownloads = new HashMap<String, AccountInfo>();
	}

	/**
	 * remove download data
	 */
	private static int removeDownloads(Context context, long[] ids) {
		DownloadManager dm = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		// Local entries are dropped for every id passed, whatever count remove reports.
		int ret = dm.remove(ids);
		for (int i = 0, len = ids.length; i < len; i++) {
			long id = ids[i];
			if (pendingDownloads.containsKey(id)) {
				pendingDownloads.remove(id);
			}
		}
		return ret;
	}

	/**
	 * Returns the id of a pending or running download with the same URL, compared
	 * case-insensitively, or enqueues a new one and returns its id; either way the id ends up in
	 * pendingDownloads so the completion broadcast is handled.
	 */
	public static long startDownload(Context context, String url,
			String appName, String packageName) {
		long lastDownload = -1L;
		Cursor c = null;
		// 基于数据库，先判断是否之前有没有将要下载的文件
		DownloadManager downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		DownloadManager.Query query = new DownloadManager.Query();
		// Status flags form a bitmask, so finished or failed downloads of the same URL do not
		// block a new request.
		query.setFilterByStatus(DownloadManager.STATUS_PENDING
				| DownloadManager.STATUS_RUNNING);
		c = downloadManager.query(query);
		// The index map is built only on the first call; later calls reuse the indexes from that
		// first cursor.
		getColumnIndexMap(c);
		// Without a uri column the scan is skipped, lastDownload stays -1, and a new download is
		// enqueued.
		if (columnIndexMap.containsKey(COLUMN_URI)) {
			int urlIdx = columnIndexMap.get(COLUMN_URI);
			while (c.moveToNext()) {
				if (!url.equalsIgnoreCase(c.getString(urlIdx))) {
					continue;
				}
				lastDownload = c.getLong(columnIndexMap.get(COLUMN_ID));
				break;
			}
			c.close();
		}

		// Everything after the last '/', so "a/b/demo.apk" gives "demo.apk"; a URL without '/' is
		// kept whole because lastIndexOf returns -1.
		String fileName = url.substring(url.lastIndexOf("/") + 1);

		// 已有相同地址的下载任务正在进行
		if (lastDownload > 0L) {
			ToastUtils.showToast(context, "应用 " + appName
					+ " 正在下载中了....", Toast.LENGTH_LONG).show();
			// A download that is already tracked keeps its original record.
			if (!pendingDownloads.containsKey(lastDownload)) {
				AccountInfo info = new AccountInfo();
				info.setCode(fileName);
				info.setBank("SHSMOAPhone/Apk");
				info.setNumber(appName);
				info.setCompany(url);
				info.setTimestamp(lastDownload);
				// 1 matches DownloadManager.STATUS_PENDING; onReceive overwrites it with the real
				// status.
				info.setStatus(1);
				info.setName(packageName);
				pendingDownloads.put(lastDownload, info);
			}
		} else {
			DownloadManager dm = (DownloadManager) context
					.getSystemService(Context.DOWNLOAD_SERVICE);
			// 根据下载源url创建下载请求
			Uri uri = Uri.parse(url);
			DownloadManager.Request request = new DownloadManager.Request(uri);
			// 设置允许使用的网络类型，这里是移动网络和wifi都可以
			request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
					| DownloadManager.Request.NETWORK_WIFI);
			request.setTitle("下载应用安装包");
			// 下载文件标题
			request.setDescription(appName);// 文件描述
			request.setMimeType("application/vnd.android.package-archive");// 下载文件的mime
			request.setVisibleInDownloadsUi(false);
			// 下载的文件保存在外部存储的 SHSMOAPhone/Apk 目录下
			request.setDestinationInExternalPublicDir(
					"SHSMOAPhone/Apk", fileName);
			// 将请求添加到队列里。 返回下载ID
			lastDownload = dm.enqueue(request);
			// Same record as in the branch above; timestamp holds the download id so that the
			// download can be removed later.
			AccountInfo info = new AccountInfo();
			info.setCode(fileName);
			info.setBank("SHSMOAPhone/Apk");
			info.setNumber(appName);
			info.setCompany(url);
			info.setTimestamp(lastDownload);
			info.setStatus(1);
			info.setName(packageName);
			pendingDownloads.put(lastDownload, info);
		}

		return lastDownload;
	}

	/**
	 * Built from the first cursor only: each COLUMNS name the cursor has is mapped to its
	 * position, so a "uri" in the fifth column maps to 4. Later calls ignore their argument.
	 */
	private static Map<String, Integer> getColumnIndexMap(Cursor c) {
		if (columnIndexMap == null) {
			columnIndexMap = new HashMap<String, Integer>();
			int columnCount = c.getColumnCount();
			String columnName = null;
			for (int i = 0; i < columnCount; i++) {
				columnName = c.getColumnName(i);
				if (columnList.contains(columnName)) {
					columnIndexMap.put(columnName, i);
				}
			}
		}

		return columnIndexMap;
	}

	/**
	 * 打开安装界面安装指定的apk
	 */
	private static void openApk(Context context, String apkPath) {
		// 先获取存储位置
		Uri uri = Uri.parse(apkPath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 如果没有，无法启动安装界面
		// The APK MIME type routes the view intent to the package installer.
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);// 执行安装
	}

	// 接收广播消息
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
			// A missing extra yields 0, which matches no entry.
			long downloadId = intent.getLongExtra(
					DownloadManager.EXTRA_DOWNLOAD_ID, 0);
			// Ids absent from pendingDownloads are ignored.
			AccountInfo info = pendingDownloads.get(downloadId);
			if (info != null) {
				// 取出数据进行操作
				Cursor cursor = null;
				DownloadManager dm = (DownloadManager) context
						.getSystemService(Context.DOWNLOAD_SERVICE);
				DownloadManager.Query query = new DownloadManager.Query();
				query.setFilterById(downloadId);
				cursor = dm.query(query);
				// columnIndexMap is set here, because startDownload built it before any id entered
				// pendingDownloads.
				if (cursor.moveToNext()) {
					// 检查下载状态
					if (columnIndexMap.containsKey(COLUMN_STATUS)
							&& columnIndexMap.get(COLUMN_STATUS) != null)
						info.setStatus(cursor.getInt(columnIndexMap
								.get(COLUMN_STATUS)));
					if (columnIndexMap.containsKey(COLUMN_LOCAL_FILENAME)// 获取下载文件的本地保存路径
							&& columnIndexMap.get(COLUMN_LOCAL_FILENAME) != null)
						info.setRemark(cursor.getString(columnIndexMap
								.get(COLUMN_LOCAL_FILENAME)));

					// total_size and last_modified_timestamp are stored in startTime and endTime.
					if (columnIndexMap.containsKey(COLUMN_TOTAL_SIZE)
							&& columnIndexMap.get(COLUMN_TOTAL_SIZE) != null)
						info.setStartTime(cursor.getLong(columnIndexMap
								.get(COLUMN_TOTAL_SIZE)));
					if (columnIndexMap.containsKey(COLUMN_LAST_MODIFIED)
							&& columnIndexMap.get(COLUMN_LAST_MODIFIED) != null)
						info.setEndTime(cursor.getLong(columnIndexMap
								.get(COLUMN_LAST_MODIFIED)));
					if (columnIndexMap.containsKey(COLUMN_STATE)
							&& columnIndexMap.get(COLUMN_STATE) != null)
						info.setCount(cursor.getInt(columnIndexMap
								.get(COLUMN_STATE)));
					if (columnIndexMap.containsKey(COLUMN_LOCAL_URI)
							&& columnIndexMap.get(COLUMN_LOCAL_URI) != null)
						info.setMemo(cursor.getString(columnIndexMap
								.get(COLUMN_LOCAL_URI)));
					// Only an explicit failure status is reported as failed; any other status is
					// treated as finished when a path is present.
					if (info.getStatus() == DownloadManager.STATUS_FAILED) {// 下载失败
						ToastUtils.showToast(
								context,
								"应用 " + info.getNumber()
										+ " 下载失败，请确认网络和下载的url地址....",
								Toast.LENGTH_LONG).show();
					} else {
						// The local URI is preferred over the local filename; either one reaches
						// openApk, which parses it with Uri.parse.
						if (info.getMemo() != null) {
							ToastUtils.showToast(context, "应用 " + info.getNumber()
									+ " 下载完成了....", Toast.LENGTH_LONG).show();
							// Keyed by package name, because the package-added broadcast carries
							// only that name.
							finishedDownloads.put(info.getName(), info);
							openApk(context, info.getMemo());
						} else if (info.getRemark() != null) {
							ToastUtils.showToast(context, "应用 " + info.getNumber()
									+ " 下载完成了....", Toast.LENGTH_LONG).show();
							finishedDownloads.put(info.getName(), info);
							openApk(context, info.getRemark());
						} else {
							ToastUtils.showToast(context, "应用 " + info.getNumber()
									+ " 下载失败，请确认网络和下载的url地址",
									Toast.LENGTH_LONG).show();
							// With no path at all, the download is removed, which also drops its
							// pendingDownloads entry.
							removeDownloads(context,
									new long[] { info.getTimestamp() });
						}
					}
				}
			}
		} else if (!action
				.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)
				&& intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
			// 数据格式为 package:包名，截取出包名
			String replace = intent.getDataString().substring(8);
			// 取出相关消息
			AccountInfo info = finishedDownloads.get(replace);
			// Packages not downloaded through startDownload have no entry and are ignored.
			if (info != null) {
				ToastUtils.showToast(context, "安装了: " + info.getNumber() + " 程序",
						Toast.LENGTH_LONG).show();
				// 删除下载的资源
				removeDownloads(context, new long[] { info.getTimestamp() });
				// Dropping the entry stops a later reinstall of the same package from matching
				// again.
				finishedDownloads.remove(replace);
			}
		}
	}
}
