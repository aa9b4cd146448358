package com.solvivia.utils;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The app update prompt. It shows the new version and, on consent, hands the download URL to
 * the system (a browser or the download handler), which fetches the installer.
 */
public class UpdateManager {
    private Context mContext;
    // 新版本下载地址
    private String downloadUrl;

    public UpdateManager(Context context, String downloadUrl) {
        this.mContext = context;
        this.downloadUrl = downloadUrl;
    }

    /**
     * Shows the update dialog with the two version names.
     */
    public void showNoticeDialog(String onlineVersion, String nowVersion, final Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("当前版本：" + nowVersion + "\n最新版本：" + onlineVersion + "\n是否立即更新？")
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startDownload();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Opens the download URL with the system's handler.
     */
    private void startDownload() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UIUtils.showToast("无法打开下载地址");
        }
    }
}
