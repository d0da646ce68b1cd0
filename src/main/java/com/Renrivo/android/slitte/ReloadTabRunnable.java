/*
 * Runnable that refreshes the task's activity and its current tab. It resets the ID area, clears
 * and rebuilds the bottom navigation and closes the right drawer. When the current fragment is a
 * NewURLFragment with a web view, it reloads and resumes that web view and reselects the tab.
 */
package com.Renrivo.android.slitte;

import android.support.v4.app.Fragment;
import android.view.Gravity;

import com.Renrivo.android.slitte.fragments.NewURLFragment;
import com.Renrivo.android.slitte.manager.TabManager;
import com.Renrivo.android.slitte.web.ChaynsWebView;

record ReloadTabRunnable(ActivityRefreshTask task) implements Runnable {

    @Override
    public void run() {
        task.activity.m_actionBarManager.onChaynsIDAreaUpdateEvent(null);

        if (SlitteActivity.bottomNavigation(this.task.activity) != null && SlitteActivity.bottomNavigation(this.task.activity).getMenu().size() > 0) {
            SlitteActivity.bottomNavigation(this.task.activity).getMenu().clear();
            // bottomTabs is cleared only when the navigation exists and has items; a missing or
            // empty menu leaves it untouched.
            task.activity.bottomTabs = null;
        }

        task.activity.m_DrawerLayout.closeDrawer(Gravity.RIGHT);

        task.activity.setBottomNavigationItems();

        int tabId = TabManager.getINSTANCE().getCurrentTappId();

        Fragment fragment = SlitteActivity.tabManager(task.activity).getCurrentFragment();
        if (fragment instanceof NewURLFragment) {
            ChaynsWebView wv = ((NewURLFragment) fragment).getWebView();
            if (wv == null) {
                return;
            }

            // -- Reload page
            wv.reload();
            wv.onResume();
            wv.resumeTimers();
            wv.getChaynsCalls().tappVisibilityChanged("onFocus");
            task.activity.setSelectedTabItem(tabId);
        }
    }

}
