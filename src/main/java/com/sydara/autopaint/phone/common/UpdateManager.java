package com.sydara.autopaint.phone.common;

import android.content.Context;

import com.sydara.autopaint.phone.proxy.JudgeAsyncService;

/**
 * App update check. It hands on to JudgeAsyncService, which asks the update service for a newer
 * version and broadcasts the answer; MainActivity's receiver then shows the update dialog.
 */
public class UpdateManager {
    private Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void checkUpdate() {
        JudgeAsyncService.startService(mContext);
    }
}
