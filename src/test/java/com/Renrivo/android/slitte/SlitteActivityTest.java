/*
 * Drives SlitteActivity end to end under Robolectric. start builds the activity and reroutes its
 * OkHttp client to the mock server, while the helpers reach into private fields (WebDialog's
 * dialog view, the refresh listener) to play pulls, dialog page loads and footer clicks.
 * Singletons are reset before each test, so token, tab and bus subscribers never carry over.
 * Requests run on background threads and their results are posted to the paused main looper, so
 * tests either idle that looper or poll with waitFor before asserting.
 */
package com.Renrivo.android.slitte;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.os.Looper;
import android.preference.ListPreference;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Renrivo.android.slitte.events.OnSelectTapEvent;
import com.Renrivo.android.slitte.events.OnShowKeyboardEvent;
import com.Renrivo.android.slitte.fragments.NewURLFragment;
import com.Renrivo.android.slitte.manager.LoginManager;
import com.Renrivo.android.slitte.manager.TabManager;
import com.Renrivo.android.slitte.utils.events.EventBus;
import com.Renrivo.android.slitte.web.ChaynsWebView;
import com.Renrivo.android.slitte.web.WebDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each job from the intent, click or event that starts it on the running SlitteActivity. The
 * app's server is played by a MockWebServer: requests keep their path and headers and only
 * have their port changed to the mock's.
 */
@RunWith(RobolectricTestRunner.class)
public class SlitteActivityTest {
    /**
     * A successful relogin answer: statusCode 0, token "tok", and %d filled with minVersionCode. A
     * value of 1 leaves the update notice hidden and 2 shows it, since the app's version code is
     * 1.
     */
    private static final String OK_LOGIN = "{\"statusCode\":0,\"statusMessage\":\"ok\",\"token\":\"tok\",\"minVersionCode\":%d}";

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server and queued
     * responses don't leak between tests.
     */
    private final MockWebServer server = new MockWebServer();
    private ActivityController<SlitteActivity> controller;
    private SlitteActivity activity;

