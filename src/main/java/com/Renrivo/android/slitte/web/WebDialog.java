/*
 * Shows a web page as an animated overlay above the current activity's content and passes JSON
 * between the app and that page. createWebDialog stores the callback and content, then either
 * builds a new transparent web view that loads the dialog server URL, or, when the same activity
 * already has one, calls showWebDialog at once. showWebDialog sends the content to the page
 * through window.dialog.receiveAppCall, attaches the container above the tab bar and slides it in;
 * DialogWebViewClient triggers it after a load without errors. dismissWebviewDialog returns a
 * result to the stored callback or lets the page's back-button callback close it, and
 * animateWebDialogDismissal slides the container out. All of this shares one instance, a static
 * activity reference, and event-bus handlers for keyboard and back-press events.
 */
package com.Renrivo.android.slitte.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.support.customtabs.CustomTabsIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.Renrivo.android.chayns.calls.data.Callback;
import com.Renrivo.android.colors.ColorManager;
import com.Renrivo.android.helpers.LocaleHelper;
import com.Renrivo.android.helpers.StaticMethods;
import com.Renrivo.android.slitte.R;
import com.Renrivo.android.slitte.SlitteApp;
import com.Renrivo.android.slitte.events.OnBackPressedEvent;
import com.Renrivo.android.slitte.events.OnShowKeyboardEvent;
import com.Renrivo.android.slitte.events.OnShowWebDialogEvent;
import com.Renrivo.android.slitte.manager.LoginManager;
import com.Renrivo.android.slitte.manager.SettingsManager;
import com.Renrivo.android.slitte.manager.TabManager;
import com.Renrivo.android.slitte.utils.events.EventBus;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WebDialog {

    private static WebDialog Instance;
    RelativeLayout rlContainer;
    boolean webDialogIsShown;
    /**
     * Static and replaced on each createWebDialog call; view lookups, UI-thread posts and
     * orientation changes go through it, so those methods need a prior createWebDialog call.
     */
    static Activity mActivity;
    private final String TAG = WebDialog.class.getName();
    private View vWebDialog;
    private ChaynsWebView webviewDialog;
    private boolean showTabbar;
    /**
     * Recomputed in createWebDialog; true makes it build a fresh web view for the new activity
     * instead of reusing rlContainer.
     */
    private boolean newActivity = false;
    private String webDialogServerUrl;
    /**
     * Called at most once per dialog: dismissWebviewDialog nulls it after use, so a later dismiss
     * takes the branch without a callback.
     */
    private Callback<JsonObject> webDialogCallback;
    private Object webDialogContent;
    private int currentTappId;
    /**
     * Set when a close is handed to the page's back-button callback; animateWebDialogDismissal
     * clears it, and the 2-second fallback in dismissWebviewDialog closes the dialog only if it is
     * still set.
     */
    private boolean forceCloseWebDialog;
    private boolean orientationLocked;
    private ViewGroup rootView;
    /**
     * Bottom margin saved while the keyboard is up; restored and reset to 0 when the keyboard
     * hides.
     */
    private int currentBottomMargin;

    public WebDialog() {
        EventBus.getInstance().register(this);
    }

    public static WebDialog getInstance() {
        if (Instance == null)
            Instance = new WebDialog();

        return Instance;
    }

    /**
     * The package-manager comparison runs on the caller's thread before mActivity is replaced,
     * since it needs the previous activity; the rest is posted to the UI thread.
     * setRequestedOrientation only takes effect on the branch that builds a new web view.
     */
    public void createWebDialog(Activity activity, Callback<JsonObject> callback, boolean showTabs, boolean closeOnBackgroundTap,
                                boolean setRequestedOrientation, String url, Object content) {
        PackageManager pm = activity.getPackageManager();

        try {
            ComponentName cN = activity.getComponentName();
            ActivityInfo aInfo = pm.getActivityInfo(cN, 0);

            ActivityInfo aInfo2 = null;

            if (mActivity != null) {
                cN = mActivity.getComponentName();
                aInfo2 = pm.getActivityInfo(cN, 0);
            }
            // True when there was no earlier activity, its class name differs or it is another
            // instance, e.g. after a recreation. If the lookup throws, the previous value is kept.
            newActivity = aInfo2 == null || aInfo == null || !aInfo.name.equals(aInfo2.name) || activity != mActivity;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The tab that was current when the dialog was opened, returned later by getCurrentTappId.
        currentTappId = TabManager.getINSTANCE().getCurrentTappId();
        mActivity = activity;
        mActivity.runOnUiThread(() -> {
            webDialogCallback = callback;
            webDialogContent = content;
            showTabbar = showTabs;
            // Reset so that onPageFinished of the new load is allowed to show the dialog.
            webDialogIsShown = false;

            // On first use or for a different activity a new web view is built and showWebDialog
            // runs later from onPageFinished; otherwise the page already loaded is reused and the
            // new content is sent to it right away.
            if (rlContainer == null || newActivity)
            {
                webDialogServerUrl = getUrl(url);
                setupWebView();


                orientationLocked = setRequestedOrientation;
                if(setRequestedOrientation) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                }

                rootView.setFitsSystemWindows(false);
            }
            else
            {
                showWebDialog();
            }
        });
    }

    /**
     * Inflates the dialog layout, places a new full-size transparent ChaynsWebView in its
     * container and starts loading webDialogServerUrl. The container is not attached to rootView
     * here; showWebDialog does that. An exception is only printed, which can leave these fields
     * partly set.
     */
    private void setupWebView() {
        try {
            rootView = mActivity.findViewById(android.R.id.content);
            LayoutInflater layoutInflater = mActivity.getLayoutInflater();
            vWebDialog = layoutInflater.inflate(R.layout.web_dialog_layout, null);
            rlContainer = vWebDialog.findViewById(R.id.rlContainer);
            webviewDialog = new ChaynsWebView(mActivity);
            webviewDialog.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rlContainer.addView(webviewDialog);

            DialogWebViewClient webViewListener = new DialogWebViewClient();
            webviewDialog.setWebViewClient(webViewListener);
            webviewDialog.setBackgroundColor(Color.TRANSPARENT);
            Map<String, String> headers = new HashMap<>();

            // The Authorization header is added only when a web token exists; the version-code
            // header is sent on every load.
            String webToken = LoginManager.getInstance().getWebToken();
            if (webToken != null) {
                headers.put("Authorization", "Bearer " + webToken);
            }
            headers.put("X-mychanys", "" + StaticMethods.getVersionCode(SlitteApp.getAppContext()));

            webviewDialog.getSettings().setJavaScriptEnabled(true);

            webviewDialog.loadUrl(webDialogServerUrl, headers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("DefaultLocale")
    private String getUrl(String url) {
        String webdialogServerUrlLive = mActivity.getResources().getString(R.string.webdialog_url_live);
        final String webdialogServerUrl;
        if (url == null || TextUtils.isEmpty(url)) {
            webdialogServerUrl = webdialogServerUrlLive;
        } else {
            webdialogServerUrl = url;
        }
        String webdialogServerUrlForParsing = webdialogServerUrl;
        if (webdialogServerUrlForParsing.endsWith("/")) {
            webdialogServerUrlForParsing = webdialogServerUrlForParsing.substring(0, webdialogServerUrlForParsing.length() - 1);
        }

        SettingsManager settingsManager = SettingsManager.getINSTANCE();
        ColorManager.MODE colorMode = settingsManager.getThemeMode();

        String lang = LocaleHelper.getCustomLanguage(SlitteApp.getAppContext());
        // A missing custom language is sent as an empty lang parameter.
        if (lang == null)
            lang = "";

        // colormode is 0 whenever isMyChaynsApp is true, otherwise the theme mode's ordinal. For
        // color, a default scheme color of 0xFF1A2B3C is masked to 0x1A2B3C and formatted as
        // 1A2B3C; %06X pads to six uppercase hex digits and the mask drops the alpha byte.
        return webdialogServerUrlForParsing
                + "?colormode=" + (SlitteApp.isMyChaynsApp() ? 0 : colorMode.ordinal())
                + "&color=" + String.format("%06X", 0xFFFFFF & SlitteApp.getDefaultColorSchemeColor())
                + "&colorscheme=" + SlitteApp.getColorSchemeID(SlitteApp.getDefaultColorSchemeColor())
                + "&os=Android"
                + "&displaysize=" + Double.toString(StaticMethods.getDisplaySize(SlitteApp.getAppContext()))
                + "&lang=" + lang
                + "&fontid=" + settingsManager.getFont();
    }

    /**
     * Handles links the dialog does not load itself: they open in a Custom Tab with the toolbar
     * color, a back-arrow close icon, the page title, a share item and a hiding URL bar.
     */
    private void openChromeCustomTab(String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
        builder.setToolbarColor(ColorManager.getINSTANCE().getToolbar());
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.ic_arrow_back);
        builder.setCloseButtonIcon(bitmap);
        builder.setShowTitle(true);
        builder.addDefaultShareMenuItem();
        builder.enableUrlBarHiding();
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(mActivity, Uri.parse(url));
    }

    /**
     * Needs both a built container and content. The content is serialised with Gson and checked by
     * parsing it as a JSONObject; if either step fails, nothing is shown.
     */
    private void showWebDialog() {
        if (rlContainer == null || webDialogContent == null) {
            return;
        }

        JSONObject jsonUrl = null;
        try {
            String content = new Gson().toJson(webDialogContent);
            jsonUrl = new JSONObject(content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jsonUrl == null) {
            return;
        }

        // The JSON text becomes the argument of window.dialog.receiveAppCall inside the page, so
        // the page gets the content as an object.
        webviewDialog.loadUrl("javascript:window.dialog.receiveAppCall(" + jsonUrl.toString() + ");");
        Resources res = mActivity.getResources();
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_from_bottom);

        animation.setDuration(res.getInteger(R.integer.dialogwebview_in_out_duration));

        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // When tabs are shown, or whenever isMyChaynsApp is true, the bottom margin keeps the
        // dialog above the tab bar: container height minus its top margin, e.g. 64 px − 8 px = 56
        // px.
        int h = showTabbar || SlitteApp.isMyChaynsApp() ? (int) (res.getDimension(R.dimen.bottom_navigation_container_height)
                - res.getDimension(R.dimen.bottom_navigation_top_margin)) : 0;

        // With FLAG_LAYOUT_NO_LIMITS the window extends under the navigation bar, so the system
        // navigation_bar_height is added; an identifier of 0 means the resource was not found and
        // nothing is added.
        if ((mActivity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                h += res.getDimensionPixelSize(resourceId);
            }
        }


        llp.bottomMargin = h;

        // The first show adds the container to the content view; later shows only update its
        // layout params, because a view that already has a parent cannot be added again.
        if (rlContainer.getParent() == null) {
            rootView.addView(rlContainer, llp);
        } else {
            rlContainer.setLayoutParams(llp);
        }


        rlContainer.setVisibility(View.VISIBLE);
        webviewDialog.setVisibility(View.VISIBLE);
        webDialogIsShown = true;
        //Start animation
        rlContainer.startAnimation(animation);
        // Listeners learn the dialog is visible; the same event with false is posted when the exit
        // animation ends.
        EventBus.getInstance().post(new OnShowWebDialogEvent(webDialogIsShown));
    }

    /**
     * With both a callback and content, the content goes through Gson and org.json into a Gson
     * JsonObject (null if conversion fails) and is passed to the callback, which is then dropped;
     * keepAlive leaves the dialog open.
     */
    public void dismissWebviewDialog(Object content, boolean keepAlive) {
        if (webDialogCallback != null && content != null) {
            JsonObject jsonObject = null;
            try {
                String contentStr = new Gson().toJson(content);
                JSONObject jsonobj = new JSONObject(contentStr);
                jsonObject = new JsonParser().parse(jsonobj.toString()).getAsJsonObject();
            } catch (Exception e) {
                e.printStackTrace();
            }

            webDialogCallback.callback(jsonObject);
            webDialogCallback = null;
            if (keepAlive) {
                return;
            }

            animateWebDialogDismissal();
        } else {
            // Without a callback or content, the page gets the first chance to close itself: its
            // BACK_BUTTON callback runs if registered, otherwise the dialog closes at once. The
            // flag marks this close as pending.
            forceCloseWebDialog = true;
            if ((webviewDialog.getChaynsCalls().hasCallback(ChaynsWebViewCallback.BACK_BUTTON))) {
                webviewDialog.getChaynsCalls().getCallback(ChaynsWebViewCallback.BACK_BUTTON).callback(null);
            } else {
                animateWebDialogDismissal();
            }
        }

        // Fallback: after 2000 ms, if no dismissal animation has started since and the container
        // is still visible, the dialog is closed anyway unless keepAlive was requested.
        new Handler().postDelayed(() -> {
            if (forceCloseWebDialog && rlContainer != null && rlContainer.getVisibility() == View.VISIBLE && !keepAlive) {
                animateWebDialogDismissal();
            }
        }, 2000);
    }

    /**
     * The flags are cleared at once, but the container is hidden, the orientation restored and the
     * event posted only when the slide-out animation ends on the UI thread.
     */
    private void animateWebDialogDismissal() {
        forceCloseWebDialog = false;
        webDialogIsShown = false;

        mActivity.runOnUiThread(() -> {
            try {
                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_out_to_bottom);

                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (rlContainer == null) {
                            return;
                        }
                        rlContainer.setVisibility(View.GONE);
                        // Undoes the orientation lock, if one was set when the dialog was created.
                        if (orientationLocked) {
                            orientationLocked = false;
                            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                        }
                        EventBus.getInstance().post(new OnShowWebDialogEvent(webDialogIsShown));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                });
                animation.setDuration(mActivity.getResources().getInteger(R.integer.dialogwebview_in_out_duration));
                // Recovers the container from the inflated layout when the field is null but the
                // layout still exists.
                if (rlContainer == null && vWebDialog != null) {
                    rlContainer = vWebDialog.findViewById(R.id.rlContainer);
                }
                if (rlContainer != null) {
                    rlContainer.startAnimation(animation);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public boolean isWebDialogIsShown() {
        return webDialogIsShown;
    }

    /**
     * Routes links from the dialog page: tel: opens the dialer, mailto: becomes a send intent,
     * only the exact dialog server URL loads inside the web view, and any other URL goes to a
     * Custom Tab.
     */
    private class DialogWebViewClient extends WebViewClient {
        boolean isRedirected;
        boolean errorFound;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse(url));
                view.getContext().startActivity(intent);

                return true;
            } else if (url.startsWith("mailto:")) {
                MailTo mailTo = MailTo.parse(url);
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                // Recipient lists are split on commas; missing fields become empty arrays or
                // strings, so no extra is null.
                i.putExtra(Intent.EXTRA_EMAIL  , mailTo.getTo() == null ? new String[]{} : mailTo.getTo().split(","));
                i.putExtra(Intent.EXTRA_CC      , mailTo.getCc() == null ? new String[]{} : mailTo.getCc().split(","));
                i.putExtra(Intent.EXTRA_SUBJECT , mailTo.getSubject() == null ? "" : mailTo.getSubject());
                i.putExtra(Intent.EXTRA_TEXT    , mailTo.getBody() == null ? "" : mailTo.getBody());
                view.getContext().startActivity(i);

                return true;
            } else if (url.equals(webDialogServerUrl)) {

                // Returning false lets the web view load this URL itself.
                isRedirected = true;
                return false;
            } else {
                openChromeCustomTab(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            isRedirected = false;
            errorFound = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!isRedirected) {
                //We have another URL so go ahead
                isRedirected = true;
            }

            // Shows the dialog after a load only when no error was reported since onPageStarted
            // and it is not already visible.
            if (!errorFound && !webDialogIsShown) {
                showWebDialog();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Marks the load as failed so onPageFinished does not show the dialog for an error
            // page.
            errorFound = true;
            Log.e("WebDialog", "BaseUrl Error: " + failingUrl + " " + errorCode + " " + description);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // -- Never load a page whose certificate failed validation.
            handler.cancel();
        }
    }

    /**
     * Clears only the root view reference and the shown flag; the container, web view and callback
     * fields stay as they are.
     */
    public void resetWebDialogs() {
        Log.d(TAG, "resetWebDialogs");
        rootView = null;
        webDialogIsShown = false;
    }

    public int getCurrentTappId() {
        return currentTappId;
    }

    /**
     * Switches visibility without animation, without changing webDialogIsShown and without posting
     * an event.
     */
    public void hideShowWebDialog(boolean show) {
        if (rlContainer == null && vWebDialog != null) {
            rlContainer = vWebDialog.findViewById(R.id.rlContainer);
        }

        if (rlContainer == null) {
            return;
        }

        mActivity.runOnUiThread(() -> rlContainer.setVisibility(show ? View.VISIBLE : View.GONE));
    }

    /**
     * While the keyboard is shown, the container's bottom margin becomes the event value so the
     * dialog sits above the keyboard; the old margin is restored when it hides, e.g. 56 becomes
     * 300, then 56 again. Nothing happens when the activity is not in the foreground or the
     * container has no layout params.
     */
    @Subscribe
    public void onKeyboardShown(OnShowKeyboardEvent keyboardEvent) {
        if (keyboardEvent == null || !SlitteApp.isActivityInForground()) {
            return;
        }

        if (rlContainer == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlContainer.getLayoutParams();

        if (layoutParams == null) {
            return;
        }

        if (keyboardEvent.isShowing()) {
            currentBottomMargin = layoutParams.bottomMargin;
            layoutParams.bottomMargin = keyboardEvent.getValue();
            rlContainer.setLayoutParams(layoutParams);
        } else {
            layoutParams.bottomMargin = currentBottomMargin;
            rlContainer.setLayoutParams(layoutParams);
            currentBottomMargin = 0;
        }
    }

    /**
     * Only a visible dialog reacts to back, and it uses the dismissal path without content, so the
     * page's back-button callback can run first.
     */
    @Subscribe
    public void onBackPressed(OnBackPressedEvent backPressedEvent) {
        if (rlContainer == null || rlContainer.getVisibility() != View.VISIBLE) {
            return;
        }

        dismissWebviewDialog(null, false);
    }
}
