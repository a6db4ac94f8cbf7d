/*
 * Shows a list of menu entries for an Item passed in the launching intent. In login mode, which is
 * the default, each onResume fetches the menu through MenuVM and replaces the adapter data.
 * Otherwise it shows the Item list passed in the intent and makes no request. Row clicks go to
 * MenuAdapter.handleItem and are tracked by title. A logout footer appears only for settings menus
 * in login mode; confirming it calls MenuVM.logout, and a response without errors clears the
 * current user and closes the screen. Tracking names and properties depend on whether a current
 * user exists when they are read.
 */
package com.valneno.smileback.user.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.menu.model.Item;
import com.valneno.smileback.user.menu.model.MenuItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuActivity extends JDBaseActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Intent extra keys; when KEY_LOGIN is absent, onViewCreated falls back to true.
     */
    public static final String KEY_LOGIN = "login";
    public static final String KEY_ITEM = "item";
    public static final String KEY_ITEMS = "items";

    private MenuAdapter<MenuItem> adapter = new MenuAdapter<>();
    private MenuVM vm = new MenuVM();

    /**
     * Becomes true after the first successful load, so later onResume refreshes update the list
     * without showing the loading dialog again.
     */
    private boolean mSuccess;
    private boolean mLogin = true;

    /**
     * Sends no login or items extras, so the screen runs in login mode, fetches from the network,
     * and vm.addItems stays null.
     */
    public static void start(JDBaseActivity activity, Item item) {
        Intent intent = new Intent(activity, MenuActivity.class);
        intent.putExtra(KEY_ITEM, item);
        activity.show(intent);
    }

    /**
     * When login is false, items is shown as the whole list and must be non-null, because
     * onViewCreated reads its size.
     */
    public static void start(JDBaseActivity activity, Item item, ArrayList<Item> items, boolean login) {
        Intent intent = new Intent(activity, MenuActivity.class);
        intent.putExtra(KEY_LOGIN, login);
        intent.putExtra(KEY_ITEM, item);
        intent.putParcelableArrayListExtra(KEY_ITEMS, items);
        activity.show(intent);
    }

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.activity_menu;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        Intent intent = getIntent();
        mLogin = intent.getBooleanExtra(KEY_LOGIN, true);
        // The item extra is required: its title is read right away, and its json field picks the
        // request path in MenuVM.
        vm.item = intent.getParcelableExtra(KEY_ITEM);
        ArrayList<Item> items = intent.getParcelableArrayListExtra(KEY_ITEMS);
        // In login mode these entries are appended after the fetched menu instead of shown alone.
        vm.addItems = items;

        setTitle(vm.item.title);

        // The header view shifts adapter positions, which MenuAdapter.convert subtracts when it
        // decides whether to draw a row's divider.
        adapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.line_horizontal, null));
        adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.line_horizontal, null));

        // The logout footer is added after the bottom line, so it is drawn below that line.
        if (mLogin && vm.item.json != null && vm.item.json.contains("page_mes=settings")) {
            View footer = LayoutInflater.from(this).inflate(R.layout.menu_footer, null);
            footer.findViewById(R.id.menu_logout).setOnClickListener(this);
            adapter.addFooterView(footer);
        }

        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.menu_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);

        // Offline mode wraps each passed Item once here; onResume skips the fetch, so this list is
        // never refreshed.
        if (!mLogin) {
            List<MenuItem> list = new ArrayList<>();
            int count = items.size();
            for (int i = 0; i < count; i++) {
                list.add(new MenuItem(items.get(i)));
            }
            adapter.setNewData(list);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu is fetched again on every resume, so returning from a screen opened from this
        // menu reloads the list.
        if (mLogin) {
            vm.menu(new Observer<List<MenuItem>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (!mSuccess) {
                        showLoadingDialog();
                    }
                }

                @Override
                public void onNext(List<MenuItem> items) {
                    // Each emission replaces the whole adapter data rather than merging with it.
                    mSuccess = true;
                    hideLoadingDialog();
                    adapter.setNewData(items);
                }

                @Override
                public void onError(Throwable e) {
                    // mSuccess is left unchanged, so after a failure before any success the next
                    // resume shows the loading dialog again.
                    hideLoadingDialog();
                    UIUtils.makeToast(MenuActivity.this, ResponseError.errorCloud(e).detail);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Entries with no Item are ignored, so nothing is opened or tracked for them.
        MenuItem menuItem = this.adapter.getData().get(position);
        Item item = menuItem.item;
        if (item == null) {
            return;
        }
        MenuAdapter.handleItem(item, this);
        trackMenu(item.title);
    }

    /**
     * Maps a fixed set of menu titles to analytics event names; an empty or unlisted title leaves
     * eventName null and sends nothing.
     */
    private void trackMenu(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        String eventName = null;
        switch (title) {
            case "消息提醒":
                eventName = "notification";
                break;
            case "账号与绑定":
                eventName = "account_bound";
                break;
            case "修改密码":
                eventName = "change_password";
                break;
            case "安全验证":
                eventName = "safety_erification";
                break;
            case "订阅日历":
                eventName = "calendar";
                break;
            case "帮助中心":
                eventName = "user_help";
                break;
            case "建议与反馈":
                eventName = "feedback";
                break;
            case "关于简单心理":
                eventName = "about";
                break;
        }
        if (!TextUtils.isEmpty(eventName)) {
            MineTrackHelper.track(this).track(eventName);
        }
    }

    @Override
    public void onBack() {
        // The back event is tracked before the base class handles back.
        MineTrackHelper.track(this).track("back_button");
        super.onBack();
    }

    @Override
    public void onClick(View v) {
        // Only the logout button is handled here; the view-click tracking call below runs for
        // every click.
        if (v.getId() == R.id.menu_logout) {
            MineTrackHelper.track(this).track("quit");
            showLogoutDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.user_tip_logout)
                .setNegativeButton(R.string.user_logout_cancel, null)
                .setPositiveButton(R.string.user_logout_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                        SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                    }
                })
                .show();
    }

    private void logout() {
        // With no current user, no request is sent and no loading dialog is shown.
        if (AppContext.getInstance().getCurrentUser() == null) {
            return;
        }
        showLoadingDialog(getString(R.string.user_logout_ing));
        vm.logout(new Observer<Response>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Response result) {
                hideLoadingDialog();
                // The user is cleared and the screen closed only when the response carries no
                // errors; otherwise the dialog is hidden and the screen stays open with no
                // message.
                if (result.errors == null) {
                    AppContext.getInstance().setCurrentUser(null);
                    dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideLoadingDialog();
                // Network or parsing failures show the exception's own message.
                UIUtils.makeToast(MenuActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The value is read from the current user at call time, so it switches between logged-in and
     * logged-out titles after logout.
     */
    private String getTrackTitle() {
        if (AppContext.getInstance().getCurrentUser() == null) {
            return "设置-未登录";
        }
        return "设置-已登录";
    }

    private String getTrackScreenName() {
        if (AppContext.getInstance().getCurrentUser() == null) {
            return "set";
        }
        return "set_login";
    }

    @Override
    public String getScreenUrl() {
        // The screen name is appended to the base URL, e.g. base + "set_login" while a user is
        // signed in.
        return super.getScreenUrl() + getTrackScreenName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject object = super.getTrackProperties();
        object.put("$title", getTrackTitle());
        // page_name always carries the same value as $screen_name.
        object.put("$screen_name", getTrackScreenName());
        object.put("page_name", getTrackScreenName());
        return object;
    }
}