    @Before
    public void setUp() throws Exception {
        // Static singletons outlive one test in the same JVM; clearing them drops the previous
        // activity's bus subscribers, dialog, token and current tab.
        ReflectionHelpers.setStaticField(EventBus.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(WebDialog.class, "Instance", null);
        ReflectionHelpers.setStaticField(LoginManager.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(TabManager.class, "INSTANCE", null);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        // Ends the activity's lifecycle before the server goes down; every test calls start, so
        // controller is set.
        controller.pause().stop().destroy();
        server.shutdown();
    }

    private void start(Intent intent) {
        // setup runs create through resume, so the first tab is already loaded when start returns.
        controller = Robolectric.buildActivity(SlitteActivity.class, intent).setup();
        activity = controller.get();
        // Only requests through m_client are redirected: the interceptor keeps scheme, host, path
        // and headers and swaps in the mock's port. URLs loaded by WebViews keep their configured
        // port.
        activity.m_client = activity.m_client.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().port(server.getPort()).build()).build())).build();
    }

    private void idle() {
        // Runs every task already due on the paused main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work and the drawer's animation run until the condition holds. */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // There are at most 250 rounds. Each sleeps 20 ms so OkHttp threads can progress, then
        // advances the main looper by 100 ms, which makes about 5 s of real time and 25 s of
        // looper time in all.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.m_DrawerLayout.computeScroll();
        }
        // Fails the test when the condition never held within those rounds.
        assertTrue(condition.getAsBoolean());
    }

    private ChaynsWebView tabWebView() {
        // The current fragment is whatever the activity last stored in TabManager, cast here to
        // NewURLFragment.
        return ((NewURLFragment) TabManager.getINSTANCE().getCurrentFragment()).getWebView();
    }

    private String tabUrl() {
        // The last URL handed to loadUrl, which after a javascript: call is that call, not the
        // page.
        return shadowOf(tabWebView()).getLastLoadedUrl();
    }

    private View footerItem(int index) {
        // The tests use footer children as 0 login, 1 imprint, 2 settings, 3 privacy, 4 about.
        return ((ViewGroup) activity.findViewById(R.id.footer)).getChildAt(index);
    }

    private String dialogMessage() {
        // The message of the most recent AlertDialog; earlier ones are reached through
        // getShownDialogs.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Calls SwipeRefreshLayout's private mListener directly, skipping the gesture.
     */
    private void pull() {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(activity.m_SwipeRefreshLayout, "mListener")).onRefresh();
    }

    /** Clicks the footer's login item; the dialog's page is then loading. */
    private ChaynsWebView loginDialog() {
        footerItem(0).performClick();
        idle();
        // WebDialog keeps its dialog view in the private field webviewDialog.
        return ReflectionHelpers.getField(WebDialog.getInstance(), "webviewDialog");
    }

    /** Opens the login dialog as a page that finishes loading does. */
    private ChaynsWebView openLoginDialog() {
        ChaynsWebView dialog = loginDialog();
        // Feeding the last loaded URL back as finished is what makes WebDialog show the dialog.
        shadowOf(dialog).getWebViewClient().onPageFinished(dialog, shadowOf(dialog).getLastLoadedUrl());
        return dialog;
    }

    private Intent selectLocation(String tappId) {
        // The action is the package name plus .SELECT_LOCATION; icon and cover point at the mock,
        // so loading them consumes queued responses.
        Intent intent = new Intent(activity.getPackageName() + ".SELECT_LOCATION")
                .putExtra("locationId", "L1")
                .putExtra("iconUrl", server.url("/icon.png").toString())
                .putExtra("coverUrl", server.url("/cover.png").toString());
        // tappId is sent as an int extra only when given; passing it as a string lets callers pass
        // null for none.
        return tappId == null ? intent : intent.putExtra("tappId", Integer.parseInt(tappId));
    }

    private MockResponse png() throws Exception {
        // Real PNG bytes so the image loads decode; the path is relative to the module directory
        // the tests run from.
        return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("src/main/res/drawable/ic_arrow_back.png"))));
    }

    @Test
    public void startShowsFirstTabAndTabsSwitchByClickAndEvent() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // Three tabs come from the array resources; the first is loaded and checked at start.
        assertEquals(3, activity.bottomTabs.size());
        assertEquals("http://localhost:8080/tapp/1", tabUrl());
        assertTrue(activity.bottomTabs.get(0).isChecked());

        // Menu item id 2 is tab id 2, so this selects the second tab.
        SlitteActivity.bottomNavigation(activity).getMenu().performIdentifierAction(2, 0);
        assertEquals("http://localhost:8080/tapp/2", tabUrl());
        assertTrue(activity.bottomTabs.get(1).isChecked());

        // Opened without animation so that the close caused by the event can be awaited.
        activity.m_DrawerLayout.openDrawer(Gravity.END, false);
        EventBus.getInstance().post(new OnSelectTapEvent(3));
        // Selecting a tab by event closes the end drawer, and that close animates, so it is
        // polled.
        waitFor(() -> !activity.m_DrawerLayout.isDrawerOpen(Gravity.END));
        assertEquals("http://localhost:8080/tapp/3", tabUrl());
    }

    @Test
    public void pullToRefreshReloadsTabAndRebuildsTabBar() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        List<?> tabsBefore = activity.bottomTabs;
        // Set before the pull, so the rebuilt header must show the logged-in text.
        LoginManager.getInstance().setWebToken("t");
        pull();
        // The reload happens asynchronously, so the test polls until exactly one reload has run.
        waitFor(() -> shadowOf(tabWebView()).getReloadInvocations() == 1);
        // The tab bar is rebuilt into a new list rather than updated in place.
        assertNotSame(tabsBefore, activity.bottomTabs);
        assertEquals(3, SlitteActivity.bottomNavigation(activity).getMenu().size());
        // After the reload the page is told it has focus, and that is the last loadUrl.
        assertEquals("javascript:window.tappVisibilityChanged('onFocus');", tabUrl());
        assertEquals("Logged in", ((TextView) activity.findViewById(R.id.tvLogin)).getText().toString());
        assertFalse(activity.m_SwipeRefreshLayout.isRefreshing());
    }

    @Test
    public void loginDialogOpensAndItsResultLogsIn() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        ChaynsWebView dialog = loginDialog();
        // The dialog's request carries the header X-mychanys set to 1 and, with no token yet, no
        // Authorization.
        assertEquals("1", shadowOf(dialog).getLastAdditionalHttpHeaders().get("X-mychanys"));
        assertFalse(shadowOf(dialog).getLastAdditionalHttpHeaders().containsKey("Authorization"));
        // Loading alone doesn't show the dialog; only onPageFinished does, which then passes an
        // empty app call to the page.
        assertFalse(WebDialog.getInstance().isWebDialogIsShown());
        shadowOf(dialog).getWebViewClient().onPageFinished(dialog, shadowOf(dialog).getLastLoadedUrl());
        assertTrue(WebDialog.getInstance().isWebDialogIsShown());
        assertEquals("javascript:window.dialog.receiveAppCall({});", shadowOf(dialog).getLastLoadedUrl());
        // Pull to refresh is disabled while a dialog is shown.
        assertFalse(activity.m_SwipeRefreshLayout.isEnabled());

        // closeWebDialog posts to the main looper, so the test idles before checking; the JSON
        // result's token becomes the login token.
        dialog.getChaynsCalls().closeWebDialog("{\"token\":\"abc\"}", false);
        idle();
        assertEquals("abc", LoginManager.getInstance().getWebToken());
        assertEquals("Logged in", ((TextView) activity.findViewById(R.id.tvLogin)).getText().toString());
        assertFalse(WebDialog.getInstance().isWebDialogIsShown());

        // A second click on the login item while logged in logs out, clearing the token and the
        // header text.
        footerItem(0).performClick();
        idle();
        assertNull(LoginManager.getInstance().getWebToken());
        assertEquals("Log in", ((TextView) activity.findViewById(R.id.tvLogin)).getText().toString());
    }

    @Test
    public void loginDialogShowsInRecreatedActivity() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // The WebDialog singleton survives the recreate, so its dialog must attach to the new
        // activity's container.
        loginDialog();
        // recreate returns a new activity object; activity is reassigned so the helpers use it.
        activity = controller.recreate().get();
        openLoginDialog();
        assertTrue(activity.findViewById(R.id.rlContainer).isShown());
    }

    @Test
    public void backInDialogCallsPageCallbackThenClosesAfterTimeout() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        ChaynsWebView dialog = openLoginDialog();
        // Registration is posted to the main looper, so the test idles before pressing back.
        dialog.getChaynsCalls().setBackButtonCallback("onBack");
        idle();
        // With a page callback, back calls that function and leaves both the dialog and the
        // activity open.
        activity.onBackPressed();
        assertEquals("javascript:onBack();", shadowOf(dialog).getLastLoadedUrl());
        assertTrue(WebDialog.getInstance().isWebDialogIsShown());
        assertFalse(activity.isFinishing());
        // When the page doesn't close the dialog itself, the dialog closes within two seconds of
        // looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(WebDialog.getInstance().isWebDialogIsShown());
    }

    @Test
    public void backInDialogWithoutPageCallbackClosesIt() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        openLoginDialog();
        // Without a page callback, back closes the dialog at once and the activity stays.
        activity.onBackPressed();
        assertFalse(WebDialog.getInstance().isWebDialogIsShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void dialogLinksGoToDialerMailCustomTabOrStay() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        ChaynsWebView dialog = openLoginDialog();
        android.webkit.WebViewClient client = shadowOf(dialog).getWebViewClient();

        // true means the app took the link; a tel link opens the dialer.
        assertTrue(client.shouldOverrideUrlLoading(dialog, "tel:0123"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

        // The mailto's comma-separated recipients fill EXTRA_EMAIL, and cc, subject and body go to
        // their own extras.
        assertTrue(client.shouldOverrideUrlLoading(dialog, "mailto:a@x.de,b@x.de?cc=c@x.de&subject=Hi&body=Text"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"a@x.de", "b@x.de"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[]{"c@x.de"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Text", mail.getStringExtra(Intent.EXTRA_TEXT));

        // The dialog's own server URL returns false, so the WebView loads it and no activity
        // starts.
        String dialogUrl = ReflectionHelpers.getField(WebDialog.getInstance(), "webDialogServerUrl");
        assertFalse(client.shouldOverrideUrlLoading(dialog, dialogUrl));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Any other URL is handed to an activity with that URL as data.
        assertTrue(client.shouldOverrideUrlLoading(dialog, "http://localhost:8080/other"));
        assertEquals("http://localhost:8080/other", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void dialogStaysAboveTabBarAndKeyboard() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        openLoginDialog();
        View container = ReflectionHelpers.getField(WebDialog.getInstance(), "rlContainer");
        // The expected margin is the container height minus the top margin; for example, 64 and 8
        // dp give 56 dp, cast down to whole pixels.
        int tabBar = (int) (activity.getResources().getDimension(R.dimen.bottom_navigation_container_height)
                - activity.getResources().getDimension(R.dimen.bottom_navigation_top_margin));
        assertEquals(tabBar, ((FrameLayout.LayoutParams) container.getLayoutParams()).bottomMargin);

        // Otto with ThreadEnforcer.ANY delivers on this thread at once, so no idle is needed. A
        // shown keyboard replaces the margin with its height, 300 rather than 300 plus the tab
        // bar, and hiding the keyboard restores the tab bar margin.
        EventBus.getInstance().post(new OnShowKeyboardEvent(true, 300));
        assertEquals(300, ((FrameLayout.LayoutParams) container.getLayoutParams()).bottomMargin);
        EventBus.getInstance().post(new OnShowKeyboardEvent(false, 0));
        assertEquals(tabBar, ((FrameLayout.LayoutParams) container.getLayoutParams()).bottomMargin);

        // A dialog created with these arguments sits at margin 0; its layout change is posted,
        // hence the idle.
        WebDialog.getInstance().createWebDialog(activity, null, false, true, false, null, new Object());
        idle();
        assertEquals(0, ((FrameLayout.LayoutParams) container.getLayoutParams()).bottomMargin);
    }

    @Test
    public void settingsFromFooterOpenPreferencesWhoseChoicesReachDialogUrl() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // Item 2 opens the preference screen, slides it in from the right and stays selected.
        footerItem(2).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SlittePreferenceActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(footerItem(2).isSelected());
        assertEquals(R.anim.slide_in_from_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        // Setting values in a separately built preference activity writes the shared preferences
        // that SettingsManager and the dialog URL read.
        SlittePreferenceActivity preferences = Robolectric.buildActivity(SlittePreferenceActivity.class, settings).setup().get();
        ((ListPreference) preferences.findPreference("theme_mode")).setValue("DARK");
        ((ListPreference) preferences.findPreference("font")).setValue("2");
        ((ListPreference) preferences.findPreference("language")).setValue("de");

        // DARK shows as colormode=1, font 2 as fontid=2 and language de as lang=de; displaysize
        // depends on the screen, so only its digits are matched.
        assertTrue(shadowOf(loginDialog()).getLastLoadedUrl().matches("http://localhost:8080/login\\?colormode=1&color=00796B&colorscheme=1"
                + "&os=Android&displaysize=[0-9.]+&lang=de&fontid=2"));
    }

    @Test
    public void imprintPrivacyAndAboutFromFooter() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // Imprint and privacy open as view intents for their pages; about shows the app name and
        // version code.
        footerItem(1).performClick();
        assertEquals("http://localhost:8080/imprint", shadowOf(activity).getNextStartedActivity().getDataString());
        footerItem(3).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://localhost:8080/privacy", privacy.getDataString());
        footerItem(4).performClick();
        assertEquals("Slitte, version code 1", dialogMessage());
    }

    @Test
    public void reloginStoresTokenLoadsImagesShowsPushAndRefreshRelogins() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // Queue order matters: the relogin answer comes first, then one PNG each for icon and
        // cover.
        server.enqueue(new MockResponse().setBody(String.format(OK_LOGIN, 1)));
        server.enqueue(png());
        server.enqueue(png());
        // newIntent delivers the extras to the running activity; refreshing starts before any
        // response arrives.
        controller.newIntent(selectLocation(null).putExtra("pushMessage", "Hello").putExtra("pushTappId", 2));
        assertTrue(activity.m_SwipeRefreshLayout.isRefreshing());
        // Waits until both images are in place.
        waitFor(() -> activity.centerIcon.getDrawable() != null && SlitteActivity.coverPlaceholder(activity).getVisibility() == View.GONE);

        RecordedRequest relogin = server.takeRequest();
        assertEquals("/relogin?locationId=L1", relogin.getPath());
        assertEquals("1", relogin.getHeader("X-mychanys"));
        // The first relogin has no token, so no Authorization header is sent.
        assertNull(relogin.getHeader("Authorization"));
        assertEquals("tok", LoginManager.getInstance().getWebToken());
        assertEquals("Logged in", ((TextView) activity.findViewById(R.id.tvLogin)).getText().toString());
        assertNotNull(SlitteActivity.coverView(activity).getDrawable());
        assertFalse(activity.m_SwipeRefreshLayout.isRefreshing());
        // The push in the extras is shown as a dialog and its tab 2 is selected.
        assertEquals("Hello", dialogMessage());
        assertEquals(2, TabManager.getINSTANCE().getCurrentTappId());
        // minVersionCode 1 is not above the app's version code, so no update notice appears.
        assertEquals(View.GONE, activity.findViewById(R.id.updateOverlay).getVisibility());

        // Draining the two image requests makes the next takeRequest return the second relogin.
        server.takeRequest();
        server.takeRequest();
        server.enqueue(new MockResponse().setBody(String.format(OK_LOGIN, 1)));
        pull();
        RecordedRequest again = server.takeRequest();
        assertEquals("/relogin?locationId=L1", again.getPath());
        // With a token now stored, the retry sends it as a Bearer header.
        assertEquals("Bearer tok", again.getHeader("Authorization"));
    }

    @Test
    public void reloginWithErrorStatusShowsItsMessage() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // statusCode 1 marks an error, and its statusMessage is shown.
        server.enqueue(new MockResponse().setBody("{\"statusCode\":1,\"statusMessage\":\"No location\"}"));
        controller.newIntent(selectLocation("3"));
        // The tab from the intent is selected at once, before the answer arrives.
        assertEquals(3, TabManager.getINSTANCE().getCurrentTappId());
        waitFor(() -> !activity.m_SwipeRefreshLayout.isRefreshing());
        assertEquals("No location", dialogMessage());
        // A relogin that returns an error stores no token.
        assertNull(LoginManager.getInstance().getWebToken());
    }

    @Test
    public void reloginFailureShowsErrorAndPushThenRefreshRetries() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // The connection drops before any answer, so the request fails outright.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        controller.newIntent(selectLocation(null).putExtra("pushMessage", "Hello").putExtra("pushTappId", 2));
        // Two dialogs appear: the failure message first, then the push, which is shown even though
        // the relogin failed.
        waitFor(() -> ShadowAlertDialog.getShownDialogs().size() == 2);
        assertEquals("Logging in at location L1 failed. Pull down to try again.",
                shadowOf((AlertDialog) ShadowAlertDialog.getShownDialogs().get(0)).getMessage().toString());
        assertEquals("Hello", dialogMessage());
        assertFalse(activity.m_SwipeRefreshLayout.isRefreshing());

        server.enqueue(new MockResponse().setBody(String.format(OK_LOGIN, 1)));
        // A pull retries with the same location.
        pull();
        waitFor(() -> "tok".equals(LoginManager.getInstance().getWebToken()));
    }

    @Test
    public void updateNoticeWhenServerWantsNewerVersionAndItsCloseFinishes() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // minVersionCode 2 exceeds the app's version code 1, so the overlay appears.
        server.enqueue(new MockResponse().setBody(String.format(OK_LOGIN, 2)));
        controller.newIntent(selectLocation(null));
        waitFor(() -> activity.findViewById(R.id.updateOverlay).getVisibility() == View.VISIBLE);
        // The overlay's close button finishes the whole activity.
        activity.findViewById(R.id.btnUpdateClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationExtrasCancelItSelectTabLoadUrlAndToast() throws Exception {
        NotificationManager notifications = (NotificationManager) SlitteApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted beforehand so that its cancellation by id 5 can be checked.
        notifications.notify(5, new Notification());
        start(new Intent(Intent.ACTION_MAIN).putExtra("notificationId", 5).putExtra("tappId", 2)
                .putExtra("url", "http://localhost:8080/news/7").putExtra("message", "Hi"));
        assertNull(shadowOf(notifications).getNotification(5));
        assertEquals(2, TabManager.getINSTANCE().getCurrentTappId());
        // The url extra replaces the tab's own URL, and the message extra shows as a toast.
        assertEquals("http://localhost:8080/news/7", tabUrl());
        assertEquals("Hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nfcTagIsCheckedInAndAnswerOrConnectionErrorShown() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // The tag id bytes 0x0A and 0xFF become the uppercase hex 0AFF in the query.
        Intent tag = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, new byte[]{0x0A, (byte) 0xFF});
        server.enqueue(new MockResponse().setBody("{\"statusCode\":0,\"statusMessage\":\"Checked in\"}"));
        controller.newIntent(tag);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("/nfc?tagId=0AFF", server.takeRequest().getPath());
        assertEquals("Checked in", dialogMessage());

        // With the server down the request fails, giving a second dialog with the connection
        // error.
        server.shutdown();
        controller.newIntent(tag);
        waitFor(() -> ShadowAlertDialog.getShownDialogs().size() == 2);
        assertEquals("The server cannot be reached.", dialogMessage());
    }

    @Test
    public void backClosesDrawerThenGoesBackInTabThenFinishes() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // Back first closes an open drawer without touching the tab's history.
        activity.m_DrawerLayout.openDrawer(Gravity.END, false);
        activity.onBackPressed();
        waitFor(() -> !activity.m_DrawerLayout.isDrawerOpen(Gravity.END));
        assertEquals(0, shadowOf(tabWebView()).getGoBackInvocations());

        // Next, back goes back in the tab while the tab has history.
        shadowOf(tabWebView()).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(tabWebView()).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // With no history left, back finishes the activity.
        shadowOf(tabWebView()).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuButtonOpensEndDrawer() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // The menu button opens the drawer at the end edge.
        activity.findViewById(R.id.btnMenu).performClick();
        waitFor(() -> activity.m_DrawerLayout.isDrawerOpen(Gravity.END));
    }

    @Test
    public void downloadFromTabIsSavedAndScannedButFailedOneIsNot() throws Exception {
        start(new Intent(Intent.ACTION_MAIN));
        // Downloads land in the public downloads directory, named from the Content-Disposition
        // filename.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        server.enqueue(new MockResponse().setBody("report"));
        server.enqueue(new MockResponse().setResponseCode(404));
        shadowOf(tabWebView()).getDownloadListener().onDownloadStart(server.url("/files/report.txt").toString(),
                "", "attachment; filename=\"report.txt\"", "text/plain", 6);
        File file = new File(downloads, "report.txt");
        // Saved files are handed to the media scanner; waiting for that also waits for the write.
        waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
        assertEquals("report", new String(Files.readAllBytes(file.toPath())));

        shadowOf(tabWebView()).getDownloadListener().onDownloadStart(server.url("/files/gone.txt").toString(),
                "", "", "text/plain", 0);
        // Both requests reached the server; the sleep gives the 404 download time to finish before
        // the test asserts that nothing was saved.
        server.takeRequest();
        server.takeRequest();
        Thread.sleep(200);
        assertFalse(new File(downloads, "gone.txt").exists());
        // Only the first file was scanned.
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
    }
}
