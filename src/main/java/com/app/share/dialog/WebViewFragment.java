/*
 * Hosts a WebView that shows in-app H5 pages inside a fragment, wiring its settings, chrome
 * client, page client and a JavaScript bridge in one setup method called from onViewCreated. Pages
 * talk to native code through the "bridge" interface: each call is moved onto the main thread,
 * checked against the current page host and dispatched by a numeric type. Native code answers by
 * calling the page's h5Handler through javascript: URLs when login, logout or music-play events
 * arrive. Every URL passes through loadUrl, which appends plat, token, sh and playId query
 * parameters and stores the result in the WebViewParams saved in instance state. Pay-scheme links
 * leave for external apps and return through onActivityResult, while fullscreen video swaps the
 * WebView for a container and rotates to landscape.
 */
package com.app.share.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.app.MyApplication;
import com.app.core.imagepicker.ui.ImagePickerDialogFragment;
import com.app.event.LogoutEvent;
import com.app.event.LoginEvent;
import com.app.base.BaseActivity;
import com.app.base.BaseFragment;
import com.app.e.e.image.Track;
import com.app.manager.MusicServiceHolder;
import com.app.manager.UserSession;
import com.app.model.JsAndroid;
import com.app.model.Music;
import com.app.module.common.activity.WebViewActivity.WebViewParams;
import com.app.module.common.activity.WebViewInnerActivity;
import com.app.module.common.activity.WebViewStatusActivity;
import com.app.module.common.service.MusicPlayService;
import com.app.module.lesson.activity.LessonSectionDetailActivity;
import com.app.module.login.activity.LoginPasswordActivity;
import com.app.module.login.activity.LoginVerifycodeActivity;
import com.app.module.main.activity.MainActivity;
import com.app.module.mine.activity.MineHomepageActivity;
import com.app.module.music.activity.MusicMvPlayerActivity;
import com.app.module.music.activity.MusicPlayerActivity;
import com.app.ui.util.ToastUtil;
import com.google.gson.Gson;
import com.jaltato.customview.titlebar.TitleBar;
import com.zj.startuan.R;

import app.databinding.WebPageBinding;
import lib.common.event.ServiceCallbacks;
import app.common.log.Logger;
import app.image.ImageLoader;
import lib.net.request.ApiRequest;
import app.utils.DensityUtil;
import app.utils.FileUtils;

import java.io.File;
import java.util.List;

public class WebViewFragment extends BaseFragment<WebPageBinding> implements ApiRequest.LoadCallback, ServiceCallbacks.PlayerLifecycle {

    /**
     * Built once when the class loads, from the application's files directory; it is only logged,
     * since the WebView below runs with LOAD_NO_CACHE.
     */
    public static final String cacheDir = MyApplication.getInstance().getFilesDir().getAbsolutePath()
            + File.separator + "webviewcache";
    /**
     * Created on the thread that constructs the fragment, which is the main thread; JsBridge uses
     * it to move JavaScript calls from the background thread they arrive on onto the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Read in onCreate from arguments or saved state and written back in onSaveInstanceState;
     * loadUrl replaces its URL with the parameter-appended one, so a restored fragment keeps the
     * last loaded address.
     */
    private WebViewParams args;
    /**
     * Matched by substring in onPageStarted to set inCourseSection for each navigation.
     */
    private String[] courseUrlKeywords = {"pages/course/section?"};
    /**
     * URLs containing any of these keep their query untouched in appendCommonParams and, in
     * shouldOverrideUrlLoading, open in a separate inner activity.
     */
    private String[] commonSkipKeywords = {"boosoo_recharge_page", "mapi.alipay.com"};
    /**
     * A URL containing one of these paths gets the current track's id as playId in
     * appendCommonParams.
     */
    private String[] playIdUrlKeywords = {"pages/album/detail", "pages/music/list", "pages/signer/detail"};
    /**
     * Set in onShowCustomView and invoked in onHideCustomView so the WebView learns the fullscreen
     * view was dismissed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Previous page title, used by onReceivedTitle to tell a recovery from the error page.
     */
    private String lastTitle;
    private boolean clearHistoryOnFinish;
    private boolean inCourseSection;
    /**
     * Last snapped reading from the orientation listener, in degrees.
     */
    private int lastOrientation = 0;
    /**
     * Toggled by onPause and onResume; the audio focus listener re-requests focus only while this
     * is true.
     */
    private boolean paused;
    private AudioManager audioManager;

