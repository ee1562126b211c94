/*
 * Checks a set of runtime permissions, asks the system only for those not yet granted, and passes
 * the answer to the callback saved by the latest request. The single shared instance holds that
 * callback and the dialog choice. A second request made before the first is answered replaces
 * both, so the answer goes to the request made last.
 */
package com.sydara.autopaint.phone.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. The caller's IPermissionsResult hears passPermissons once all the
 * permissions are granted and forbitPermissons when one is refused. The activity must hand its
 * onRequestPermissionsResult on to this class for the answer to arrive.
 */
public class PermissionsUtils {
    /**
     * One fixed code shared by every request; onRequestPermissionsResult skips answers that carry
     * any other code.
     */
    private static final int REQUEST_CODE = 100;
    private static PermissionsUtils permissionsUtils;

    private IPermissionsResult mPermissionsResult;
    private boolean showTipDialog = true;

    private PermissionsUtils() {
    }

    /**
     * The context argument is not used, and the instance keeps no context.
     */
    public static PermissionsUtils getInstance(Context context) {
        if (permissionsUtils == null) {
            permissionsUtils = new PermissionsUtils();
        }
        return permissionsUtils;
    }

    /**
     * A refusal first shows a dialog that says the permissions are needed; leaving it calls
     * forbitPermissons.
     */
    public void chekPermissions(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        request(context, permissions, permissionsResult, true);
    }

    /**
     * Like chekPermissions, but a refusal calls forbitPermissons straight away.
     */
    public void chekPermissionsNoDialog(Activity context, String[] permissions, IPermissionsResult permissionsResult) {
        request(context, permissions, permissionsResult, false);
    }

    private void request(Activity context, String[] permissions, IPermissionsResult permissionsResult, boolean showDialog) {
        mPermissionsResult = permissionsResult;
        showTipDialog = showDialog;
        // Only permissions not yet granted are requested; for example, with camera granted and
        // storage not, the system is asked for storage alone.
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When everything is already granted the callback fires at once, during this call,
            // with no system prompt.
            permissionsResult.passPermissons();
        } else {
            ActivityCompat.requestPermissions(context, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        // Skips answers to other request codes, and also answers that arrive before any request
        // has set a callback.
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) {
            return;
        }
        // An empty result, which the system delivers when the request is interrupted, counts as a
        // refusal.
        boolean refused = grantResults.length == 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                refused = true;
                break;
            }
        }
        // A single denial decides the outcome: grants {0, −1} count as refused.
        if (!refused) {
            mPermissionsResult.passPermissons();
        } else if (showTipDialog) {
            showPermissionsDialog(context);
        } else {
            mPermissionsResult.forbitPermissons();
        }
    }

    private void showPermissionsDialog(Activity context) {
        // Captured now so that the OK button reports to this request's callback even if a later
        // request replaces mPermissionsResult.
        final IPermissionsResult result = mPermissionsResult;
        // The dialog cannot be cancelled, so OK is the only way to close it and forbitPermissons
        // runs when it is pressed.
        new AlertDialog.Builder(context)
                .setMessage("Some permissions the app needs were refused. Please allow them in the settings.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        result.forbitPermissons();
                    }
                })
                .show();
    }

    /**
     * The caller implements this. When a request is answered, one of these two methods runs.
     */
    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
