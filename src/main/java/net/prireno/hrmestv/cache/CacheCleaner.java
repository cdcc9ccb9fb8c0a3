/*
 * Measures and deletes the app's cached data: the internal cache, external cache, files directory,
 * WebView data directory and database files, the programList preferences file, and the image cache
 * held by ApiClient. Sizes come from a recursive walk that logs every entry, getFormattedSize
 * turns the total into a two-decimal unit string, and clearAll runs each clear step in turn.
 */
package net.prireno.hrmestv.cache;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import net.prireno.hrmestv.network.ApiClient;

/**
 * CacheCleaner 用于计算和清理缓存
 *
 */
public class CacheCleaner {

	private Context context;

	public CacheCleaner(Context context) {
		this.context = context;
	}

	/**
	 * Walks directories depth-first and deletes regular files only; the directories themselves,
	 * including the root passed in, are left in place and empty.
	 */
	private void deleteRecursively(File file) {
		if ((file != null) && (file.exists())) {
			if (file.isDirectory()) {
				for (File child : file.listFiles()) {
					deleteRecursively(child);
				}
			} else if (file.isFile()) {
				file.delete();
			}
		}
	}

	/**
	 * Returns the byte total of a file or of every file below a directory; a path that does not
	 * exist falls into the else branch, where File.length() gives 0.
	 */
	private long computeSize(File file) {
		long size = 0;

		if ((file != null)) {
			if (file.isDirectory()) {
				for (File child : file.listFiles()) {
					size += computeSize(child);
				}
			} else {
				size = file.length();
			}

			Log.d("APP_DEBUG", "getFolderSize:file=" + file + ",size=" + size);
		}

		return size;
	}

	private void clearProgramListPrefs() {
		// This is the file behind the "programList" SharedPreferences that PersistentProgramCache
		// writes its JSON into.
		deleteRecursively(new File("/data/data/" + context.getPackageName()
				+ "/shared_prefs/programList.xml"));
	}

	private void clearFilesDir() {
		deleteRecursively(context.getFilesDir());
	}

	private void clearExternalCache() {
		// Skipped when external storage is not mounted.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			deleteRecursively(context.getExternalCacheDir());
		}
	}
	
	private void clearImageCache() {
		ApiClient.getInstance(context).clearCache();
	}

	private long getExternalCacheSize() {
		long size = 0;
		if ((context != null)
				&& (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)))
			size = computeSize(this.context.getExternalCacheDir());
		return size;
	}

	private long getCacheSize() {
		return computeSize(context.getCacheDir());
	}

	private long getFilesSize() {
		return computeSize(context.getFilesDir());
	}

	private long getProgramListSize() {
		return computeSize(new File("/data/data/" + context.getPackageName()
				+ "/shared_prefs/programList.xml"));
	}
	
	private long getWebViewSize() {
		return computeSize(new File("/data/data/" + context.getPackageName()
				+ "/app_webview"));
	}

	public void clearCache() {
		deleteRecursively(context.getCacheDir());
	}
	
	public void clearWebViewCache() {
		deleteRecursively(new File("/data/data/" + context.getPackageName()
				+ "/app_webview"));
	}

	public void clearAll() {
		clearCache();
		clearExternalCache();
		clearFilesDir();
		clearWebViewCache();
		clearWebViewDatabases();
		clearImageCache();
		clearProgramListPrefs();
	}

	public String getFormattedSize() {
		// The total counts the programList file and the app_webview directory, but not the files
		// in databases that clearWebViewDatabases removes.
		long sizeInBytes = getExternalCacheSize() + getCacheSize()
				+ getFilesSize() + getProgramListSize()
				+ getWebViewSize();

		if (sizeInBytes < 1024L) {
			return sizeInBytes + " Bytes";
		}
		if (sizeInBytes < 1048576L) {
			// Example: 1536 bytes gives 1536*100/1024 = 150, then 150/100.0 = 1.5, so "1.5 KB";
			// the int cast truncates, so 1,572,863 bytes gives 153,599/1024 = 149 and "1.49 MB".
			double sizeInKB = (int) (sizeInBytes * 100L / 1024L) / 100.0;
			return sizeInKB + " KB";
		}
		if (sizeInBytes < 1073741824L) {
			double sizeInMB = (int) (sizeInBytes * 100L / 1024L / 1024L) / 100.0;
			return sizeInMB + " MB";
		}

		double sizeInGB = (int) (sizeInBytes * 100L / 1024L / 1024L / 1024L) / 100.0;
		return sizeInGB + " GB";
	}
	
	/** 删除WebView 自己的生成的临时文件 */
	public void clearWebViewDatabases() {
		// Only top-level files in databases whose name contains "webview" are deleted; other
		// database files stay.
		File file = new File("/data/data/" + context.getPackageName() + "/databases");
		if(file != null && file.exists() && file.isDirectory()) {
			for(File item : file.listFiles()) {
				if(item.getName().contains("webview")) {
					item.delete();
					Log.d("APP_DEBUG", "cleanWebViewDatabases sucessfully");
				}
			}
		}
	}
}
