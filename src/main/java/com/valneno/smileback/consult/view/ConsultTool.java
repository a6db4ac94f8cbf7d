/*
 * Shows a filter bar with two horizontal lists. The top row lists the values of one single-choice
 * item (data.filter), and the second row lists filter items (data.filters), each opening a
 * dropdown popup. Tapping a top value makes it that item's only selected value and reports it to
 * the delegate with isTop true. Tapping a cell in the second row closes any open popup and opens a
 * city, price or general popup chosen by the item key. The popup reports back through
 * ConsultPopupDelegate, and the bar then redraws the cell, forwards the item with isTop false and
 * sends a tracking event. setData must come before setSelected, which applies selections keyed by
 * item key.
 */
package com.valneno.smileback.consult.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.view.ListSpaceItemDecoration;
import com.valneno.smileback.common.view.SpaceView;
import com.valneno.smileback.consult.model.filter.ConsultFilterData;
import com.valneno.smileback.consult.model.filter.ConsultFilterItem;
import com.valneno.smileback.consult.model.filter.ConsultFilterValue;
import com.valneno.smileback.user.MineTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConsultTool extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, ConsultPopupWindow.ConsultPopupDelegate {

    /**
     * isTop is true for picks from the top row and false for picks from a popup; isNeedShrink
     * decides whether a popup opens after a 300 ms delay or at once.
     */
    public interface ConsultToolDelegate {

        void onFilterSelected(ConsultFilterItem item, boolean isTop);

        boolean isNeedShrink();
    }

    /**
     * Shown in place of the top row once a search value is set.
     */
    private TextView consult_search_tip_view;

    public ConsultToolDelegate delegate;
    private RecyclerView filterView;
    /**
     * The open popup, or the last one for up to 200 ms after it is dismissed.
     */
    private ConsultPopupWindow popup;
    /**
     * Field initializers run after the LinearLayout constructor, so ListAdapter can already read
     * the context to size its cells.
     */
    private FilterAdapter filterAdapter = new FilterAdapter();
    private ListAdapter listAdapter = new ListAdapter();

    public ConsultTool(Context context) {
        super(context);
        init();
    }

    public ConsultTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConsultTool(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.consult_tool, this, true);
        consult_search_tip_view = findViewById(R.id.consult_search_tip_view);
        consult_search_tip_view.setVisibility(GONE);
        filterView = findViewById(R.id.consult_tool_filter);
        filterView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        filterView.addItemDecoration(new ListSpaceItemDecoration(SizeUtils.dp2px(8f), 0, false));
        // Spacer views at both ends of the top row pad its first and last entries.
        filterAdapter.addHeaderView(new SpaceView(getContext(), 24, ViewGroup.LayoutParams.WRAP_CONTENT), 0, 0);
        filterAdapter.addFooterView(new SpaceView(getContext(), 24, ViewGroup.LayoutParams.WRAP_CONTENT), 0, 0);
        filterAdapter.bindToRecyclerView(filterView);
        filterAdapter.setOnItemClickListener(this);
        RecyclerView listView = findViewById(R.id.consult_tool_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        listAdapter.bindToRecyclerView(listView);
        listAdapter.setOnItemClickListener(this);
        // Stores "location_first" as "true" in the app-wide values each time a bar is built.
        AppContext.getInstance().setValue("location_first", String.valueOf(true));
    }

    /**
     * An empty value changes nothing; once set, the tip stays visible and the top row stays
     * hidden, since nothing here turns them back.
     */
    public void setSearchValue(String searchValue) {
        if (!TextUtils.isEmpty(searchValue)) {
            filterView.setVisibility(GONE);
            consult_search_tip_view.setVisibility(VISIBLE);
            consult_search_tip_view.setText(getResources().getString(R.string.consult_search_value, searchValue));
        }
    }

    public void setData(ConsultFilterData data) {
        // A null data set empties both rows.
        if (data == null) {
            filterAdapter.setSource(null);
            listAdapter.setNewData(null);
            return;
        }
        filterAdapter.setSource(data.filter);
        listAdapter.setNewData(data.filters);
    }

    /**
     * values maps item keys to their chosen values and must not be null, because it is read for
     * every item in the second row.
     */
    public void setSelected(Map<String, List<ConsultFilterValue>> values) {
        if (filterAdapter.getSource() != null) {
            List<ConsultFilterValue> filterAdapterValues = values.get(filterAdapter.getSource().key);
            // With nothing chosen for the top key, the first entry becomes current only when its
            // value is empty; otherwise the current choice stays as it is.
            if (filterAdapterValues == null || filterAdapterValues.size() <= 0) {
                ConsultFilterValue value = filterAdapter.getItem(0);
                if (value != null && TextUtils.isEmpty(value.value)) {
                    filterAdapter.setCurrent(value);
                }
            } else {
                filterAdapter.setCurrent(filterAdapterValues.get(0));
            }
        }
        // Posting delays the scroll until the row has been laid out with the new selection.
        filterView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager layoutManager = filterView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(filterAdapter.getCurrentPosition(), 0);
                }
            }
        });
        // Items with categories are replaced by their categories, one level deep, so the map keys
        // match the sub-items and the parent itself receives no selection.
        List<ConsultFilterItem> convertItems = new ArrayList<>();
        List<ConsultFilterItem> filters = listAdapter.getData();
        for (ConsultFilterItem item : filters) {
            if (item.categories != null) {
                convertItems.addAll(item.categories);
            } else {
                convertItems.add(item);
            }
        }
        for (ConsultFilterItem item : convertItems) {
            // The draft is cleared too, so the next popup copies only the newly applied selection.
            item.tempValues.clear();
            item.selectedValues.clear();
            List<ConsultFilterValue> itemValues = values.get(item.key);
            // Example: if the map holds [a, b] for a key, a multiple-select item gets [a, b] and a
            // single-select item gets only [a].
            if (item.isMultipleSelect()) {
                if (itemValues != null) {
                    item.selectedValues.addAll(itemValues);
                }
            } else {
                if (itemValues != null && itemValues.size() > 0) {
                    item.selectedValues.add(itemValues.get(0));
                }
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    public void clearSelected() {
        // Index 0 becomes the only selected top value, or the top selection is cleared if the row
        // is empty; the second row loses all selectedValues through the recursive clear.
        filterAdapter.setCurrent(0);
        listAdapter.clear(null);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is told apart by adapter identity; any other adapter is treated as the
        // top row.
        if (adapter == listAdapter) {
            // Tapping the cell whose popup is open closes it and stops. Example: with a popup
            // opened from position 2, tapping 2 only closes it, while tapping 3 closes it and
            // opens a new one. Because the field keeps the old popup for 200 ms after dismissal, a
            // click right after an outside tap closed the popup is also treated as a close.
            if (popup != null) {
                popup.dismiss();
                if (popup.position == position) {
                    return;
                }
            }
            ConsultFilterItem item = listAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // The "city_name" and "price_range" keys get their own popup types; every other key
            // uses the general filter popup.
            switch (item.key) {
                case "city_name":
                    popup = new ConsultPopupCity(getContext(), item);
                    break;
                case "price_range":
                    popup = new ConsultPopupPrice(getContext(), item);
                    break;
                default:
                    popup = new ConsultPopupFilter(getContext(), item);
                    break;
            }
            popup.delegate = this;
            popup.position = position;
            boolean need = delegate != null && delegate.isNeedShrink();
            // Showing is posted through PopupShow, delayed 300 ms when the delegate asks to shrink
            // and 0 ms otherwise.
            postDelayed(new PopupShow(popup, view), need ? 300 : 0);
        } else {
            ConsultFilterValue item = filterAdapter.getData().get(position);
            if (item == null) {
                return;
            }
            // Tracking runs before the duplicate check, so taps on the value that is already
            // selected are still recorded.
            if(mScreenAutoTracker != null) {
                MineTrackHelper.track(mScreenAutoTracker).put("name", item.name).track("select-field");
            }
            // A tap on the value that is already selected stops here, and the delegate is not
            // called again.
            if (filterAdapter.getSource() != null && filterAdapter.getSource().selectedValues.contains(item)) {
                return;
            }
            filterAdapter.setCurrent(position);
            if (delegate != null) {
                delegate.isNeedShrink();
                // The whole top item is forwarded, with its single selected value already set by
                // setCurrent.
                delegate.onFilterSelected(filterAdapter.getSource(), true);
            }
        }
    }

    @Override
    public void onFilterSelected(ConsultPopupWindow popup, ConsultFilterItem item) {
        int position;
        // Only a cell that is still in the second row is redrawn, so its title and colour show the
        // new selection.
        if ((position = listAdapter.getData().indexOf(item)) >= 0) {
            listAdapter.refreshNotifyItemChanged(position);
        }
        if (delegate != null) {
            delegate.onFilterSelected(item, false);
        }
        //埋点
        if (mScreenAutoTracker != null && item != null && !TextUtils.isEmpty(item.key)) {
            List<ConsultFilterValue> values = item.selectedValues;
            switch (item.key) {
                // Names of all selected values are joined with "、" into one string; with none, an
                // empty string is sent.
                case "time": {
                    StringBuilder content = new StringBuilder();
                    if (values != null) {
                        for (int i = 0, len = values.size(); i < len; i++) {
                            if (i != 0) {
                                content.append("、");
                            }
                            ConsultFilterValue value = values.get(i);
                            content.append(value.name);
                        }
                    }
                    MineTrackHelper.track(mScreenAutoTracker).put("content", content.toString()).track("select-time");
                }
                break;
                case "city_name": {
                    // Follows the first selected value down to three levels: city[0] is its value,
                    // city[1] the value of its first selected child, and so on. Example: a
                    // province with a city but no district sends classc as null.
                    String[] city = new String[3];
                    for (int i = 0; i <= 2; i++) {
                        if (values != null && values.size() > 0) {
                            ConsultFilterValue value = values.get(0);
                            if (value != null) {
                                city[i] = value.value;
                                values = value.selectedValues;
                            }
                        } else {
                            break;
                        }
                    }
                    MineTrackHelper.track(mScreenAutoTracker).put(
                            "classa", city[0]).put(
                            "classb", city[1]).put(
                            "classc", city[2]).track("select-city");
                }
                break;
                case "price_range": {
                    // A selected value such as "100,500" is sent as "100-500"; with no selection,
                    // the first two item values are joined with "-". Both paths need a comma in
                    // the value or at least two values.
                    String price = "";
                    if (values != null && values.size() > 0) {
                        String s = values.get(0).value;
                        String[] split = s.split(",");
                        price = split[0] + "-" + split[1];
                    } else {
                        price = item.values.get(0).value + "-" + item.values.get(1).value;
                    }
                    MineTrackHelper.track(mScreenAutoTracker).put("confines", price).track("select-price");
                }
                break;
                case "screening": {
                    // Selected names from every category go into one string.
                    StringBuilder content = new StringBuilder();
                    List<ConsultFilterItem> categories = item.categories;
                    if (categories != null) {
                        for (int i = 0, len = categories.size(); i < len; i++) {
                            ConsultFilterItem select = categories.get(i);
                            addContent(content, select);
                        }
                    }
                    MineTrackHelper.track(mScreenAutoTracker).put("content", content.toString()).track("select-more");
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * The separator goes in whenever the builder already has text, so names from later categories
     * follow on from earlier ones; each item's selectedValues must not be null.
     */
    private void addContent(StringBuilder content, ConsultFilterItem item) {
        if (item != null) {
            List<ConsultFilterValue> values = item.selectedValues;
            for (int index = 0, len = values.size(); index < len; index++) {
                if (content.length() > 0) {
                    content.append("、");
                }
                ConsultFilterValue value = values.get(index);
                content.append(value.name);
            }
        }
    }

    @Override
    public void onDismiss(final ConsultPopupWindow popup, ConsultFilterItem item) {
        // Redraws the cell so its title and colour show the committed selection after the popup
        // closes.
        int position = listAdapter.getData().indexOf(item);
        if (position >= 0) {
            listAdapter.refreshNotifyItemChanged(position);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is cleared only if it still holds this popup, so a popup opened within
                // those 200 ms is kept.
                if (popup == ConsultTool.this.popup) {
                    ConsultTool.this.popup = null;
                }
            }
        }, 200);
    }

    /**
     * Adapter for the top row; current mirrors the single entry that setCurrent keeps in
     * source.selectedValues.
     */
    private class FilterAdapter extends BaseQuickAdapter<ConsultFilterValue, BaseViewHolder> {

        private ConsultFilterItem source;
        private ConsultFilterValue current;

        FilterAdapter() {
            super(R.layout.consult_filter_top);
        }

        void setSource(ConsultFilterItem source) {
            this.source = source;
            // The first selected value of the new source becomes current; with none, nothing is
            // highlighted.
            if (this.source != null && this.source.selectedValues.size() > 0) {
                this.current = this.source.selectedValues.get(0);
            } else {
                this.current = null;
            }
            setNewData(this.source != null ? this.source.values : null);
        }

        ConsultFilterItem getSource() {
            return source;
        }

        void setCurrent(ConsultFilterValue current) {
            // A null value and a value not in the list both map to -1, which clears the selection.
            setCurrent(current != null ? getData().indexOf(current) : -1);
        }

        /**
         * An out-of-range position clears both current and the source's selection and redraws the
         * old cell. Otherwise that value becomes the only selection. Example: with current at 1,
         * setCurrent(3) sets selectedValues to [values[3]] and redraws cells 1 and 3.
         */
        void setCurrent(int position) {
            int oldPosition = getData().indexOf(this.current);
            if (position < 0 || position >= getData().size()) {
                this.current = null;
                if (source != null) {
                    source.selectedValues.clear();
                }
                if (oldPosition >= 0) {
                    refreshNotifyItemChanged(oldPosition);
                }
            } else {
                ConsultFilterValue newCurrent = this.current = getData().get(position);
                if (source != null && newCurrent != null) {
                    source.selectedValues.clear();
                    source.selectedValues.add(current);
                }
                // The old cell is redrawn only when it differs from the new one, so it is not
                // redrawn twice.
                if (oldPosition >= 0 && oldPosition != position) {
                    refreshNotifyItemChanged(oldPosition);
                }
                refreshNotifyItemChanged(position);
            }
        }

        ConsultFilterValue getCurrent() {
            return current;
        }

        public int getCurrentPosition() {
            // Returns 0 when nothing is current, and -1 when current is not in the list.
            if (current != null) {
                return getData().indexOf(current);
            }
            return 0;
        }

        @Override
        protected void convert(BaseViewHolder helper, ConsultFilterValue item) {
            // The highlight depends on ConsultFilterValue.equals, not on identity.
            boolean isSelect = item.equals(current);
            TextView title = helper.getView(R.id.consult_filter_top_title);
            title.setText(item.name);
            title.setSelected(isSelect);
        }
    }

    private class ListAdapter extends BaseQuickAdapter<ConsultFilterItem, BaseViewHolder> {

        /**
         * A quarter of the screen width, worked out once when the adapter is built.
         */
        private final int itemWidth;

        ListAdapter() {
            super(R.layout.consult_tool_item);
            itemWidth = UIUtils.getScreenSize(ConsultTool.this.getContext()).width / 4;
        }

        /**
         * A null list means the adapter's own data. Only selectedValues are cleared, down through
         * categories at every depth, and tempValues are left as they are.
         */
        void clear(List<ConsultFilterItem> items) {
            if (items == null) {
                items = getData();
            }
            for (ConsultFilterItem item : items) {
                item.selectedValues.clear();
                if (item.categories != null) {
                    clear(item.categories);
                }
            }
        }

        /**
         * Takes the deepest non-empty title along the chain returned by getSelectedFirst, and uses
         * a value's own name only when its key is non-empty and not "region_name". Example:
         * province P, then city C, then region R keyed "region_name": R yields null, C yields "C",
         * and P keeps "C".
         */
        private String getTitle(ConsultFilterValue value) {
            if (value == null) {
                return null;
            }
            String title = getTitle(value.getSelectedFirst());
            if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(value.key) && !value.key.equals("region_name")) {
                title = value.name;
            }
            return title;
        }

        @Override
        protected void convert(BaseViewHolder helper, ConsultFilterItem item) {
            View contentView = helper.getView(R.id.consult_tool_item);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // Layout params are set again only when the width differs, which avoids a relayout on
            // every bind.
            if (layoutParams.width != itemWidth) {
                layoutParams.width = itemWidth;
                contentView.setLayoutParams(layoutParams);
            }
            StringBuilder title = new StringBuilder();
            List<ConsultFilterValue> values = item.selectedValues;
            for (int index = 0, max = values.size(); index < max; index++) {
                ConsultFilterValue current = values.get(index);
                // Entries with an empty value or name add nothing to the title.
                if (current == null || TextUtils.isEmpty(current.value) || TextUtils.isEmpty(current.name)) {
                    continue;
                }
                String str = getTitle(current);
                if (!TextUtils.isEmpty(str)) {
                    if (title.length() > 0) {
                        title.append(",");
                    }
                    title.append(str);
                }
            }
            // With no usable selection, the cell shows the item's own name.
            if (title.length() == 0) {
                title.append(item.name);
            }
            TextView arrowView = helper.getView(R.id.consult_tool_item_icon);
            // The "screening" item gets its own icon text at size 12; all others get the down
            // arrow at size 20.
            boolean isSelectTime = "screening".equalsIgnoreCase(item.key);
            arrowView.setText(isSelectTime ? R.string.icon_screening : R.string.icon_down);
            arrowView.setTextSize(isSelectTime ? 12 : 20);
            boolean finish;
            // A cell counts as set when any category has a selection or, without categories, when
            // the item has one; set cells use the button colour and the rest use the text colour.
            if (item.categories != null) {
                finish = false;
                for (ConsultFilterItem sub : item.categories) {
                    finish = sub.selectedValues.size() > 0;
                    if (finish) {
                        break;
                    }
                }
            } else {
                finish = values.size() > 0;
            }
            Resources resources = contentView.getContext().getResources();
            int color = finish ? resources.getColor(R.color.button) : resources.getColor(R.color.text);
            TextView titleView = helper.getView(R.id.consult_tool_item_title);
            titleView.setText(title.toString());
            titleView.setTextColor(color);
        }
    }

    private class PopupShow implements Runnable {

        private PopupWindow popup;
        private View anchor;

        PopupShow(PopupWindow popup, View anchor) {
            this.popup = popup;
            this.anchor = anchor;
        }

        @Override
        public void run() {
            // On API level 24 exactly, the popup is placed by screen position rather than by
            // showAsDropDown, so the overridden showAsDropDown is not called there.
            if (Build.VERSION.SDK_INT == 24) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // Adding the anchor height puts the popup's top edge at the anchor's bottom.
                popup.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
            } else {
                popup.showAsDropDown(this.anchor);
            }
        }
    }

    /**
     * 神策埋点
     */
    private ScreenAutoTracker mScreenAutoTracker;

    /**
     * While the tracker is null, every tracking call in this view is skipped.
     */
    public void setScreenAutoTracker(ScreenAutoTracker screenAutoTracker) {
        mScreenAutoTracker = screenAutoTracker;
    }

    int index = 0;
}
