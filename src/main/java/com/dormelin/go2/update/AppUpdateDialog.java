package com.dormelin.go2.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Tells the user that a new version of the app is out.
 */
public class AppUpdateDialog extends DialogFragment {

    public static AppUpdateDialog newInstance() {
        return new AppUpdateDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle("发现新版本")
                .setMessage("WiFi有赏有新版本了，请到应用商店更新。")
                .setPositiveButton("知道了", null)
                .create();
    }
}
