/*
 * Shows a drop-down filter with three linked lists (province, city and district) built from a tree
 * of ConsultFilterValue nodes, and tries to fill a location row at the head of the first
 * province's city list with the device's current city. Each node keeps two paths: selectedValues
 * is the committed choice and tempValues is the working copy edited while the popup is open. The
 * constructor copies the first into the second, clicks rewrite the working copy, and a click on a
 * node without children commits it back and reports to delegate. Each Adapter holds one selected
 * row and pushes that row's children into the next column's adapter. Showing the popup starts a
 * location request guarded by a GPS check, a permission request and a 30-second timeout; success,
 * failure and the timeout all end in stopLocation.
 */
package com.valneno.smileback.consult.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.common.view.ListSpaceItemDecoration;
import com.valneno.smileback.consult.model.filter.ConsultFilterItem;
import com.valneno.smileback.consult.model.filter.ConsultFilterValue;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 咨询列表 | 城市弹窗
 */
class ConsultPopupCity extends ConsultPopupWindow implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * One adapter per column; the constructor chains them province to city to area through
     * setSubAdapter, so selecting a row in one column refills the next.
     */
    private Adapter provinceAdapter = new DataAdapter();
    private Adapter cityAdapter = new DataAdapter();
    private Adapter areaAdapter = new DataAdapter();
    /**
     * Preference key holding "true" or "false" as a string. The GPS and permission dialogs are
     * shown only while it is unset or "true", each dialog sets it to "false", and tapping the
     * location row's refresh icon sets it back to "true".
     */
    static final String KEY_LOCATION_FIRST = "location_first";

    ConsultPopupCity(Context context, ConsultFilterItem data) {
        super(context, data);
        View content = LayoutInflater.from(context).inflate(R.layout.consult_popup_city, null);
        // The root view also takes clicks; onClick dismisses for any id other than the content
        // panel and the info panel, so taps around the lists close the popup.
        content.setOnClickListener(this);
        setContentView(content);

        // 数据
        initData(data);

        // 省份
        RecyclerView provinceView = content.findViewById(R.id.consult_city_province);
        provinceView.setLayoutManager(new LinearLayoutManager(context));
        provinceView.addItemDecoration(new ListSpaceItemDecoration(SizeUtils.dp2px(8)));
        provinceAdapter.bindToRecyclerView(provinceView);
        provinceAdapter.setOnItemClickListener(this);
        provinceAdapter.setNewData(data.values);
        // The sub adapter is attached only after this call, so setSelected does not cascade here;
        // the city and area columns are filled by hand below from the same working path.
        provinceAdapter.setSelected(data.getTempFirst());
        provinceAdapter.setSubAdapter(cityAdapter);
        if (provinceAdapter.getSelected() != null) {
            // Scrolls so a preselected row deep in a long list is visible; indexOf gives -1 when
            // the selected value is not in the list, and then nothing scrolls.
            int index = provinceAdapter.getData().indexOf(provinceAdapter.getSelected());
            if (index >= 0) {
                provinceView.scrollToPosition(index);
            }
        }

        // 城市
        RecyclerView cityView = content.findViewById(R.id.consult_city_city);
        cityView.setLayoutManager(new LinearLayoutManager(context));
        cityView.addItemDecoration(new ListSpaceItemDecoration(SizeUtils.dp2px(8)));
        cityAdapter.bindToRecyclerView(cityView);
        cityAdapter.setOnItemClickListener(this);
        // Only the city column listens for child clicks, which come from the refresh icon of the
        // location row.
        cityAdapter.setOnItemChildClickListener(this);
        if (provinceAdapter.getSelected() != null) {
            // With no province selected, the city list keeps its empty initial data, and the area
            // column below stays empty as well.
            cityAdapter.setNewData(provinceAdapter.getSelected().children);
            cityAdapter.setSelected(provinceAdapter.getSelected().getTempFirst());
        }
        cityAdapter.setSubAdapter(areaAdapter);
        if (cityAdapter.getSelected() != null) {
            int index = cityAdapter.getData().indexOf(cityAdapter.getSelected());
            if (index >= 0) {
                cityView.scrollToPosition(index);
            }
        }

        // 县区
        RecyclerView areaView = content.findViewById(R.id.consult_city_area);
        areaView.setLayoutManager(new LinearLayoutManager(context));
        areaView.addItemDecoration(new ListSpaceItemDecoration(SizeUtils.dp2px(8)));
        areaAdapter.bindToRecyclerView(areaView);
        areaAdapter.setOnItemClickListener(this);
        if (cityAdapter.getSelected() != null) {
            areaAdapter.setNewData(cityAdapter.getSelected().children);
            areaAdapter.setSelected(cityAdapter.getSelected().getTempFirst());
        }
        if (areaAdapter.getSelected() != null) {
            int index = areaAdapter.getData().indexOf(areaAdapter.getSelected());
            if (index >= 0) {
                areaView.scrollToPosition(index);
            }
        }

        // 按钮
        content.findViewById(R.id.consult_city_content).setOnClickListener(this);
        content.findViewById(R.id.consult_city_info).setOnClickListener(this);
        content.findViewById(R.id.consult_city_info_icon).setOnClickListener(this);
        content.findViewById(R.id.consult_city_info_close).setOnClickListener(this);
        // The info panel is toggled by the info, icon and close buttons; its own click listener
        // keeps taps inside it from reaching the dismiss branch of onClick.
        infoView = content.findViewById(R.id.consult_city_info_content);
        infoView.setOnClickListener(this);

        // 重置
        ConsultFilterValue value = getSelectedCity(data.selectedValues);
        TextView resetView = content.findViewById(R.id.consult_city_reset);
        resetView.setOnClickListener(this);
        // Reset is drawn as selected when the committed path reaches no leaf, for example when no
        // city was ever chosen, showing that the filter is currently cleared.
        resetView.setSelected(value == null);
        resetView.setTextColor(
                resetView.getContext().getResources().getColor(resetView.isSelected() ? R.color.button : R.color.main)
        );

    }

    /**
     * Prepares the working state. It makes the first province's city list a fresh ArrayList with a
     * location row at index 0, then copies every committed path into tempValues. The location row
     * borrows the key of the first real city and starts with the "locating" label; the flag check
     * stops a second row from being added when the head is already flagged. With nothing
     * committed, the first province becomes the working choice, so the city column opens on its
     * list.
     */
    private void initData(ConsultFilterItem data) {
        if (data != null && data.values != null && data.values.size() != 0) {
            ConsultFilterValue item = data.values.get(0);
            if (item.children != null) {
                // The list is copied into an ArrayList so that removeLocation, which only removes
                // from an ArrayList, can later drop the row.
                List<ConsultFilterValue> children = new ArrayList<>(item.children);
                if (children.size() > 0 && !children.get(0).flag) {
                    ConsultFilterValue location = new ConsultFilterValue();
                    location.flag = true;
                    location.key = children.get(0).key;
                    location.name = Utils.getApp().getString(R.string.consult_location_ing);
                    children.add(0, location);
                }
                item.children = children;
            }
            data.tempValues.clear();
            data.tempValues.addAll(data.selectedValues);
            initData(data.tempValues);
            if (data.tempValues.size() == 0) {
                ConsultFilterValue firstProvince = data.values.get(0);
                data.tempValues.add(firstProvince);
            }
        }
    }

    /**
     * Walks the committed path downward. Each node's tempValues becomes a copy of its
     * selectedValues, and the recursion follows the copied nodes, so only branches on that path
     * are touched.
     */
    private void initData(List<ConsultFilterValue> values) {
        if (values == null || values.size() == 0) {
            return;
        }
        for (ConsultFilterValue value : values) {
            value.tempValues.clear();
            value.tempValues.addAll(value.selectedValues);
            initData(value.tempValues);
        }
    }

    /**
     * Wipes both paths on every node of the tree, following children rather than the paths, so no
     * earlier choice survives a reset.
     */
    private void clearData(List<ConsultFilterValue> values) {
        if (values == null || values.size() == 0) {
            return;
        }
        for (ConsultFilterValue value : values) {
            value.tempValues.clear();
            value.selectedValues.clear();
            clearData(value.children);
        }
    }

    /**
     * Clears a working path from the bottom up. The recursion runs before the clear, because
     * clearing first would drop the references needed to reach deeper levels. For example, with
     * data.tempValues = [P] and P.tempValues = [C], calling it on [P] empties C's list and then
     * P's, and the caller clears the top list.
     */
    private void clearTemps(List<ConsultFilterValue> values) {
        if (values == null || values.size() == 0) {
            return;
        }
        for (ConsultFilterValue value : values) {
            clearTemps(value.tempValues);
            value.tempValues.clear();
        }
    }

    /**
     * Follows the first committed entry at each level until it reaches a node whose children is
     * null, and returns that node; an empty or missing path at any level gives null.
     */
    private ConsultFilterValue getSelectedCity(List<ConsultFilterValue> values) {
        if (values == null || values.size() == 0) {
            return null;
        }
        ConsultFilterValue value = values.get(0);
        if (value.children != null) {
            return getSelectedCity(value.selectedValues);
        }
        return value;
    }

    /**
     * Drops the location row from the first province's city list when a flagged row is at index 0;
     * lists that are not ArrayLists, or that have no flagged head, are left unchanged.
     */
    private void removeLocation() {
        if (data == null || data.values == null || data.values.size() == 0) {
            return;
        }
        ConsultFilterValue value = data.values.get(0);
        if (value.children == null || value.children.size() == 0) {
            return;
        }
        if (!(value.children instanceof ArrayList)) {
            return;
        }
        if (value.children.size() != 0 && value.children.get(0).flag) {
            ((ArrayList<ConsultFilterValue>) value.children).remove(0);
        }
    }


    /** 定位管理器 */

    private LocationManager manager;
    private LocationClient client;
    /**
     * Handle of the pending 30-second timeout, kept so cancelTimeout can dispose it once a result
     * arrives or a new request starts.
     */
    private Disposable locationTimeout;


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Each time the popup is shown, a new location attempt is made.
        startLocation();
    }

    private LocationManager getManager() {
        if (manager == null) {
            manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        }
        return manager;
    }

    private LocationClient getClient() {
        if (client == null) {
            // Built once with address output turned on, since onReceiveLocation reads the city
            // name from the result.
            client = new LocationClient(activity.getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            client.registerLocationListener(new BDAbstractLocationListener() {

                @Override
                public void onReceiveLocation(BDLocation location) {
                    ConsultPopupCity.this.onReceiveLocation(location);
                }

                @Override
                public void onLocDiagnosticMessage(int state, int diagnostic, String msg) {
                    // Any diagnostic callback, whatever its state code, is treated as a failed
                    // attempt.
                    errorLocation();
                }

            });
            client.setLocOption(option);
        }
        return client;
    }

    /**
     * Starts one location attempt. It first resets the location row to its "locating" state. With
     * the GPS provider off, it fails at once and may offer location settings; otherwise it asks
     * for both location permissions and, if they are granted, starts the client with a timeout.
     */
    private void startLocation() {
        if (activity == null) {
            return;
        }
        if (data == null || data.values == null) {
            return;
        }
        // Assumes the first province has at least one child; the row is only changed when it is
        // the flagged location row.
        ConsultFilterValue value = data.values.get(0).children.get(0);
        if (value.flag) {
            value.name = Utils.getApp().getString(R.string.consult_location_ing);
            // Clearing value makes onItemClick ignore the row until a city arrives, and
            // location=true hides the refresh icon and the "current" label in convert.
            value.value = null;
            value.location = true;
            if (cityAdapter.getData().size() > 0) {
                cityAdapter.refreshNotifyItemChanged(0);
            }
        }
        if (!getManager().isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            errorLocation();
            String first = AppContext.getInstance().getValue(KEY_LOCATION_FIRST);
            // The settings dialog appears only while the stored value is empty or parses to true.
            // It is set to false right below, so later attempts fail silently until the refresh
            // icon is tapped.
            if (!TextUtils.isEmpty(first) && !Boolean.parseBoolean(first)) {
                return;
            }
            AppContext.getInstance().setValue(KEY_LOCATION_FIRST, String.valueOf(false));
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.consult_location_alert_open_title);
            builder.setMessage(R.string.consult_location_alert_open_msg);
            builder.setNegativeButton(R.string.common_cancel, null);
            builder.setPositiveButton(R.string.consult_location_settings,
                    (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        activity.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    });
            builder.show();
            return;
        }
        // RxPermissions emits one Boolean for the whole request, true only if both permissions are
        // granted.
        new RxPermissions(activity).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {

                        if (granted) {
                            // Any earlier timer is disposed first, so a repeated refresh leaves
                            // only one pending timeout.
                            cancelTimeout();
                            getClient().start();
                            // If no location arrives within 30 seconds, the timer fires on the
                            // main thread and errorLocation stops the client and marks the row
                            // failed; a result arriving earlier disposes this timer through
                            // stopLocation.
                            Observable.timer(30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    locationTimeout = d;
                                }

                                @Override
                                public void onNext(Long aLong) {
                                    errorLocation();
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                            return;
                        }

                        errorLocation();
                        // After a denial, the permission dialog is offered only when the locale's
                        // country matches Simplified Chinese, and then under the same once-only
                        // rule as the GPS dialog.
                        if (!isSimplified()) {
                            return;
                        }
                        String first = AppContext.getInstance().getValue(KEY_LOCATION_FIRST);
                        if (!TextUtils.isEmpty(first) && !Boolean.parseBoolean(first)) {
                            return;
                        }
                        AppContext.getInstance().setValue(KEY_LOCATION_FIRST, String.valueOf(false));
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.consult_location_alert_permissions_title);
                        builder.setMessage(R.string.consult_location_alert_permissions_msg);
                        builder.setNegativeButton(R.string.common_cancel, null);
                        builder.setPositiveButton(R.string.consult_location_settings,
                                (dialog, which) -> {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The package URI opens the settings screen on this app's own
                                    // details page.
                                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    activity.startActivity(intent);
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                });
                        builder.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorLocation();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Ends an attempt. Outside the Simplified Chinese country, the location row is removed and the
     * city list redrawn; then the timeout is cancelled and the client stopped.
     */
    private void stopLocation() {
        if (!isSimplified()) {
            removeLocation();
            cityAdapter.notifyDataSetChanged();
        }
        cancelTimeout();
        // getClient creates the client here if no attempt has created it yet.
        getClient().stop();
    }

    private void cancelTimeout() {
        if (locationTimeout != null) {
            locationTimeout.dispose();
            locationTimeout = null;
        }
    }

    /**
     * Marks the attempt failed. It stops the attempt, then relabels the location row with the
     * error text and clears its locating state so the refresh icon reappears; value stays null, so
     * the row still cannot be picked. When stopLocation has just removed the row, the head is a
     * real city whose flag is false, and nothing changes.
     */
    private void errorLocation() {
        stopLocation();
        if (activity == null) {
            return;
        }
        if (data == null || data.values == null) {
            return;
        }
        ConsultFilterValue value = data.values.get(0).children.get(0);
        if (value.flag) {
            value.name = Utils.getApp().getString(R.string.consult_location_error);
            value.location = false;
            if (cityAdapter.getData().size() > 0) {
                cityAdapter.refreshNotifyItemChanged(0);
            }
        }
    }

    /**
     * Compares only the country of the current locale with that of Locale.SIMPLIFIED_CHINESE, so
     * any language paired with that country counts.
     */
    private boolean isSimplified() {
        Locale locale = activity.getResources().getConfiguration().locale;
        return locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry());
    }


    /* 数据适配器 */

    private class Adapter extends BaseMultiItemQuickAdapter<ConsultFilterValue, BaseViewHolder> {

        /**
         * The next column's adapter; it is null for the area column, which ends the chain.
         */
        private Adapter subAdapter;

        Adapter() {
            super(null);
        }

        /**
         * The row currently highlighted in this column; convert compares each item to it with
         * equals.
         */
        private ConsultFilterValue selectedValue;

        /**
         * A value that is null or not in the list gives index -1, which clears the selection.
         */
        void setSelected(ConsultFilterValue value) {
            setSelected(getData().indexOf(value));

        }

        /**
         * Selects a row by position and cascades. The old and new rows are redrawn, and the sub
         * adapter gets the selected row's children and selects its getTempFirst value, which in
         * turn refills the column after it. An out-of-range index clears this selection and
         * empties every column below. For example, choosing row 3 of the province column loads
         * that province's cities and, if one of them gets selected, that city's areas in the same
         * call.
         */
        void setSelected(int index) {
            int oldIndex = getData().indexOf(selectedValue);
            if (index < 0 || index >= getData().size()) {
                selectedValue = null;
                if (oldIndex >= 0) {
                    refreshNotifyItemChanged(oldIndex);
                }
                if (subAdapter != null) {
                    subAdapter.setNewData(null);
                    subAdapter.setSelected(null);
                }
                return;
            }
            selectedValue = getData().get(index);
            if (oldIndex >= 0 && oldIndex != index) {
                refreshNotifyItemChanged(oldIndex);
            }
            refreshNotifyItemChanged(index);
            if (subAdapter != null) {
                subAdapter.setNewData(selectedValue.children);
                subAdapter.setSelected(selectedValue.getTempFirst());
            }
        }

        ConsultFilterValue getSelected() {
            return selectedValue;
        }

        void setSubAdapter(Adapter subAdapter) {
            this.subAdapter = subAdapter;
        }

        @Override
        protected void convert(BaseViewHolder helper, ConsultFilterValue item) {

        }

    }

    private class DataAdapter extends Adapter {

        DataAdapter() {
            // Type 0 uses the location row layout and type 1 the plain row; getItemType on each
            // ConsultFilterValue picks between them.
            addItemType(0, R.layout.consult_filter_city_location);
            addItemType(1, R.layout.consult_filter_city_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ConsultFilterValue item) {
            // Selected rows get the button colour and a fake-bold title; other rows use the text
            // colour.
            boolean selected = item.equals(getSelected());
            TextView titleView = helper.getView(R.id.consult_city_item_title);
            int textColor = titleView.getContext().getResources().getColor(
                    selected ? R.color.button : R.color.text);
            titleView.setText(item.name);
            titleView.setTextColor(textColor);
            titleView.getPaint().setFakeBoldText(selected);
            switch (item.getItemType()) {
                case 0:
                    TextView subView = helper.getView(R.id.consult_city_item_sub);
                    // The "current location" label shows only after a city was found: not while
                    // locating, and not while value is empty after a failure.
                    if (item.location || TextUtils.isEmpty(item.value)) {
                        subView.setVisibility(View.GONE);
                        subView.setText(null);
                    } else {
                        subView.setVisibility(View.VISIBLE);
                        subView.setText(R.string.consult_location_current);
                    }
                    TextView tagView = helper.getView(R.id.consult_city_item_tag);
                    // When the row is selected, the tag becomes a filled bar with no text;
                    // otherwise it shows the location icon glyph on a transparent background.
                    tagView.setBackgroundColor(selected ? tagView.getContext().getResources()
                            .getColor(R.color.button) : Color.TRANSPARENT);
                    if (selected) {
                        tagView.setText(null);
                    } else {
                        tagView.setText(R.string.icon_location);
                    }
                    // The refresh icon is hidden during an attempt; its click reaches
                    // onItemChildClick through addOnClickListener.
                    helper.getView(R.id.consult_city_item_refresh).setVisibility(item.location ? View.GONE : View.VISIBLE);
                    helper.addOnClickListener(R.id.consult_city_item_refresh);
                    break;
                default:
                    // INVISIBLE rather than GONE keeps the tag's space in the layout when the row
                    // is not selected.
                    helper.getView(R.id.consult_city_item_tag).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
                    break;
            }
        }

    }


    /* 点击事件 */

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ConsultFilterValue value = (ConsultFilterValue) adapter.getItem(position);
        // Rows that cannot be chosen are ignored, including the location row while it has no city
        // value, that is, while locating or after a failure.
        if (value == null || value.flag && TextUtils.isEmpty(value.value)) {
            return;
        }
        // Each branch replaces the working choice at its level with the clicked value, after
        // clearing the deeper working path below the old choice. The city branch writes into the
        // selected province's tempValues, so the new city hangs under the province that is shown.
        if (adapter == provinceAdapter) {
            clearTemps(data.tempValues);
            data.tempValues.clear();
            data.tempValues.add(value);
        } else if (adapter == cityAdapter) {
            if (provinceAdapter.getSelected() == null) {
                return;
            }
            clearTemps(provinceAdapter.getSelected().tempValues);
            provinceAdapter.getSelected().tempValues.clear();
            provinceAdapter.getSelected().tempValues.add(value);
        } else if (adapter == areaAdapter) {
            if (cityAdapter.getSelected() == null) {
                return;
            }
            clearTemps(cityAdapter.getSelected().tempValues);
            cityAdapter.getSelected().tempValues.clear();
            cityAdapter.getSelected().tempValues.add(value);
        } else {
            return;
        }
        // A node without children is a final choice: the working path is committed into
        // selectedValues at every level, the delegate is told, and the popup closes; otherwise the
        // row is highlighted and the next column filled. For example, province P then city C with
        // no children gives data.selectedValues = [P] and P.selectedValues = [C].
        if (value.children == null || value.children.size() == 0) {
            data.selectedValues.clear();
            data.selectedValues.addAll(data.tempValues);
            data.tempValues.clear();
            getSelectedValue(data.selectedValues);
            if (delegate != null) {
                delegate.onFilterSelected(this, data);
            }
            dismiss();
            return;
        }
        ((Adapter) adapter).setSelected(position);
    }

    /**
     * Mirrors initData for the commit: along the committed path, each node's selectedValues takes
     * its tempValues and the working list is emptied.
     */
    private void getSelectedValue(List<ConsultFilterValue> values) {
        if (values == null || values.size() == 0) {
            return;
        }
        for (ConsultFilterValue value : values) {
            value.selectedValues.clear();
            value.selectedValues.addAll(value.tempValues);
            value.tempValues.clear();
            getSelectedValue(value.selectedValues);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping refresh re-enables the one-time dialogs before starting a new attempt.
        AppContext.getInstance().setValue(KEY_LOCATION_FIRST, String.valueOf(true));
        startLocation();
    }

    private View infoView;


    /* 点击事件 */

    @Override
    public void onClick(View view) {
        // The info and icon buttons open the info panel, and the close button hides it.
        if (view.getId() == R.id.consult_city_info || view.getId() == R.id.consult_city_info_icon
                || view.getId() == R.id.consult_city_info_close) {
            infoView.setVisibility(view.getId() == R.id.consult_city_info_close ? View.GONE : View.VISIBLE);
        } else if (view.getId() == R.id.consult_city_reset) {
            // Reset clears the root paths and every node's lists, then reports the now empty
            // selection to the delegate.
            data.tempValues.clear();
            data.selectedValues.clear();
            clearData(data.values);
            if (delegate != null) {
                delegate.onFilterSelected(this, data);
            }
            dismiss();
        } else if (view.getId() != R.id.consult_city_content && view.getId() != R.id.consult_city_info_content) {
            // Clicks on anything else, such as the area outside the content panel, close the popup
            // without changing the filter.
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /* 位置事件 */

    private void onReceiveLocation(BDLocation location) {
        // The attempt ends as soon as a result arrives, which also cancels the timeout.
        stopLocation();
        if (activity == null) {
            return;
        }
        // With no committed choice and a where-code other than 1 from the location SDK, the
        // location row is removed and the third province (index 2) becomes the working choice,
        // which also refills the city and area columns.
        if (data.selectedValues.size() == 0 && location.getLocationWhere() != 1) {
            removeLocation();
            provinceAdapter.setSelected(2);
            if (provinceAdapter.getSelected() != null) {
                clearTemps(data.tempValues);
                data.tempValues.clear();
                data.tempValues.add(provinceAdapter.getSelected());
            }
        }
        String locCity = location.getCity();
        // Without a city name, the row keeps its "locating" label, since stopLocation does not
        // change it.
        if (TextUtils.isEmpty(locCity)) {
            return;
        }
        ConsultFilterValue value = data.values.get(0).children.get(0);
        // The row becomes selectable: its value and label are set to the city name, location=false
        // shows the refresh icon and, with value set, the "current location" label.
        if (value.flag) {
            value.name = locCity;
            value.value = locCity;
            value.location = false;
            if (cityAdapter.getData().size() > 0) {
                cityAdapter.refreshNotifyItemChanged(0);
            }
        }
    }

}
