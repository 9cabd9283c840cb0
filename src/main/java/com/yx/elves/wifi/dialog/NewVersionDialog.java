/*
 * Builds every view in the constructor from the four strings, so a caller only needs show(); the
 * force flag decides cancelability, the close button and whether Update dismisses.
 */
package com.yx.elves.wifi.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.yx.elves.wifi.R;

/**
 * Shows a new version and its notes. Update opens downloadUrl; when mustUpdate is "1" the dialog
 * can't be closed without updating.
 */
public final class NewVersionDialog extends Dialog {

    public NewVersionDialog(Context context, String versionId, String versionBody, String downloadUrl, String mustUpdate) {
        super(context);
        setContentView(R.layout.dialog_new_version);
        ((TextView) findViewById(R.id.tv_version)).setText("发现新版本 V" + versionId);
        ((TextView) findViewById(R.id.tv_body)).setText(versionBody);
        // Only the exact text "1" forces; null, "0" or anything else leave the dialog closable.
        boolean forced = "1".equals(mustUpdate);
        // When forced, neither the back key nor a tap outside can dismiss the dialog.
        setCancelable(!forced);
        findViewById(R.id.tv_close).setVisibility(forced ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_update).setOnClickListener(v -> {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            // When forced the dialog stays showing after the download intent starts, so the user
            // comes back to it.
            if (!forced) {
                dismiss();
            }
        });
    }
}
