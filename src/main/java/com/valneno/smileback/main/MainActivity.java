/*
 * Hosts the app's tab pages in a ViewPager linked to a bottom navigation bar. It also handles call
 * information passed in through intents, shows the update dialog, and exits only on a double Back
 * press. A click on the floating media tool is routed to the video or audio player. currentIndex
 * is shared state: item selection updates it, setSelectedIndex stores it while the screen is not
 * showing, and onResume reapplies it. Unread counts go only to the page at that index.
 */
package com.valneno.smileback.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.base.JDBaseFragment;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.api.ApiException;
import com.valneno.smileback.common.net.api.ApiObserver;
import com.valneno.smileback.common.net.api.ApiResponse;
import com.valneno.smileback.consult.LocationHelper;
import com.valneno.smileback.data.JDDataCourse;
import com.valneno.smileback.data.JDDatabase;
import com.valneno.smileback.launch.LaunchVM;
import com.valneno.smileback.main.media.JDAudioActivity;
import com.valneno.smileback.main.media.video.JDVideoActivity;
import com.valneno.smileback.main.scoket.SocketManager;
import com.valneno.smileback.main.update.UpdateDialog;
import com.valneno.smileback.main.update.Version;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.module.auth.helper.AuthHelper;
import com.valneno.smileback.module.user.UserVM;
import com.valneno.smileback.module.user.model.User2;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.listen.call.CallActivity;
import com.valneno.smileback.user.listen.call.CallResultDelegate;
import com.valneno.smileback.user.listen.model.CallInfo;
import com.open.qskit.im.thirdpush.QSIMThirdPushManager;
import com.open.qskit.media.QSMedia;
import com.open.qskit.media.player.QSMediaItem;
import com.open.qskit.media.view.QSMediaTool;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

@SensorsDataIgnoreTrackAppViewScreen
public class MainActivity extends JDBaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, SocketManager.UnreadDelegate {

