/*
 * Builds a fixed local list of menu entries for one of the profile screen's two grids and binds
 * each entry's title and icon into the shared item layout. The constructor flag chooses the list:
 * true gives five entries, false three. Each entry carries a type, a display title, an icon and a
 * default relative link. MineFragment keys tap handling, link overrides and tracking on these
 * types and titles, so the strings must stay in step with it.
 */
package com.valneno.smileback.user;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.user.model.MineMenu;

import java.util.ArrayList;
import java.util.List;

public class MineMenuAdapter extends BaseQuickAdapter<MineMenu, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    public MineMenuAdapter(boolean firstMenu) {
        super(R.layout.mine_item_menu);

        setOnItemClickListener(this);

        List<MineMenu> menus = new ArrayList<>();
        if (firstMenu) {
            menus.add(new MineMenu("counselings", "我的咨询", R.drawable.mine_ic_menu_advice,
                    "/counselings?utm_source=position&utm_medium=block-2-1"));
            menus.add(new MineMenu("course", "我的课程", R.drawable.mine_ic_menu_course,
                    "/users/courses?utm_source=position&utm_medium=block-2-2"));
            menus.add(new MineMenu("测试记录", "我的测评", R.drawable.mine_ic_menu_test,
                    "/testing_logs?utm_source=position&utm_medium=block-2-4"));
            // No link: MineFragment handles the hotline and offlineCache types by opening native
            // screens instead of a web page.
            menus.add(new MineMenu("hotline", "我的热线", R.drawable.mine_ic_menu_hotline, null));
            menus.add(new MineMenu("问答记录", "我的问答", R.drawable.mine_ic_menu_interlocution,
                    "/questions?part=mine&utm_source=position&utm_medium=block-2-5"));
        } else {
            menus.add(new MineMenu("orders", "订单", R.drawable.mine_ic_menu_order,
                    "/orders?utm_source=position&utm_medium=block-1-2"));
            // The current user id is concatenated once when the adapter is built, so the path
            // keeps that id if the account changes later. MineFragment still prefers a
            // server-supplied link for this type.
            menus.add(new MineMenu("favourite", "收藏", R.drawable.mine_ic_menu_collect,
                    "/users/" + AppContext.getInstance().getCurrentUserId()
                            + "/favourites?utm_source=position&utm_medium=block-2-3"));
            menus.add(new MineMenu("offlineCache", "离线缓存", R.drawable.mine_ic_menu_download, null));
        }

        setNewData(menus);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineMenu menu) {
        holder.setText(R.id.title, menu.title);
        ImageView imageView = holder.getView(R.id.img);
        imageView.setImageResource(menu.drawableRes);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
