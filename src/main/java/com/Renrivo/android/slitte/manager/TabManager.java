/*
 * Lists the tabs from three parallel array resources (ids, names, URLs) and remembers which tab
 * and fragment are current. The current pair is whatever the last setCurrentTapp call stored.
 */
package com.Renrivo.android.slitte.manager;

import android.content.res.Resources;
import android.support.v4.app.Fragment;

import com.Renrivo.android.slitte.R;
import com.Renrivo.android.slitte.SlitteApp;

/**
 * The tabs (ids, names and URLs from array resources) and the one shown now.
 */
public class TabManager {

    private static TabManager INSTANCE;
    /**
     * 0 until setCurrentTapp is first called.
     */
    private int currentTappId;
    /**
     * Null until setCurrentTapp is first called.
     */
    private Fragment currentFragment;

    public static TabManager getINSTANCE() {
        if (INSTANCE == null)
            INSTANCE = new TabManager();

        return INSTANCE;
    }

    /**
     * Reads the resource anew on each call and returns a fresh array.
     */
    public int[] getTappIds() {
        return getResources().getIntArray(R.array.tapp_ids);
    }

    public String[] getTappNames() {
        return getResources().getStringArray(R.array.tapp_names);
    }

    /**
     * Finds the id's position in tapp_ids and returns the URL at that same index of tapp_urls, so
     * both arrays must stay in the same order; an unknown id gives null. For example, id 2 stored
     * at index 1 yields the second URL.
     */
    public String getTappUrl(int tappId) {
        int[] tappIds = getTappIds();
        for (int i = 0; i < tappIds.length; i++) {
            if (tappIds[i] == tappId) {
                return getResources().getStringArray(R.array.tapp_urls)[i];
            }
        }
        return null;
    }

    public int getCurrentTappId() {
        return currentTappId;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentTapp(int tappId, Fragment fragment) {
        currentTappId = tappId;
        currentFragment = fragment;
    }

    private Resources getResources() {
        return SlitteApp.getAppContext().getResources();
    }
}
