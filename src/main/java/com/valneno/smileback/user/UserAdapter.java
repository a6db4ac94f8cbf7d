/*
 * A list adapter for the user screen that adds item type 2, a task card, to the rows MenuAdapter
 * handles. Each task card holds a nested RecyclerView driven by the inner UserTaskAdapter, whose
 * rows show plain or link-styled text. The outer adapter registers itself as the click listener of
 * each nested adapter, so row taps come back to its onItemClick. That method opens a reminder
 * dialog for "time" rows and a map app or map chooser for "address" rows. Items of other types are
 * rendered by the parent's convert.
 */
package com.valneno.smileback.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.user.menu.MenuAdapter;
import com.valneno.smileback.schedule.model.MapItem;
import com.valneno.smileback.user.model.UserItem;
import com.valneno.smileback.user.model.UserTask;
import com.valneno.smileback.user.model.UserTaskItem;
import com.valneno.smileback.user.view.UserMapsDialog;
import com.valneno.smileback.user.view.UserRemindDialog;

import java.util.List;

public class UserAdapter extends MenuAdapter<UserItem>
        implements BaseQuickAdapter.OnItemClickListener {
    UserAdapter() {
        super();
        addItemType(2, R.layout.user_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserItem item) {
        if (item.getItemType() == 2) {
            UserTask task = item.task;

            ImageView icon = helper.getView(R.id.user_task_icon);
            // When getImageURL returns null, no load is started and the view keeps whatever it
            // showed before.
            String icon_uri = JDXLClient.getImageURL(task.icon);
            if (icon_uri != null) {
                Glide.with(icon.getContext())
                        .load(icon_uri)
                        .into(icon);
            }

            helper.setText(R.id.user_task_title, task.title);

            helper.setText(R.id.user_task_text, task.text);

            ImageView image = helper.getView(R.id.user_task_arrow);
            String image_uri = JDXLClient.getImageURL(task.image);
            if (image_uri != null) {
                Glide.with(image.getContext())
                        .load(image_uri)
                        .into(image);
            }

            // Card views are recycled, so the nested list gets its layout manager and adapter only
            // on first bind. Later binds reuse them and only swap the data through setNewData.
            RecyclerView items = helper.getView(R.id.user_task_list);
            if (items.getLayoutManager() == null) {
                items.setLayoutManager(new LinearLayoutManager(items.getContext()));
            }

            UserTaskAdapter adapter;
            if (items.getAdapter() == null) {
                adapter = new UserTaskAdapter();
                adapter.setOnItemClickListener(this);
                items.setAdapter(adapter);
            } else {
                adapter = (UserTaskAdapter) items.getAdapter();
            }

            adapter.setNewData(task.meta);
        } else {
            super.convert(helper, item);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is a nested UserTaskAdapter, so its data are UserTaskItem rows.
        UserTaskItem item = (UserTaskItem) adapter.getData().get(position);

        // Rows without a type do nothing when tapped, matching the plain text UserTaskAdapter
        // gives them.
        if (TextUtils.isEmpty(item.type)) {
            return;
        }

        Context context = view.getContext();
        if (item.type.equals("time")) {
            UserRemindDialog remindDialog = new UserRemindDialog(context);

            remindDialog.task = item;
            // The location comes from the last row of the same task and the description from the
            // first. For example, with rows [description, time, place], tapping the time row gives
            // location "place" and des "description".
            remindDialog.location = ((UserTaskItem) adapter.getData().get(adapter.getItemCount() - 1)).text;
            remindDialog.des = ((UserTaskItem) adapter.getData().get(0)).text;

            remindDialog.show();
        } else if (item.type.equals("address")) {
            // With no map app, a toast is shown. With exactly one, its intent for the address is
            // started directly. With two or more, the user picks one in UserMapsDialog.
            List<MapItem> maps = UserMapsDialog.maps(context);
            if (maps == null || maps.size() == 0 || maps.size() == 1) {
                if (maps == null || maps.size() == 0) {
                    UIUtils.makeToast(context, R.string.user_maps_error);
                } else {
                    Intent intent = maps.get(0).getIntent(item.text);
                    // If getIntent returns null, the tap does nothing.
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                }
            } else {
                UserMapsDialog mapsDialog = new UserMapsDialog(context, maps);

                mapsDialog.address = item.text;

                mapsDialog.show();
            }
        }
    }

    class UserTaskAdapter extends BaseQuickAdapter<UserTaskItem, BaseViewHolder> {
        UserTaskAdapter() {
            super(R.layout.user_task_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserTaskItem item) {
            ImageView icon = helper.getView(R.id.user_task_item_icon);
            // The divider line shows on every row except the first, so a task with 3 rows draws 2
            // lines.
            helper.setVisible(R.id.user_task_item_line, helper.getAdapterPosition() > 0);
            String icon_uri = JDXLClient.getImageURL(item.icon);
            if (icon_uri != null) {
                Glide.with(icon.getContext())
                        .load(icon_uri)
                        .into(icon);
            }

            TextView title = helper.getView(R.id.user_task_item_title);
            // Only rows with non-empty text and a type of "time" or "address" get the link look,
            // the same types onItemClick acts on. Every other row shows plain text.
            if (TextUtils.isEmpty(item.type) || TextUtils.isEmpty(item.text) || !(item.type.equals("time") || item.type.equals("address"))) {
                title.setText(item.text);
            } else {
                SpannableString text = new SpannableString(item.text);
                // The span gives the text its link look. updateDrawState keeps the parent's
                // styling, such as the underline, and then replaces the link colour with a fixed
                // grey.
                URLSpan urlSpan = new URLSpan(item.text) {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#969CB2"));
                    }
                };
                // The span covers the whole text. SPAN_INCLUSIVE_INCLUSIVE makes it grow with text
                // inserted at either end.
                text.setSpan(urlSpan, 0, item.text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(text);
            }
        }
    }
}