    /**
     * Returns null when the hosting activity does not implement WebViewHost, and
     * updateNavVisibility then does nothing.
     */
    private ViewGroup getCustomViewContainer() {
        FragmentActivity activity = getActivity();
        if (activity instanceof WebViewHost) {
            return ((WebViewHost) activity).getCustomViewContainer();
        }
        return null;
    }

    /**
     * Same host lookup as above; the fullscreen callbacks use the result directly, so they expect
     * a WebViewHost activity.
     */
    private TitleBar getTitleBar() {
        FragmentActivity activity = getActivity();
        if (activity instanceof WebViewHost) {
            return ((WebViewHost) activity).getTitleBar();
        }
        return null;
    }

    /**
     * Exposed to page JavaScript as "bridge" by addJavascriptInterface below; a page sends one
     * JSON message per call to handler, and the message's numeric type picks the native action.
     */
    public class JsBridge {
        final WebViewFragment fragment = WebViewFragment.this;

        /**
         * Runs on a WebView background thread, so all work is posted to the main handler. The host
         * check uses the page URL at the moment the post runs, and any parse failure, missing
         * params or launch error lands in the catch and is logged instead of crashing.
         */
        @JavascriptInterface
        public void handler(final String data) {
            Logger.instance.json(data);
            handler.post(() -> {
                try {
                    // Messages are dropped unless the page now showing resolves to a host that
                    // isTrustedUrl accepts.
                    if (!isTrustedUrl(binding.webView.getUrl())) {
                        return;
                    }
                    Gson gson = new Gson();
                    JsAndroid jsAndroid = gson.fromJson(data, JsAndroid.class);
                    //获取数据的类型
                    JsAndroid.Params params = jsAndroid.getParams();
                    // Types handled: 0 opens a native screen by path, 1 fetches share info, 2 goes
                    // back, 3 sets the status-bar style, 4 opens a URL in a new web activity, 7
                    // requests a music list, 8 opens a URL with title and status bar; any other
                    // value does nothing.
                    int type = jsAndroid.getType();
                    //判断类型调用本地方法执行对应的操作
                    if (type == 0) {
                        // A path that matches none of the branches below is ignored.
                        String path = params.getPath();
                        if ("/pages/services/display".equals(path)) {
                            MineHomepageActivity.HomepageParam param = new MineHomepageActivity.HomepageParam();
                            param.withUserId(params.getId());
                            MineHomepageActivity.start(getActivity(), param);
                        } else if ("/pages/login/pwd".equals(path)) {
                            LoginPasswordActivity.PasswordParam passwordParam = new LoginPasswordActivity.PasswordParam();
                            passwordParam.setMode(1);
                            LoginPasswordActivity.start(getActivity(), passwordParam);
                        } else if ("/pages/login/code".equals(path)) {
                            LoginVerifycodeActivity.VerifycodeParams verifycodeParams = new LoginVerifycodeActivity.VerifycodeParams();
                            verifycodeParams.setSource(1);
                            LoginVerifycodeActivity.start(getActivity(), verifycodeParams);
                        } else if ("/pages/video/view".equals(path)) {
                            MusicMvPlayerActivity.MusicMvPlayerParams param = new MusicMvPlayerActivity.MusicMvPlayerParams();
                            param.setVideoUrl(jsAndroid.getParams().getId());
                            param.setAutoPlay(true);
                            MusicMvPlayerActivity.start(getActivity(), param);
                        } else if ("/pages/activity/index".equals(path)) {
                            MainActivity.start(getActivity(), 2);
                        } else if ("/pages/course/section".equals(path)) {
                            LessonSectionDetailActivity.SectionParam sectionParam = new LessonSectionDetailActivity.SectionParam();
                            sectionParam.setSectionId(params.getId());
                            LessonSectionDetailActivity.start(getActivity(), sectionParam);
                        } else if ("/pages/music/player".equals(path)) {
                            MusicPlayerActivity.start(getActivity(), jsAndroid.getParams().getId());
                        } else if ("/pages/guitar-match/works".equals(path)) {
                            //参赛作品
                            account.getVideoApi().requestPagedFiltered("6", jsAndroid.getParams().getId(),
                                    1, 100, new VideoListCallback(this));
                        }
                    } else if (jsAndroid.getType() == 1) {
                        // Loading is shown before the asynchronous share-info request, whose
                        // result goes to ShareCallback.
                        showLoading("");
                        account.getSystemApi().getShareInfo(params.getShareid(), params.getData(),
                                new ShareCallback(this));
                    } else if (jsAndroid.getType() == 3) {
                        // Passes the negation of the page's isWhite flag, so a page asking for
                        // white passes false.
                        com.jaltato.bar.b.a(getActivity().getWindow(), !params.isWhite());
                    } else if (jsAndroid.getType() == 2) {
                        goBack();
                    } else if (jsAndroid.getType() == 4) {
                        // Comment and edit pages open in WebViewStatusActivity, everything else in
                        // WebViewInnerActivity; both receive only the URL.
                        if (isCommentOrEditPage(params.getUrl())) {
                            WebViewParams param = new WebViewParams();
                            param.setUrl(params.getUrl());
                            WebViewStatusActivity.launch(getActivity(), param);
                        } else {
                            WebViewParams param = new WebViewParams();
                            param.setUrl(params.getUrl());
                            WebViewInnerActivity.launch(getActivity(), param);
                        }
                    } else if (jsAndroid.getType() == 7) {
                        // The params' own type string picks the request: "album" passes the id as
                        // the third argument, "signer" as the fourth; any other value sends
                        // nothing.
                        if ("album".equals(jsAndroid.getParams().getType())) {
                            account.getMusicApi().getMusicList("5",
                                    "", jsAndroid.getParams().getId(), "",
                                    1, 100, new BuyedMusicCallback(this));
                        } else if ("signer".equals(jsAndroid.getParams().getType())) {
                            account.getMusicApi().getMusicList("6",
                                    "", "", jsAndroid.getParams().getId(),
                                    1, 100, new BuyedMusicRetryCallback(this));
                        }
                    } else if (jsAndroid.getType() == 8) {
                        // Unlike type 4, this always uses WebViewStatusActivity and asks for
                        // URL_NEED_TITLE_AND_STATUS.
                        String url = jsAndroid.getParams().getUrl();
                        WebViewParams param = new WebViewParams();
                        param.setUrl(url);
                        param.setTitleMode(UrlType.URL_NEED_TITLE_AND_STATUS);
                        WebViewStatusActivity.launch(requireActivity(), param);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.instance.exception(e);
                }
            });
        }
    }

