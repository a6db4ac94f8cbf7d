/*
 * Bottom sheet that lets the user pick one of the installed map apps listed in the maps.json asset
 * to open an address. The static maps method reads the entries and keeps those whose package has a
 * launch intent. The caller passes that list to the constructor and sets the public address field.
 * A tapped row asks its MapItem for an intent built from address, starts it when non-null, then
 * closes the sheet.
 */
package com.valneno.smileback.user.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valneno.smileback.R;
import com.valneno.smileback.schedule.model.MapItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class UserMapsDialog extends BottomSheetDialog implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Read only when a row is tapped, so it may be set after construction.
     */
    public String address;

    public UserMapsDialog(@NonNull Context context, List<MapItem> maps) {
        super(context);
        setContentView(R.layout.dialog_maps);
        RecyclerView list = findViewById(R.id.dialog_maps_list);
        // If the layout has no list view, the sheet shows without rows or click handling.
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(context));
            Adapter adapter = new Adapter(maps);
            adapter.bindToRecyclerView(list);
            adapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = ((MapItem) adapter.getData().get(position)).getIntent(address);
        if (intent != null) {
            getContext().startActivity(intent);
        }
        // Runs even when no intent was produced, so a tap always closes the sheet.
        dismiss();
    }

    private class Adapter extends BaseQuickAdapter<MapItem, BaseViewHolder> {

        Adapter(@Nullable List<MapItem> data) {
            super(R.layout.dialog_maps_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MapItem item) {
            helper.setText(R.id.dialog_maps_title, item.name);
        }
    }

    public static List<MapItem> maps(Context context) {
        InputStream stream = null;
        try {
            stream = context.getResources().getAssets().open("maps.json");
            // The buffer is sized from available() and filled by one read; a read of zero or -1
            // bytes leaves json null.
            byte[] bytes = new byte[stream.available()];
            String json = stream.read(bytes) > 0 ? new String(bytes) : null;
            if (!TextUtils.isEmpty(json)) {
                List<MapItem> mapItemList = new Gson().fromJson(json, new TypeToken<List<MapItem>>() {

                }.getType());
                List<MapItem> items = new ArrayList<>();
                // An entry counts as installed only when its package resolves to a launch intent.
                for (MapItem map : mapItemList) {
                    if (isAppInstalled(context, map.packageName)) {
                        items.add(map);
                    }
                }
                return items;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {

                }
            }
        }
        // Reached on IOException or an empty asset, so callers get null here, while an asset whose
        // apps are all missing yields an empty list.
        return null;
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @return 是否安装
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

}
