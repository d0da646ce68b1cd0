/*
 * Runs the main screen: it builds the tab bar from the tab manager's ids and names, shows the
 * chosen tab's URL in a fragment, and wires the end drawer's footer, the menu button and
 * pull-to-refresh. Intents from onCreate or onNewIntent lead to an NFC check-in, a relogin at a
 * selected location, or handling of notification extras. One OkHttp client carries the relogin,
 * NFC and download requests, and onIntercept adds token and version headers to each. Most UI steps
 * are small Runnable or listener classes that call the static helpers below; they are posted with
 * runOnUiThread or a Handler so they run on the UI thread in order. Tab changes arrive as
 * OnSelectTapEvent on the event bus and end in setSelectedTabItem.
 */
package com.Renrivo.android.slitte;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.widget.ActionMenuView;
import android.widget.ImageView;
import android.widget.Toast;

import com.Renrivo.android.helpers.StaticMethods;
import com.Renrivo.android.slitte.data.model.MyChaynsPushData;
import com.Renrivo.android.slitte.events.OnBackPressedEvent;
import com.Renrivo.android.slitte.events.OnSelectTapEvent;
import com.Renrivo.android.slitte.events.OnShowKeyboardEvent;
import com.Renrivo.android.slitte.events.OnShowWebDialogEvent;
import com.Renrivo.android.slitte.fragments.NewURLFragment;
import com.Renrivo.android.slitte.manager.ActionBarManager;
import com.Renrivo.android.slitte.manager.DialogManager;
import com.Renrivo.android.slitte.manager.LoginManager;
import com.Renrivo.android.slitte.manager.TabManager;
import com.Renrivo.android.slitte.utils.events.EventBus;
import com.Renrivo.android.slitte.web.ChaynsWebView;
import com.Renrivo.android.slitte.web.WebDialog;
import com.google.gson.JsonObject;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * The main screen: a header, the current tab's page with pull-to-refresh, the tab bar and the
 * drawer with the footer at the end side.
 */
public class SlitteActivity extends FragmentActivity implements DownloadListener {