    /**
     * Configures the WebView once per view, from onViewCreated: settings, chrome client, page
     * client, long-press image saving and the JavaScript bridge, then performs the first load. It
     * reads binding and args, so it must run after onCreate and after the view is bound.
     */
    protected void removeAllChildFragments() {
        final WebView webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //缓存
        String cacheDirPath = cacheDir;
        Logger.instance.info("webview cache path %s", cacheDirPath);
        // LOAD_NO_CACHE always fetches from the network, so cacheDirPath above only feeds the log
        // line.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存：
        // Before KitKat images start disabled and onPageFinished turns them on, letting text
        // render first; from KitKat on they load immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // 支持https和http混合
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load HTTP sub-resources from Lollipop on; older versions have no
            // such setting.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
                Logger.instance.info("onHideCustomView");
                // Rotates back to portrait and leaves immersive mode; the title bar returns unless
                // the page was opened with URL_WITHOUT_TITLE.
                setFullScreen(true);
                getTitleBar().setVisibility(args.getTitleMode() == UrlType.URL_WITHOUT_TITLE ? View.GONE : View.VISIBLE);
                if (null != customViewCallback) {
                    customViewCallback.onCustomViewHidden();
                }
                binding.webView.setVisibility(View.VISIBLE);
                // Emptying and hiding the container undoes onShowCustomView step for step.
                binding.container.removeAllViews();
                binding.container.setVisibility(View.GONE);
                super.onHideCustomView();
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                Logger.instance.debug("%s %d", view.getUrl(), progress);
                // At 100 the bar hides and the back control is refreshed, since history may have
                // changed; below that the bar shows the value, e.g. 40 fills it to 40.
                if (progress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                    updateNavVisibility(view.getUrl());
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Logger.instance.info("webivew title %s", title);
                // A title equal to the can-not-open string marks a failed load and shows the error
                // view. When a different title follows that error title, the view hides after 1500
                // ms; between two ordinary titles it hides at once.
                String canNotOpenWebsite = getStringRes(R.string.can_not_open_website);
                if (canNotOpenWebsite.equals(title)) {
                    binding.errorView.setVisibility(View.VISIBLE);
                } else {
                    if (canNotOpenWebsite.equals(lastTitle)) {
                        binding.errorView.postDelayed(() -> binding.errorView.setVisibility(View.GONE), 1500);
                    } else {
                        binding.errorView.setVisibility(View.GONE);
                    }
                }
                // Stored after the comparison so the next title is compared with this one.
                lastTitle = title;
                FragmentActivity activity = getActivity();
                if (activity instanceof WebViewHost) {
                    ((WebViewHost) activity).onTitleReceived(view, title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Logger.instance.info("onShowCustomView");
                // false selects landscape plus immersive mode in setFullScreen; the WebView hides
                // and the player's view sits in the container until onHideCustomView.
                setFullScreen(false);
                getTitleBar().setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
                binding.container.setVisibility(View.VISIBLE);
                binding.container.addView(view);
                // Kept so onHideCustomView can tell the WebView the view is gone.
                customViewCallback = callback;
                super.onShowCustomView(view, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Accept types are only logged; the picker below opens the same way for every
                // request.
                if (null != fileChooserParams) {
                    Logger.instance.info("FileChooserParams title:%s", fileChooserParams.getTitle());
                    for (String acceptType : fileChooserParams.getAcceptTypes()) {
                        Logger.instance.info("accept mimeType:%s", acceptType);
                    }
                }
                // Arguments are fixed; the choice comes back through the listener set below.
                ImagePickerDialogFragment picker = ImagePickerDialogFragment
                        .newInstance(1, false, -1,
                                -1, -1, -1,
                                false,
                                2097152,
                                null);
                picker.setResultListener(new ImagePickerDialogFragment.CancelListener() {
                    @Override
                    public void onImagesSelected(List<Track> images) {
                        int count = (images == null) ? 0 : images.size();
                        if (count > 0) {
                            Uri[] uris = new Uri[count];
                            for (int i = 0; i < count; i++) {
                                Track track = images.get(i);
                                uris[i] = Uri.fromFile(new File(track.getTrackId()));
                            }
                            filePathCallback.onReceiveValue(uris);
                        }
                    }

                    @Override
                    public void onCancelled() {
                        // Passing null tells the WebView the choice was cancelled, so the page can
                        // open the chooser again.
                        filePathCallback.onReceiveValue(null);
                    }
                });
                picker.show(getChildFragmentManager(), "picker");
                // Returning true claims the request, so the WebView waits for filePathCallback
                // instead of showing its own chooser.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                Logger.instance.debug("%s", url);
                // Turns image loading back on for the pre-KitKat case where setup disabled it.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                updateNavVisibility(url);
                // One-shot: the flag resets before clearing, so only the first page finished after
                // it was set wipes back history.
                if (clearHistoryOnFinish) {
                    clearHistoryOnFinish = false;
                    binding.webView.clearHistory();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Logger.instance.debug("%s", url);
                // Reset at each navigation start, so the flag reflects only the page now loading.
                inCourseSection = false;
                for (String courseUrlKeyword : courseUrlKeywords) {
                    if (url.contains(courseUrlKeyword)) {
                        inCourseSection = true;
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects the page on any certificate error, and the page then fails to
                // load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.instance.info("url:%s", url);
                // Pay-scheme URLs go to an external app through ACTION_VIEW; request code 1 here
                // and 2 below are the codes onActivityResult checks.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivityForResult(intent, 1);
                        FragmentActivity activity = getActivity();
                        if (activity instanceof WebViewHost) {
                            ((WebViewHost) activity).onTitleReceived(view, getStringRes(R.string.wechat_pay));
                        }
                        return true;
                    } catch (ActivityNotFoundException e) {
                        // When no app handles the scheme, the toast shows, the WebView steps back,
                        // and control falls through to the default handling at the end.
                        ToastUtil.showFailedToast(getStringRes(R.string.please_install_newest_wechat));
                        view.goBack();
                    }
                } else if (url.startsWith("alipays://")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivityForResult(intent, 2);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showFailedToast(getStringRes(R.string.please_install_newest_alipay));
                        view.goBack();
                    }
                } else if (url.contains("boosoo_recharge_page")) {
                    WebViewParams param = new WebViewParams();
                    param.setUrl(url);
                    WebViewInnerActivity.launch(getActivity(), param);
                    return true;
                } else if (url.contains("mapi.alipay.com")) {
                    WebViewParams param = new WebViewParams();
                    param.setUrl(url);
                    WebViewInnerActivity.launch(getActivity(), param);
                    return true;
                }
                // The default returns false, letting this WebView load the URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only image hit types start a save; any other long press returns false so the
                // WebView's default handling continues.
                WebView.HitTestResult result = webView.getHitTestResult();
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String imgUrl = result.getExtra();
                    Logger.instance.info("pic:%s", imgUrl);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        ToastUtil.showToast(getStringRes(R.string.saving_image));
                        ImageLoader.fetchBitmap(imgUrl, 0, 0,
                                new ImageLoader.ImageLoadCallback() {
                                    @Override
                                    public void onSuccess(String s, Bitmap bitmap) {
                                        String pageUrl = webView.getUrl();
                                        // The file name uses the page URL's "id" query value when
                                        // the page is http(s), otherwise the current time in
                                        // milliseconds; a page ending in ?id=42 saves
                                        // "42_zhegnshu.jpg".
                                        String subfix = null;
                                        if (pageUrl.startsWith("http")) {
                                            Uri uri = Uri.parse(pageUrl);
                                            subfix = uri.getQueryParameter("id");
                                        }
                                        if (TextUtils.isEmpty(subfix)) {
                                            subfix = String.valueOf(System.currentTimeMillis());
                                        }
                                        // The success toast appears only when saveBitmapToGallery
                                        // reports true; a false result shows nothing.
                                        if (FileUtils.saveBitmapToGallery(getActivity(), bitmap,
                                                getString(R.string.app_name),
                                                subfix + "_zhegnshu.jpg",
                                                FileUtils.getMimeType("jpg"),
                                                Bitmap.CompressFormat.JPEG))
                                            ToastUtil.showSuccessToast(getStringRes(R.string.alreay_saved_to_gallery));
                                    }

                                    @Override
                                    public void onFailure(String s) {
                                        // Fetch failures are only logged; the saving toast already
                                        // shown stays as it was.
                                        Logger.instance.error("get bitmap failed url:%s", imgUrl);
                                    }
                                });
                        return true;
                    }
                }
                return false;
            }
        });

