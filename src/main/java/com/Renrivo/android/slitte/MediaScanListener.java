package com.Renrivo.android.slitte;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.Renrivo.android.helpers.Logger;

/**
 * Only logs each scanned path and its URI; the URI is null when the scan failed.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /** Holds the activity to work with. */
    final SlitteActivity activity;

    /**
     * Constructs this media scan listener.
     * @param activity the activity to work with.
     */
    MediaScanListener(SlitteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Logger.i("ExternalStorage", "Scanned " + path + ":");
        Logger.i("ExternalStorage", "-> uri=" + uri);
    }
}