    /**
     * Built on the login text view; onDestroy unregisters it from the event bus along with the
     * activity.
     */
    ActionBarManager m_actionBarManager;
    /**
     * Its end-side drawer holds the footer; the menu button opens it, and tab selection, back and
     * settings close it.
     */
    DrawerLayout m_DrawerLayout;
    /**
     * Its refresh listener changes over time: a tab reload at start, then a relogin once a relogin
     * has run.
     */
    SwipeRefreshLayout m_SwipeRefreshLayout;
    ImageView centerIcon;
    /** The tab bar's items, null while it is not built. */
    List<MenuItem> bottomTabs;
    /**
     * The one client for relogin, NFC check-in and downloads, so each of these requests passes
     * through onIntercept.
     */
    OkHttpClient m_client;
    private ImageView m_ivCover;
    /**
     * CoverTarget hides it once a cover bitmap arrives.
     */
    private View m_vCoverPlaceholder;
    private ActionMenuView m_bottomNavigation;
    /**
     * Its first five children are, in order, login, imprint, settings, privacy and about.
     */
    private ViewGroup m_footer;
    /**
     * The last keyboard state posted, so an event goes out only when the visibility flips.
     */
    private boolean m_keyboardShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slitte);
        m_DrawerLayout = findViewById(R.id.drawerLayout);
        m_SwipeRefreshLayout = findViewById(R.id.swipeRefresh);
        centerIcon = findViewById(R.id.centerIcon);
        m_ivCover = findViewById(R.id.ivCover);
        m_vCoverPlaceholder = findViewById(R.id.vCoverPlaceholder);
        m_bottomNavigation = findViewById(R.id.bottomNavigation);
        m_footer = findViewById(R.id.footer);
        m_actionBarManager = new ActionBarManager(findViewById(R.id.tvLogin));
        // Built before any intent is handled, because the relogin and NFC handlers enqueue on it.
        m_client = new OkHttpClient.Builder().addInterceptor(HeaderInterceptor.create(this)).build();
        // Registered before handleIntent, so tab-select events posted by the intent handlers reach
        // onSelectTabEvent.
        EventBus.getInstance().register(this);

        m_bottomNavigation.setOnMenuItemClickListener(item -> {
            setSelectedTabItem(item.getItemId());
            return true;
        });
        // Must come before setSelectedTabItem, which iterates bottomTabs and would find it null
        // otherwise.
        setBottomNavigationItems();
        // Index 0 needs at least one configured tab id.
        int firstTappId = TabManager.getINSTANCE().getTappIds()[0];
        showTab(firstTappId);
        // showTab has already made this the current tab, so this call only checks its item and
        // does not replace the fragment a second time.
        setSelectedTabItem(firstTappId);
        updateFooter();
        // Pull-to-refresh starts out reloading the current tab.
        m_SwipeRefreshLayout.setOnRefreshListener(RefreshTabListener.create(this));
        findViewById(R.id.btnMenu).setOnClickListener(new MenuButtonListener(this));

        // The keyboard is taken as shown while it covers more than a quarter of the window.
        View root = m_DrawerLayout.getRootView();
        m_DrawerLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // Example: a 2000-pixel root whose visible frame ends at 1200 has 800 pixels covered,
            // above the 500 threshold, so the keyboard counts as shown.
            int covered = root.getHeight() - visible.bottom;
            boolean showing = covered > root.getHeight() / 4;
            if (showing != m_keyboardShown) {
                m_keyboardShown = showing;
                EventBus.getInstance().post(new OnShowKeyboardEvent(showing, covered));
            }
        });

        // Runs last, once the views, the client and the bus registration are ready.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent matters because ReloginCallback reads getIntent().getExtras()
        // later for push handling.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set true here and false in onPause, marking this activity as in the foreground for the
        // app.
        SlitteApp.activityInForground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SlitteApp.activityInForground = false;
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        EventBus.getInstance().unregister(m_actionBarManager);
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        // Checked in this order: an NFC tag action, then the package-specific select-location
        // action, then any intent with extras, which counts as a notification. An intent that
        // matches none of these and has no extras does nothing.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            handleNfcDiscovered(intent);
        } else if ((getPackageName() + ".SELECT_LOCATION").equals(intent.getAction())) {
            handleSelectLocationIntent(intent.getExtras());
        } else if (intent.getExtras() != null) {
            handleSplashIntentNotification(intent.getExtras());
        }
    }

    void setBottomNavigationItems() {
        // Builds the menu once; later calls leave the existing items untouched.
        if (bottomTabs != null) {
            return;
        }
        bottomTabs = new ArrayList<>();
        int[] tappIds = TabManager.getINSTANCE().getTappIds();
        String[] names = TabManager.getINSTANCE().getTappNames();
        for (int i = 0; i < tappIds.length; i++) {
            // Each item's id is its tapp id and its order is its index; the names array must be at
            // least as long as the ids.
            MenuItem item = m_bottomNavigation.getMenu().add(0, tappIds[i], i, names[i]).setCheckable(true);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            bottomTabs.add(item);
        }
    }

    void setSelectedTabItem(int tabId) {
        // Checks only the matching item and unchecks the rest; an id with no item unchecks all of
        // them.
        for (MenuItem item : bottomTabs) {
            item.setChecked(item.getItemId() == tabId);
        }
        // The fragment is replaced only for a different tab, so reselecting the current tab keeps
        // its page and history.
        if (tabId != TabManager.getINSTANCE().getCurrentTappId()) {
            showTab(tabId);
        }
    }

    private void showTab(int tabId) {
        NewURLFragment fragment = NewURLFragment.newInstance(TabManager.getINSTANCE().getTappUrl(tabId));
        // Commits synchronously and even after state is saved, so the fragment is in place before
        // it is recorded as current.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNowAllowingStateLoss();
        // This stored fragment is what loadUrlInCurrentTab and goBack cast to NewURLFragment.
        TabManager.getINSTANCE().setCurrentTapp(tabId, fragment);
    }

    private void updateFooter() {
        // The imprint and privacy listeners are shared stateless instances; the other three each
        // capture this activity.
        m_footer.getChildAt(0).setOnClickListener(LoginClickListener.create(this));
        m_footer.getChildAt(1).setOnClickListener(ImprintClickListener.create());
        m_footer.getChildAt(2).setOnClickListener(SettingsClickListener.create(this));
        m_footer.getChildAt(3).setOnClickListener(PrivacyClickListener.create());
        m_footer.getChildAt(4).setOnClickListener(AboutClickListener.create(this));
    }

    private void setSelectedFooterItem(int index) {
        // An index in range selects exactly one child; an index out of range deselects all.
        for (int i = 0; i < m_footer.getChildCount(); i++) {
            m_footer.getChildAt(i).setSelected(i == index);
        }
    }

    Response onIntercept(Interceptor.Chain chain) throws IOException {
        // Runs for every request of m_client, downloads included.
        Request.Builder request = chain.request().newBuilder();
        String webToken = LoginManager.getInstance().getWebToken();
        // The bearer header is added only while a web token is stored, that is after a login or a
        // successful relogin.
        if (webToken != null) {
            request.header("Authorization", "Bearer " + webToken);
        }
        // Sent on every request; header() replaces any value with the same name, and the version
        // code is 0 when the package lookup fails.
        request.header("X-mychanys", "" + StaticMethods.getVersionCode(this));
        return chain.proceed(request.build());
    }

    void reloginOnChaynsLocation(Map<String, String> location) {
        m_SwipeRefreshLayout.setRefreshing(true);
        // Example: the locationId "12 3" is encoded to 12%203 in the query.
        Request request = new Request.Builder()
                .url(getString(R.string.server_url) + "relogin?locationId=" + Uri.encode(location.get("locationId")))
                .build();
        // The callback gets the icon URL on its own and the whole map for the cover, the retry and
        // the refresh listener.
        m_client.newCall(request).enqueue(new ReloginCallback(this, location.get("iconUrl"), location));
    }

    private void handleSelectLocationIntent(Bundle extras) {
        // The relogin is posted before the tab selection, so they run in this order on the UI
        // thread.
        runOnUiThread(SelectLocationRunnable.create(this, extras));
        runOnUiThread(SelectLocationTabRunnable.create(extras));
    }

    /**
     * Posted, so that the current tab's web view exists when they run.
     */
    private void handleSplashIntentNotification(Bundle extras) {
        // The Handler binds to the calling thread's looper, so these steps run after the current
        // callback, such as onCreate, returns.
        Handler handler = new Handler();
        // containsKey guards the int keys because getInt returns 0 for a missing key; the string
        // keys are checked for null instead.
        if (extras.containsKey("notificationId")) {
            handler.post(CancelNotificationRunnable.create(this, extras.getInt("notificationId")));
        }
        if (extras.containsKey("tappId")) {
            handler.post(SelectTabRunnable.create(extras.getInt("tappId")));
        }
        if (extras.getString("url") != null) {
            handler.post(LoadUrlRunnable.create(extras.getString("url")));
        }
        if (extras.getString("message") != null) {
            handler.post(ShowMessageRunnable.create(extras.getString("message")));
        }
    }

    private void handleNfcDiscovered(Intent intent) {
        // The tag bytes are read and the check-in request is built only when the runnable runs.
        runOnUiThread(NfcCheckInRunnable.create(this, intent));
    }

    @Subscribe
    public void onSelectTabEvent(OnSelectTapEvent event) {
        // Both are posted so that a bus event from any thread is handled on the UI thread: the
        // drawer closes first, then the tab is selected.
        runOnUiThread(CloseDrawerRunnable.create(this));
        runOnUiThread(SelectEventTabRunnable.create(this, event));
    }

    @Subscribe
    public void onShowWebDialogEvent(OnShowWebDialogEvent event) {
        // Pull-to-refresh is off while a web dialog is shown and comes back on when it closes.
        m_SwipeRefreshLayout.setEnabled(!event.shown());
    }

    @Override
    public void onBackPressed() {
        // An open web dialog receives the back press as a bus event; otherwise goBack chooses
        // between the drawer, page history and finishing.
        if (WebDialog.getInstance().isWebDialogIsShown()) {
            runOnUiThread(DialogBackPressRunnable.create());
        } else {
            runOnUiThread(GoBackRunnable.create(this));
        }
    }

    void onUpdateAvailable() {
        // Reached through ReloginCallback.updateAvailable when the server's minimum version is
        // above the installed one.
        runOnUiThread(ShowUpdateNoticeRunnable.create(this));
    }

    /**
     * Saves a file that a tab's page downloads into the Downloads folder, then has it scanned.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                URLUtil.guessFileName(url, contentDisposition, mimetype));
        // Uses m_client, so the download request also carries the interceptor's headers.
        m_client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed download is only logged, and no file is created.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response writes nothing.
                if (!response.isSuccessful()) {
                    return;
                }
                // Creates the Downloads folder if it does not exist yet.
                file.getParentFile().mkdirs();
                // The whole body is streamed into the file, and the sink is closed even if writing
                // throws.
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(response.body().source());
                }
                // The scan makes the new file known to the media store.
                android.media.MediaScannerConnection.scanFile(SlitteActivity.this, new String[]{file.getPath()}, null,
                        new MediaScanListener(SlitteActivity.this));
            }
        });
    }

    static ImageView coverView(SlitteActivity activity) {
        return activity.m_ivCover;
    }

    static ActionMenuView bottomNavigation(SlitteActivity activity) {
        return activity.m_bottomNavigation;
    }

    static View coverPlaceholder(SlitteActivity activity) {
        return activity.m_vCoverPlaceholder;
    }

    static TabManager tabManager(SlitteActivity activity) {
        // The activity argument is unused; the tab manager singleton is returned.
        return TabManager.getINSTANCE();
    }

    static void selectFooterItem(SlitteActivity activity, int index) {
        activity.setSelectedFooterItem(index);
    }

    static void refreshTab(SlitteActivity activity) {
        // A daemon timer with zero delay; ActivityRefreshTask goes back to the UI thread to reload
        // the tab.
        new Timer(true).schedule(new ActivityRefreshTask(activity), 0);
        // The spinner is cleared right away, not when the reload finishes.
        activity.m_SwipeRefreshLayout.setRefreshing(false);
    }

    static void reloginAgain(SlitteActivity activity, Map map) {
        // Shared by ReloginAgainListener and RetryReloginListener; each call starts a fresh
        // request.
        activity.reloginOnChaynsLocation(map);
    }

    static void showPushMessage(SlitteActivity activity, MyChaynsPushData pushData) {
        // Shows the push text, then posts a tab-select event for the push's tab.
        DialogManager.showOkDialog(activity, pushData.message(), null, true);
        EventBus.getInstance().post(new OnSelectTapEvent(pushData.tappId()));
    }

    static void reloginAtSelectedLocation(SlitteActivity activity, Bundle bundle) {
        // Missing bundle keys become null values in the map.
        Map<String, String> location = new HashMap<>();
        location.put("locationId", bundle.getString("locationId"));
        location.put("iconUrl", bundle.getString("iconUrl"));
        location.put("coverUrl", bundle.getString("coverUrl"));
        activity.reloginOnChaynsLocation(location);
    }

    static void checkInWithNfcTag(SlitteActivity activity, Intent intent) {
        StringBuilder tagId = new StringBuilder();
        // Each byte becomes two uppercase hex digits; for example the bytes 0x04 and 0xA1 give
        // 04A1.
        for (byte b : intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)) {
            tagId.append(String.format("%02X", b));
        }
        // The tag id goes into the query as is, since hex digits need no escaping.
        Request request = new Request.Builder().url(activity.getString(R.string.server_url) + "nfc?tagId=" + tagId).build();
        activity.m_client.newCall(request).enqueue(new NfcCheckInCallback(activity));
    }

    /**
     * showTab stores a NewURLFragment as the current fragment, and this cast relies on that.
     */
    static void loadUrlInCurrentTab(String url) {
        ((NewURLFragment) TabManager.getINSTANCE().getCurrentFragment()).getWebView().loadUrl(url);
    }

    static void cancelNotification(SlitteActivity activity, int notificationId) {
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    static void selectTab(int tappId) {
        // Goes through the bus to onSelectTabEvent, which closes the drawer and selects the tab.
        EventBus.getInstance().post(new OnSelectTapEvent(tappId));
    }

    static void showMessage(String message) {
        // Uses the application context, so no activity reference is needed.
        Toast.makeText(SlitteApp.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    static void selectLocationTab(Bundle bundle) {
        // Without a tappId the relogin still runs, but no tab changes.
        if (bundle.containsKey("tappId")) {
            EventBus.getInstance().post(new OnSelectTapEvent(bundle.getInt("tappId")));
        }
    }

    static void closeDrawer(SlitteActivity activity) {
        activity.m_DrawerLayout.closeDrawer(GravityCompat.END);
    }

    static void selectEventTab(SlitteActivity activity, OnSelectTapEvent event) {
        activity.setSelectedTabItem(event.tappId());
    }

    static void goBack(SlitteActivity activity) {
        // The web view is fetched first but used only when the drawer is closed.
        ChaynsWebView webView = ((NewURLFragment) TabManager.getINSTANCE().getCurrentFragment()).getWebView();
        // Order of priority: close an open end drawer, else step back in page history, else finish
        // the activity.
        if (activity.m_DrawerLayout.isDrawerOpen(GravityCompat.END)) {
            activity.m_DrawerLayout.closeDrawer(GravityCompat.END);
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }

    static void passBackPressToDialog() {
        EventBus.getInstance().post(new OnBackPressedEvent());
    }

    static void showUpdateNotice(SlitteActivity activity) {
        // Runs the notice directly on the current thread; callers reach it through a UI-thread
        // post.
        new UpdateNoticeRunnable(activity).run();
    }

    /** Logs out, or opens the login page, whose result carries the new token. */
    static void onLoginClick(SlitteActivity activity, View view) {
        // Clearing the token also drops the bearer header from later requests.
        if (LoginManager.getInstance().getWebToken() != null) {
            LoginManager.getInstance().setWebToken(null);
            return;
        }
        WebDialog.getInstance().createWebDialog(activity, result -> {
            // A null result, or one without a token, leaves the login state unchanged.
            if (result != null && result.has("token")) {
                LoginManager.getInstance().setWebToken(result.get("token").getAsString());
            }
        }, true, true, true, activity.getString(R.string.login_url), new JsonObject());
    }

    static void onImprintClick(View view) {
        openUrl(view, R.string.imprint_url);
    }

    static void onSettingsClick(SlitteActivity activity, View view) {
        // The drawer closes first; the preferences step is posted to the drawer's queue, so it
        // runs after this click returns.
        activity.m_DrawerLayout.closeDrawer(GravityCompat.END);
        activity.m_DrawerLayout.post(new OpenPreferencesRunnable(new MediaScanListener(activity)));
    }

    static void onPrivacyClick(View view) {
        openUrl(view, R.string.privacy_url);
    }

    static void onAboutClick(SlitteActivity activity, View view) {
        // The about text is formatted with the installed version code.
        DialogManager.showOkDialog(activity, activity.getString(R.string.about_text, StaticMethods.getVersionCode(activity)), null, true);
    }

    private static void openUrl(View view, int urlResId) {
        // Uses the clicked view's context to start a view intent for the URL held in the string
        // resource.
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(view.getContext().getString(urlResId))));
    }
}