        // Pages reach JsBridge as window.bridge, e.g. bridge.handler('{"type":2}') from a trusted
        // host goes back.
        webView.addJavascriptInterface(new JsBridge(), "bridge");

        // URL_TOUTIAO pages load only when logged in; otherwise onData loads them on the next
        // LoginEvent, because getUrl is still null then.
        if (args.getTitleMode() == UrlType.URL_TOUTIAO) {
            if (settings.isLoggedIn()) {
                loadUrl(args.getUrl());
            }
        } else {
            loadUrl(args.getUrl());
        }
        Logger.instance.info(args.getUrl());
    }

    /**
     * Looks for either of two in-app H5 host names as substrings; isTrustedUrl passes only the
     * host, so "h5.example.com" counts as internal.
     */
    public static boolean isExternalHost(String url) {
        if (url.contains("h5-dev.example") || url.contains("h5.example")) {
            return false;
        }

        return true;
    }

    /**
     * A URL passes when its parsed host is non-null and is either one of the in-app H5 hosts or
     * exactly the host of ApiRequest's base URL; null, relative or host-less strings fail.
     */
    private static boolean isTrustedUrl(String url) {
        String host = (url == null) ? null : Uri.parse(url).getHost();
        return host != null && (!isExternalHost(host) || host.equals(Uri.parse(ApiRequest.getBaseUrl()).getHost()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is destroyed along with the view, and event delivery stops by unregistering
        // from dataHelper.
        binding.webView.destroy();

        dataHelper.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // paused is read by audioFocusListener; WebView.onPause and onResume pause and resume the
        // page along with the fragment.
        paused = true;
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        binding.webView.onResume();
    }

    /**
     * Back-press helper: returns false after stepping the WebView back one history entry, meaning
     * the press was used; returns true when there is no binding or no history, so the caller
     * handles back itself.
     */
    public boolean getLogTag() {
        if (binding == null) {
            return true;
        }
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return false;
        }
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
    }

    /**
     * Every native-to-page message goes through the page's global h5Handler function.
     */
    private void callJsHandler(String msg) {
        callJsFunction("h5Handler", msg);
    }

    /**
     * The url argument is not read; the host's container shows only while the WebView has back
     * history.
     */
    private void updateNavVisibility(String url) {
        ViewGroup rightContainer = getCustomViewContainer();
        if (rightContainer != null) {
            if (binding.webView.canGoBack()) {
                rightContainer.setVisibility(View.VISIBLE);
            } else {
                rightContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Params are stored under "key", the same key onCreate and onSaveInstanceState use.
     */
    public static WebViewFragment newInstance(WebViewParams params) {
        final Bundle args = new Bundle();
        args.putSerializable("key", params);
        final WebViewFragment f = new WebViewFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Title and loading mode carried in WebViewParams: URL_WITHOUT_TITLE keeps the title bar
     * hidden after fullscreen, URL_TOUTIAO waits for login before loading, and
     * URL_NEED_TITLE_AND_STATUS is what bridge type 8 requests.
     */
    public enum UrlType {
        DEFAULT,
        URL_WITHOUT_TITLE,//不设置标题
        URL_TOUTIAO,//头条详情
        URL_NEED_TITLE_AND_STATUS,
    }

    public static String wrapHtmlDefault(String url) {
        return wrapHtml(url, "36px");
    }

    /**
     * The argument is HTML body content despite its name. Any string containing "html" is returned
     * unchanged as a full document; otherwise it is wrapped with a viewport meta tag, full-width
     * images and the given font size for span and div, so wrapHtml("<p>hi</p>", "36px") gives a
     * page whose body is <p>hi</p> at 36px.
     */
    public static String wrapHtml(String url, String fontSize) {
        if (url.contains("html")) {
            return url;
        }
        StringBuilder content = new StringBuilder();
        content.append("<html><head>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">")
                .append("</meta>")
                .append("<style>img{max-width: 100%; width:100%; height: auto;} span{font-size:")
                .append(fontSize)
                .append(";} div{font-size:")
                .append(fontSize)
                .append(";}</style>")
                .append("</head><body style=\"word-wrap:break-word;\">")
                .append(url)
                .append("</body></html>");
        return content.toString();
    }

    /**
     * Substring match against three comment and edit paths; the result picks WebViewStatusActivity
     * for bridge type 4.
     */
    public static boolean isCommentOrEditPage(String url) {
        String[] commeontPageUrlKeywords = {"pages/mycenter/edit", "/pages/course/comment", "/pages/music/comment"};
        for (String keyword : commeontPageUrlKeywords) {
            if (url.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Outside WebViewStatusActivity the progress bar is pushed down by the status bar height,
        // set on its existing layout params before setup and the first load.
        if (!(getActivity() instanceof WebViewStatusActivity)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding
                    .progressBar.getLayoutParams();
            layoutParams.topMargin = DensityUtil.getStatusBarHeight(getActivity());
        }
        // Setup and the first load happen here, once the binding exists.
        removeAllChildFragments();
        // Snaps readings within 10 degrees of 0, 90, 180 or 270 to that value and keeps others as
        // read: 355 becomes 0, 85 becomes 90, 45 stays 45; the result goes to lastOrientation.
        OrientationEventListener orientationListener = new OrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {
                if (i == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (i > 350 || i < 10) {
                    if (inCourseSection && lastOrientation == 90) {
                        i = 0;
                    }
                    i = 0;
                } else if (i > 80 && i < 100) {
                    i = 90;
                } else if (i > 170 && i < 190) {
                    i = 180;
                } else if (i > 260 && i < 280) {
                    i = 270;
                }
                lastOrientation = i;
                Logger.instance.debug("Orientation changed to " + i);
            }
        };
        // Login, logout and music-play events reach onData from here until onDestroyView
        // unregisters.
        dataHelper.register(this, LoginEvent.class);
        dataHelper.register(this, LogoutEvent.class);
        dataHelper.register(this, MusicPlayService.PlayMusicEvent.class);
    }

    // Portrait leaves the immersive mode, landscape enters it.
    private void setFullScreen(boolean portrait) {
        // Acts only when the current configuration differs from the target, so repeated calls do
        // nothing; the return to portrait also lets a BaseActivity restore its status bar after
        // the immersive flags are cleared.
        int orientation = getResources().getConfiguration().orientation;
        if (portrait) {
            if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                exitImmersive();
                FragmentActivity activity = getActivity();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).setupStatusBar();
                }
            }
        } else if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            enterImmersive();
        }
    }

    private void enterImmersive() {
        final View decorView = getActivity().getWindow().getDecorView();
        // Flags are OR-ed onto the current visibility so unrelated bits survive; sticky immersive
        // lets the bars reappear briefly on a swipe and hide again.
        int uiOptions = decorView.getSystemUiVisibility();
        int newUiOptions = uiOptions;
        newUiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;

        newUiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        newUiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        newUiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(newUiOptions);
    }

    private void exitImmersive() {
        final View decorView = getActivity().getWindow().getDecorView();
        // Clears only the four flags enterImmersive sets, leaving any other visibility bits as
        // they were.
        int uiOptions = decorView.getSystemUiVisibility();
        int newUiOptions = uiOptions;
        newUiOptions &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;

        newUiOptions &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        newUiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        newUiOptions &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(newUiOptions);
    }

    @Override
    public void onData(Object dataHolder) {
        // Both events push the current token to the page as a type 0 message. Before that, a
        // fragment with no loaded page loads its start URL on login, and one showing an activity
        // apply page with history steps back.
        if (dataHolder instanceof LoginEvent || dataHolder instanceof LogoutEvent) {
            String currentUrl = binding.webView.getUrl();
            if (currentUrl == null) {
                if (dataHolder instanceof LoginEvent) {
                    loadUrl(args.getUrl());
                }
            } else if (currentUrl.contains("pages/activity/apply") &&
                    binding.webView.canGoBack()) {
                binding.webView.goBack();
            }
            JsAndroid jsAndroid = new JsAndroid();
            jsAndroid.setType(0);
            jsAndroid.setParams(new JsAndroid.Params().setToken(settings.getToken()));
            String msg = new Gson().toJson(jsAndroid);
            callJsHandler(msg);
        } else if (dataHolder instanceof MusicPlayService.PlayMusicEvent) {
            // A play event sends the music id to the page as a type 3 message.
            Music music = ((MusicPlayService.PlayMusicEvent) dataHolder).getAction();
            JsAndroid jsAndroid = new JsAndroid();
            jsAndroid.setType(3);
            jsAndroid.setParams(new JsAndroid.Params().setId(music.getId()));
            String msg = new Gson().toJson(jsAndroid);
            callJsHandler(msg);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves args, whose URL loadUrl has already expanded, so onCreate restores the last loaded
        // address.
        outState.putSerializable("key", args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.instance.info("requestCode[%d], resultCode[%d]", requestCode, resultCode);
        // Request codes 1 and 2 come from the pay schemes in shouldOverrideUrlLoading; success and
        // cancel are handled alike, stepping the WebView back if it can and otherwise calling
        // goBack. Other result codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Logger.instance.info("wechat pay result ok!");
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    goBack();
                }
            } else if (requestCode == 2) {
                Logger.instance.info("ali pay result ok!");
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    goBack();
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 1) {
                Logger.instance.info("wechat pay result cancelled!");
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    goBack();
                }
            } else if (requestCode == 2) {
                Logger.instance.info("ali pay result cancelled!");
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    goBack();
                }
            }
        }
    }

    /**
     * Builds a javascript: URL and loads it into the page; an empty arg calls func(), otherwise
     * the arg is inlined in single quotes, so ("h5Handler", "x") gives javascript:h5Handler('x').
     */
    private void callJsFunction(String func, String arg) {
        String javascriptUrl;
        if (TextUtils.isEmpty(arg)) {
            javascriptUrl = String.format("javascript:%s()", func);
        } else {
            javascriptUrl = String.format("javascript:%s('%s')", func, arg);
        }
        Logger.instance.info("调用js函数:%s", javascriptUrl);
        binding.webView.loadUrl(javascriptUrl);
    }

    @Override
    public void onEventData(ApiRequest request, Object result) {
        // Finishes every request that reports data; the result itself is not read here.
        request.finish();
    }

    @Override
    public void onFilterSelected(ApiRequest request) {

    }

    @Override
    public void onEventError(ApiRequest request, int errcode, String errmsg) {

    }

    public String appendCommonParams(String url) {
        boolean noNeedCommon = false;
        for (String keyword: commonSkipKeywords) {
            if (url.contains(keyword)) {
                noNeedCommon = true;
                break;
            }
        }
        Logger.instance.info("noNeedCommon:%b", noNeedCommon);
        // Skipped for empty strings and for commonSkipKeywords URLs; plat opens the query with "?"
        // when there is none, or is joined with "&" when missing.
        if (!TextUtils.isEmpty(url) && !noNeedCommon) {
            StringBuilder sb = new StringBuilder();
            if (!url.contains("?")) {
                sb.append("?");
                sb.append("plat=1");
            } else {
                if (!url.contains("plat=")) {
                    sb.append("&");
                    sb.append("plat=1");
                }
            }
            final String token = UserSession.getInstance().getToken();
            // The token goes only to hosts that isTrustedUrl accepts, and only when the URL has
            // none yet.
            if (!TextUtils.isEmpty(token) && !url.contains("token=") && isTrustedUrl(url)) {
                sb.append("&token=");
                sb.append(token);
            }
            // sh is 0 inside WebViewStatusActivity, otherwise the status-bar offset from
            // DensityUtil.
            int sh = (getActivity() instanceof WebViewStatusActivity) ? 0 : DensityUtil.getStatusBarOffset(MyApplication.getInstance());
            if (!url.contains("sh=")) {
                sb.append("&sh=");
                sb.append(sh);
            }
            url += sb.toString();
        }
        boolean needPlayId = false;
        for (String keyword: playIdUrlKeywords) {
            if (url.contains(keyword)) {
                needPlayId = true;
                break;
            }
        }
        Logger.instance.info("needPlayId:%b", needPlayId);
        if (!TextUtils.isEmpty(url) && needPlayId) {
            if (!url.contains("?")) {
                url += "?";
            }
            if (!url.contains("playId=")) {
                // playId comes from the music service's current track; with no service, no track
                // or an empty id, nothing is appended.
                MusicPlayService musicService = (MusicPlayService) MusicServiceHolder.getInstance().getService().getValue();
                String playId = "";
                Music music = null;
                if (musicService != null && (music = (Music) musicService.getMusicLiveData().getValue()) != null) {
                    playId = music.getId();
                }
                if (!TextUtils.isEmpty(playId)) {
                    url += "&playId=" + playId;
                }
            }
        }
        return url;
    }

    /**
     * Ignored before the view exists or for anything URLUtil.isNetworkUrl rejects, which includes
     * null and non-http(s) schemes; otherwise the current load stops and the URL is expanded and
     * recorded in args before loading.
     */
    public void loadUrl(String url) {
        if (binding == null || !URLUtil.isNetworkUrl(url)) {
            return;
        }
        binding.webView.stopLoading();
        url = appendCommonParams(url);
        args.setUrl(url);
        binding.webView.loadUrl(args.getUrl());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments, so a recreated fragment resumes with the URL written by
        // onSaveInstanceState.
        final Bundle args = (savedInstanceState == null) ? getArguments() : savedInstanceState;
        this.args = (WebViewParams) args.getSerializable("key");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.webview_fragment;
    }

    /**
     * Contract a hosting activity implements to give the fragment its title bar and side container
     * and to receive page titles; hosts without it get no title updates.
     */
    public interface WebViewHost {
        ViewGroup getCustomViewContainer();
        TitleBar getTitleBar();
        void onTitleReceived(WebView webView, String title);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // audioManager is set only from here on, so requestAudioFocus needs onActivityCreated to
        // have run.
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    }

    @Deprecated
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Logger.instance.info("focusChange: " + focusChange);
            if (paused && focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // 失去了焦点，切换回后台后，重新拉起
                requestAudioFocus();
            }
        }
    };

    @Deprecated
    private void requestAudioFocus() {
        // Requests lasting focus on the music stream; only a grant is logged, and a refusal is not
        // retried here.
        final int result = audioManager
                .requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.instance.info("audio focus been granted");
        }
    }

}