    private BottomNavigationViewEx tab;
    private MainAdapter adapter;
    private int currentIndex;
    /**
     * Stops the update dialog from opening again on each onResume; only a dismissed forced-update
     * dialog sets it back to true.
     */
    private boolean mShowUpdateDialog = true;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity Context. The dialog flag
     * true makes checkReceiveCall pass the call to CallResultDelegate.
     */
    public static void startShowCallDialog(Context context, CallInfo callInfo) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_CALL_INFO, callInfo);
        intent.putExtra(EXTRA_DIALOG, true);
        context.startActivity(intent);
    }

    /**
     * Same as startShowCallDialog, but with the dialog flag false, so checkReceiveCall opens
     * CallActivity directly.
     */
    public static void startShowCall(Context context, CallInfo callInfo) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_CALL_INFO, callInfo);
        intent.putExtra(EXTRA_DIALOG, false);
        context.startActivity(intent);
    }

    @Override
    public Integer onCreateViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void onViewCreated(View content) {
        super.onViewCreated(content);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ///处理tabs
        adapter = new MainAdapter(getSupportFragmentManager());
        ViewPager pager = findViewById(R.id.main_pager);
        pager.setPageMargin(10);
        pager.setAdapter(adapter);
        // The first entry matches any unchecked item and the second matches checked ones.
        // ColorStateList uses the first matching entry, so an item gets tab_selected only while it
        // is checked.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        int[] colors = new int[]{
                getResources().getColor(R.color.tab_normal),
                getResources().getColor(R.color.tab_selected)
        };
        ColorStateList list = new ColorStateList(states, colors);
        tab = findViewById(R.id.main_tab);
        tab.setItemTextColor(list);
        tab.setItemIconTintList(list);
        tab.setupWithViewPager(pager, false);
        tab.setItemHorizontalTranslationEnabled(false);
        tab.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        tab.setOnNavigationItemSelectedListener(this);
        String url = getIntent().getStringExtra(KEY_URL);
        // The extra is removed before the page opens, so later reads of the same intent do not
        // open the URL a second time.
        if (!TextUtils.isEmpty(url)) {
            getIntent().removeExtra(KEY_URL);
            WebActivity.showWeb(url, this);
        }
        AppContext.getInstance().isLaunch = true;
        ///登录用户更新用户信息
        updateUserInfo();
        ///检查拨打电话
        checkReceiveCall(getIntent());

        QSIMThirdPushManager.INSTANCE.prepareThirdPushToken();
        requestPermission();

        initMediaTool();
    }

    private void initMediaTool() {
        // Posting to a Handler built on the current thread's looper defers setting the listener
        // until after onViewCreated has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The Kotlin callback must return Unit. With no current item, nothing happens. A
                // course video whose chapter is found in the database opens the video screen, and
                // one whose chapter is not found does nothing. Everything else, such as course
                // audio or non-course items, opens the audio screen as a modal.
                QSMediaTool.Companion.getInstance().setListener(() -> {
                    QSMediaItem item = QSMedia.INSTANCE.getCurrentItem();
                    if (item == null) {
                        return Unit.INSTANCE;
                    }
                    boolean isCourse = JDDataCourse.Companion.isCourse(item);
                    if (isCourse) {
                        String chapterId = item.getTag();
                        boolean isVideo = item.getVideo();
                        if (isVideo) {
                            JDDataCourse realm = JDDataCourse.Companion.getByChapterId(chapterId, JDDatabase.Companion.query());
                            if (realm != null) {
                                JDVideoActivity.Companion.start(MainActivity.this, realm.getId(), chapterId);
                            }
                            return Unit.INSTANCE;
                        }
                    }

                    Intent intent = new Intent(MainActivity.this, JDAudioActivity.class);
                    show(intent, AnimType.MODAL);
                    return Unit.INSTANCE;
                });

            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkReceiveCall(intent);
    }

    private void requestPermission() {
        LocationHelper.requestPermission(this);
    }

    private UserVM vm = new UserVM();

    private void updateUserInfo() {
        if (!AuthHelper.getInstance().isLogin()) {
            return;
        }
        vm.userInfo(new ApiObserver<ApiResponse<User2>>() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(ApiResponse<User2> response) {

            }

            @Override
            protected void onError(ApiException exception) {

            }
        });
    }


    private static final String EXTRA_CALL_INFO = "callInfo";
    private static final String EXTRA_DIALOG = "dialog";

    /**
     * Called from both onViewCreated and onNewIntent. A missing dialog flag defaults to true,
     * which means the delegate path.
     */
    private void checkReceiveCall(Intent intent) {
        if (intent == null) {
            return;
        }
        CallInfo callInfo = (CallInfo) intent.getSerializableExtra(EXTRA_CALL_INFO);
        if (callInfo == null) {
            return;
        }
        boolean dialog = intent.getBooleanExtra(EXTRA_DIALOG, true);
        if (dialog) {
            CallResultDelegate.handle(callInfo);
        } else {
            CallActivity.start(this, false, callInfo);
        }
        // Clears the call info after handling, so the same intent cannot trigger the call again
        // when it is checked a second time.
        intent.putExtra(EXTRA_CALL_INFO, (Serializable) null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Applies an index that setSelectedIndex stored while the activity was not showing.
        if (tab.getCurrentItem() != currentIndex) {
            setSelectedIndex(currentIndex);
        }
        checkVersion();
    }

    /**
     * Runs on every resume. It uses the cached version if there is one; otherwise it fetches the
     * version, and a response without data is ignored.
     */
    private void checkVersion() {
        Version version = AppContext.getInstance().version;
        if (version != null) {
            updateVersion(version);
        } else {
            new LaunchVM().version(new Observer<Response<Version>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Response<Version> response) {
                    if (response.data != null) {
                        updateVersion(response.data);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void updateVersion(Version version) {
        if (version == null) {
            return;
        }
        // The dialog appears for a forced update, or for a new version that allows pop-ups. A new
        // version with pop_ups false shows nothing.
        if (version.version_forceupdate || (version.new_version && version.pop_ups)) {
            if (mShowUpdateDialog) {
                mShowUpdateDialog = false;
                UpdateDialog updateDialog = new UpdateDialog(this);
                updateDialog.setVersion(version, false);
                updateDialog.show();
                // Only a forced update reopens the gate on dismiss, so the forced dialog returns
                // on the next onResume. An optional update is shown once per activity instance.
                if (version.version_forceupdate) {
                    updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mShowUpdateDialog = true;
                        }
                    });
                }
            }
        }
    }

    /**
     * Starts at 0, so the first Back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long backTime;

    @Override
    public void onBack() {
        // A second press within 2000 ms of the last recorded press finishes everything. A later
        // press restarts the window and shows the toast again.
        if (System.currentTimeMillis() - backTime <= 2000) {
            MainVM.getInstance().finishAll();
        } else {
            backTime = System.currentTimeMillis();
            UIUtils.makeToast(this, R.string.home_back);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int index = tab.getMenuItemPosition(item);
        String mine = null;
        // Only positions 0 to 3 have a tracking name; any other position skips the MineTrackHelper
        // call.
        switch (index) {
            case 0:
                mine = "homepage";
                break;
            case 1:
                mine = "consultation";
                break;
            case 2:
                mine = "learns";
                break;
            case 3:
                mine = "mine";
                break;
        }
        if (!TextUtils.isEmpty(mine)) {
            MineTrackHelper.track(this).track(mine);
        }
        // This must run before currentIndex changes, so the arguments cleared are those of the
        // page being left, not the newly selected one.
        Fragment fragment = adapter.getItem(this.currentIndex);
        fragment.setArguments(null);
        currentIndex = index;
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return true;
    }

    /**
     * While showing, an out-of-range index is ignored. While not showing, the index is only
     * stored, and onResume selects it later.
     */
    public void setSelectedIndex(int index) {
        if (isShowing()) {
            if (tab.getItemCount() > index) {
                tab.setCurrentItem(index);
            }
        } else {
            currentIndex = index;
        }
    }

    /**
     * Returns null before onViewCreated has created the adapter, or when currentIndex is outside
     * the adapter's count.
     */
    public Fragment getCurrentFragment() {
        if (adapter == null) {
            return null;
        }
        int mCurrentIndex = this.currentIndex;
        if (mCurrentIndex >= 0 && mCurrentIndex < adapter.getCount()) {
            return adapter.getItem(mCurrentIndex);
        }
        return null;
    }

    @Override
    public void onReceiveUnread(int count) {
        ((JDBaseFragment) adapter.getItem(currentIndex)).onReceiveUnread(count);
    }

    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + getTrackScreenName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = super.getTrackProperties();
        properties.put("$title", "主页");
        String screenName = getTrackScreenName();
        properties.put("$screen_name", screenName);
        properties.put("page_name", screenName);
        return properties;
    }

    public static final String KEY_URL = "url";

    private String getTrackScreenName() {
        return "Main";
    }
}
