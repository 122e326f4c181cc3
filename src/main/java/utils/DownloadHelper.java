/*
 * Holds at most one progress dialog in a static field, replacing any earlier one, and builds one
 * download request per call that the system service then carries out on its own.
 */
package utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Shows progress while a page is fetched, and hands videos to the system's DownloadManager, which saves
 * them under downloadPath in the public Downloads folder.
 */
public final class DownloadHelper {
    public static String downloadPath = "VideoDownloader/";
    private static ProgressDialog progressDialog;

    public static void showProgress(Activity activity) {
        // Dismisses a dialog still open from an earlier call, so it is not left on screen with
        // nothing referring to it.
        hideProgress(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress(Activity activity) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes a repeated hideProgress call do nothing and drops the
            // reference to the activity's dialog.
            progressDialog = null;
        }
    }

    public static void download(String url, String path, Activity activity, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // path is joined to fileName as is, so it needs its trailing slash: "VideoDownloader/" +
        // "clip1.mp4" lands as Downloads/VideoDownloader/clip1.mp4.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, path + fileName);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
