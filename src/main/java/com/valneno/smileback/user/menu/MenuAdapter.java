/*
 * A two-type RecyclerView adapter for menu rows: type 0 uses the section layout, and type 1 uses
 * the item layout and is bound in convert. convert fills in the title and a subtitle, which is a
 * red dot, a message badge count, or a number with a unit. It also loads optional right-side icons
 * and note text, and draws the divider only when the next entry is also an item. The static
 * handleItem sends a clicked Item by its type first and by its link second; MenuActivity uses both
 * parts.
 */
package com.valneno.smileback.user.menu;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.main.share.ShareData;
import com.valneno.smileback.main.share.JDShareDialog;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.module.auth.ModifyPasswordActivity;
import com.valneno.smileback.module.auth.helper.AuthHelper;
import com.valneno.smileback.user.about.AboutActivity;
import com.valneno.smileback.user.menu.model.Item;
import com.valneno.smileback.user.menu.model.MenuItem;
import com.valneno.smileback.user.msg.MsgActivity;

public class MenuAdapter<T extends MenuItem> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public MenuAdapter() {
        // Starts with no data; MenuActivity supplies the rows later through setNewData.
        super(null);
        // 0: section divider, 1: regular menu item
        addItemType(0, R.layout.menu_section);
        addItemType(1, R.layout.menu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, T data) {
        // Section rows only inflate their layout and need no binding.
        if (data.getItemType() != 1) {
            return;
        }
        final Item item = data.item;
        TextView textView = helper.getView(R.id.menu_item_title);
        textView.setText(item.title);

        Resources resources = textView.getContext().getResources();
        TextView subtitle = helper.getView(R.id.menu_item_sub);
        // The subtitle appears if any of these five fields is set, and is hidden otherwise.
        if (item.bubble > 0 || item.number > 0 || !TextUtils.isEmpty(item.unit) || item.round_remind || !TextUtils.isEmpty(item.subtitle)) {
            subtitle.setVisibility(View.VISIBLE);
            // round_remind wins over every other subtitle field: only a red dot is shown, with no
            // background or padding.
            if (item.round_remind) {
                subtitle.setText("•");
                subtitle.setBackgroundColor(Color.TRANSPARENT);
                subtitle.setPadding(0, 0, 0, 0);
                subtitle.setTextColor(Color.RED);
                subtitle.setTextSize(20);
            } else {
                boolean isMsg = item.type != null && item.type.equals("message");

                StringBuilder builder = new StringBuilder();

                if (!TextUtils.isEmpty(data.item.subtitle)) {
                    builder.append(data.item.subtitle).append(" ");
                }

                // Message rows always show the bubble count, and other rows show a number only
                // together with a unit, e.g. subtitle "New" with bubble 3 gives "New 3".
                if (isMsg) {
                    builder.append(item.bubble);
                } else if (!TextUtils.isEmpty(item.unit)) {
                    // Whole values drop the decimal part, so 2.0 with unit "h" prints "2h" while
                    // 2.5 prints "2.5h".
                    if (item.number % 1.0 == 0) {
                        builder.append((int) item.number);
                    } else {
                        builder.append(item.number);
                    }
                    builder.append(item.unit);
                }
                subtitle.setText(builder.toString());

                // Message rows get a badge background padded 5dp sideways and 1dp vertically;
                // other rows get zero padding.
                int value = 0;
                if (isMsg) {
                    value = SizeUtils.dp2px(1);
                    subtitle.setBackgroundResource(R.drawable.background_badge);
                } else {
                    // Background, size and color are set on every path, because rows are reused
                    // and the red-dot branch changes them.
                    subtitle.setBackgroundColor(Color.TRANSPARENT);
                }
                subtitle.setPadding(value * 5, value, value * 5, value);
                subtitle.setTextSize(14);
                subtitle.setTextColor(resources.getColor(R.color.button));
            }
        } else {
            subtitle.setVisibility(View.GONE);
        }

        ImageView rightImage = helper.getView(R.id.menu_item_right_icon);
        // The right icon is hidden when getImageURL gives an empty or null result.
        String url = JDXLClient.getImageURL(item.note_icon);
        if (TextUtils.isEmpty(url)) {
            rightImage.setVisibility(View.GONE);
        } else {
            rightImage.setVisibility(View.VISIBLE);
            Glide.with(rightImage.getContext()).load(url).into(rightImage);
        }

        TextView rightTip = helper.getView(R.id.menu_item_right_title);
        if (TextUtils.isEmpty(item.note)) {
            rightTip.setVisibility(View.GONE);
        } else {
            rightTip.setVisibility(View.VISIBLE);
            rightTip.setText(item.note);
        }

        ImageView arrowIv = helper.getView(R.id.menu_item_arrow);
        String arrowUrl = JDXLClient.getImageURL(item.image);
        // When getImageURL returns null, the arrow view is left as it is.
        if (arrowUrl != null) {
            Glide.with(arrowIv.getContext()).load(arrowUrl).into(arrowIv);
        }

        // Show the divider only when the next entry is another regular item
        View lineView = helper.getView(R.id.menu_item_line);
        // Adapter positions count the header views, so the header count is subtracted to get a
        // data index, e.g. one header and adapter position 3 give data index 2 and next index 3.
        int nextIndex = helper.getAdapterPosition() - getHeaderLayoutCount() + 1;
        // For the last entry the next index is past the end, so nextItem is null and the line is
        // hidden.
        T nextItem = nextIndex <= getData().size() - 1 ? getData().get(nextIndex) : null;
        boolean nextIsItem = nextItem != null && nextItem.getItemType() == 1;
        lineView.setVisibility(nextIsItem ? View.VISIBLE : View.GONE);
    }

    /**
     * Does nothing if either argument is null. The message, share and settings types take priority
     * over link, and an item with neither a known type nor a link does nothing.
     */
    public static void handleItem(Item item, JDBaseActivity activity) {
        if (item == null || activity == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.type)
                && (item.type.equals("message")
                        || item.type.equals("share")
                || item.type.equals("settings"))) {
            if (item.type.equals("message")) {
                activity.show(MsgActivity.class);
            } else if (item.type.equals("settings")) {
                // A nested settings item opens another MenuActivity in login mode, which fetches
                // that item's menu.
                MenuActivity.start(activity, item);
            } else {
                ShareData shareData = new ShareData();
                shareData.type = "link";
                // The shared link is the web base URL plus a fixed path and query string.
                shareData.link = JDXLClient.BASE_URL(JDXLClient.URL_TYPE.WEB) +
                        "about_story?utm_source=recommend&utm_medium=recommend&utm_campaign=app_download&utm_content=recommend&utm_term=app_download";
                shareData.title = activity.getString(R.string.share_recommend_title);
                shareData.content = activity.getString(R.string.share_recommend_content);
                shareData.weiboText = activity.getString(R.string.share_recommend_text);
                JDShareDialog.showDialog(activity, shareData);
            }
        } else if (!TextUtils.isEmpty(item.link)) {
            // The users_about path opens a native screen instead of a web page.
            if (item.link.startsWith("/landings/users_about")) {
                activity.show(AboutActivity.class);
            } else if ("修改密码".equals(item.title)){
                if(AuthHelper.getInstance().isLogin()){
                    ModifyPasswordActivity.start(activity);
                }else {
                    UIUtils.makeToast(Utils.getApp(),R.string.auth_modify_password_by_logout);
                }
            } else {
                WebActivity.showWeb(item.link, activity);
            }
        }
    }
}
