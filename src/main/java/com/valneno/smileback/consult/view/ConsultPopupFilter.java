/*
 * Shows a popup of filter values in a three-column grid, one section per category, or a single
 * section for the item itself when it has no categories, and writes the chosen values back into
 * each ConsultFilterItem. Each section keeps two lists: selectedValues, the committed choice, and
 * tempValues, the pending choice the grid draws. The constructor seeds tempValues from
 * selectedValues and taps edit them. A single-select tap or the Enter button then copies them into
 * selectedValues and tells the delegate. A first value marked flag acts as the default: it shows
 * as selected when nothing is chosen but is stored as an empty selection.
 */
package com.valneno.smileback.consult.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.consult.model.filter.ConsultFilterItem;
import com.valneno.smileback.consult.model.filter.ConsultFilterValue;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

class ConsultPopupFilter extends ConsultPopupWindow implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private DataAdapter adapter = new DataAdapter();
    /**
     * Sections in grid order; indexPath.section of every DataItem indexes into this list.
     */
    private List<ConsultFilterItem> items = new ArrayList<>();
    /**
     * True when any section allows several values; then single-select taps only change tempValues
     * and the bottom Reset/Enter bar is shown.
     */
    private boolean isMultipleSelect;
    /**
     * Header height used when a section shows a title or subtitle; otherwise the header collapses
     * to 0.
     */
    private static final int SECTION_HEIGHT = SizeUtils.dp2px(40);

    ConsultPopupFilter(Context context, ConsultFilterItem data) {
        super(context, data);
        View contentView = LayoutInflater.from(context).inflate(R.layout.consult_popuo_filter, null);
        // A click on the popup background reaches the default branch of onClick and dismisses
        // without committing.
        contentView.setOnClickListener(this);
        setContentView(contentView);

        // With no categories the item itself becomes the only section, so items always has at
        // least one entry.
        if (data.categories == null || data.categories.size() == 0) {
            this.items.add(data);
        } else {
            this.items.addAll(data.categories);
        }

        // 准备数据，将原始数据转换为适合 `RecyclerView` 显示的数据格式
        List<DataItem> adapterData = new ArrayList<>();
        for (int section = 0; section < items.size(); section++) {
            ConsultFilterItem item = this.items.get(section);
            // Clearing first drops pending picks that may remain from an earlier popup dismissed
            // without Enter.
            item.tempValues.clear(); // 先执行清空
            item.tempValues.addAll(item.selectedValues);
            if (item.tempValues.size() == 0 && item.values != null && item.values.size() > 0 && item.values.get(0).flag) {
                // 没有选中项且首项为默认项（`flag`）时，默认选中首项
                item.tempValues.add(item.values.get(0));
            }
            DataItem dataItem = new DataItem(item);
            // Row -1 marks a header entry.
            dataItem.indexPath = new UIUtils.IndexPath(section, -1);
            // sectionRow is the header's position in the flat list, and value rows copy it, so a
            // value's adapter position is sectionRow + row + 1; for example a header at 4 puts row
            // 2 at position 7.
            dataItem.sectionRow = adapterData.size();
            adapterData.add(dataItem);
            for (int row = 0; row < item.values.size(); row++) {
                DataItem entity = new DataItem(item.values.get(row));
                entity.indexPath = new UIUtils.IndexPath(section, row);
                entity.sectionRow = dataItem.sectionRow;
                adapterData.add(entity);
            }
        }

        int spacing = SizeUtils.dp2px(7.5f);
        RecyclerView recyclerView = contentView.findViewById(R.id.consult_filter_list);
        // Three columns, scrolling vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setPadding(spacing, 0, spacing, 0);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(adapterData);
        adapter.setOnItemClickListener(this);

        isMultipleSelect = false;
        // Stops at the first multi-select section, so the flag ends true if any section allows
        // several values.
        for (ConsultFilterItem item : items) {
            isMultipleSelect = item.isMultipleSelect();
            if (isMultipleSelect) break;
        }
        View convertView = contentView.findViewById(R.id.consult_filter_bottom);
        // The bar is hidden for single-select popups because those commit on tap.
        convertView.setVisibility(isMultipleSelect ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.consult_filter_reset).setOnClickListener(this);
        contentView.findViewById(R.id.consult_filter_enter).setOnClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 多选时不要自动触发选择，需要去 `onClick` 方法中手动触发。如果只能单选，就直接回传即可。
        DataItem dataItem = (DataItem) adapter.getItem(position);
        // Guards against a position that has no adapter item.
        if (dataItem == null) return;
        ConsultFilterItem item = items.get(dataItem.indexPath.section);
        List<ConsultFilterValue> values = item.tempValues;
        if (item.isMultipleSelect()) {
            // Multi-select toggles the tapped value in the pending list and redraws only that
            // cell.
            if (values.contains(dataItem.t)) {
                values.remove(dataItem.t);
            } else {
                values.add(dataItem.t);
            }
            adapter.refreshNotifyItemChanged(position);
        } else {
            ConsultFilterValue current = null;
            if (values.size() > 0) {
                current = values.get(0);
            }
            int preRow = -1;
            if (current != null) {
                // Adapter position of the currently selected cell, for example header at 4 and
                // current value at index 2 gives 7.
                preRow = (dataItem.sectionRow + item.values.indexOf(current) + 1);
            }
            item.tempValues.clear();
            // Tapping the already-selected cell leaves tempValues empty, which deselects it;
            // otherwise the new value is picked and the old cell is redrawn without its highlight.
            if (preRow != position) {
                item.tempValues.add(dataItem.t);
                if (preRow >= 0) adapter.refreshNotifyItemChanged(preRow);
            }
            adapter.refreshNotifyItemChanged(position);
            // Commits on tap only when no section in the popup is multi-select; otherwise the pick
            // waits for Enter.
            if (!this.isMultipleSelect && delegate != null) {
                // Only a change is stored and reported, and the delegate receives this section
                // rather than the popup's data; the popup dismisses either way.
                if (item.selectedValues.size() != item.tempValues.size() || !item.selectedValues.equals(item.tempValues)) {
                    item.selectedValues.clear();
                    item.selectedValues.addAll(item.tempValues);
                    if (item.selectedValues.size() > 0 && item.selectedValues.get(0).flag) {
                        item.selectedValues.clear(); // 因为选中了，默认项。唯一的默认项。
                    }
                    delegate.onFilterSelected(this, item);
                }
                // Cleared so the next popup starts again from selectedValues.
                item.tempValues.clear();
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reset only restores each section's pending default; nothing is stored until Enter.
            case R.id.consult_filter_reset:
                for (ConsultFilterItem item : items) {
                    item.tempValues.clear();
                    // 可能存在默认项，但是如果是点击重置则依然初始化为该默认项
                    if (item.values != null && item.values.size() > 0 && item.values.get(0).flag) {
                        item.tempValues.add(item.values.get(0));
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.consult_filter_enter:
                // Stays true while no section has changed; false means at least one section was
                // updated, which is when the delegate is told.
                boolean difference = true;
                for (ConsultFilterItem item : items) {
                    // A null or flagged first pending value counts as no filter, as it is stored.
                    if (item.tempValues.size() > 0 && (item.tempValues.get(0) == null || item.tempValues.get(0).flag)) item.tempValues.remove(0);
                    if (item.selectedValues.size() != item.tempValues.size() || !item.selectedValues.equals(item.tempValues)) {
                        difference = false;
                        item.selectedValues.clear();
                        item.selectedValues.addAll(item.tempValues);
                        // An empty selection has no leading default to strip.
                        if (item.selectedValues.size() == 0) continue;
                        ConsultFilterValue current = item.selectedValues.get(0);
                        // Strips one more leading null or flagged value when the pending list
                        // began with two of them.
                        if (current == null || current.flag) {
                            // 因为选中了，默认项。唯一的默认项。
                            item.selectedValues.remove(0);
                        }
                    }
                    item.tempValues.clear();
                }
                // Reports the popup's whole data item, not a single section.
                if (delegate != null && !difference) delegate.onFilterSelected(this, data);
                dismiss();
                break;
            default:
                // Any other view using this listener, such as the background, dismisses without
                // storing.
                dismiss();
                break;
        }
        // Records the click with the Sensors Data analytics SDK after every branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Renders header entries with consult_filter_section and value entries with
     * consult_filter_item from the flat DataItem list.
     */
    private class DataAdapter extends BaseSectionQuickAdapter<DataItem, BaseViewHolder> {

        DataAdapter() {
            super(R.layout.consult_filter_item, R.layout.consult_filter_section, null);
        }

        @Override
        protected void convertHead(BaseViewHolder baseViewHolder, DataItem item) {
            // 除了第一个，其他 `section` 需要显示分割线
            baseViewHolder.setGone(R.id.consult_filter_section_line, item.sectionRow > 0);

            // 如果仅有一个分类，那么不显示 `section` 标题
            boolean showTitle = items.size() > 1 && !TextUtils.isEmpty(item.section.name);
            TextView textView = baseViewHolder.getView(R.id.consult_filter_section_title);
            textView.setText(item.section.name);
            textView.setVisibility(showTitle ? View.VISIBLE : View.GONE);

            // 是否显示子标题
            boolean showSubtitle = item.section.isMultipleSelect();
            baseViewHolder.<TextView>getView(R.id.consult_filter_section_subtitle).setVisibility(showSubtitle ? View.VISIBLE : View.INVISIBLE);

            // 标题栏的高度
            int height = (showTitle || showSubtitle) ? SECTION_HEIGHT : 0;
            View section = baseViewHolder.getView(R.id.consult_filter_section);
            ViewGroup.LayoutParams params = section.getLayoutParams();
            // Layout params are reapplied only on a change, avoiding a layout request on every
            // bind.
            if (params.height != height) {
                params.height = height;
                section.setLayoutParams(params);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, DataItem item) {
            // Reads the pending tempValues, not selectedValues, so the grid shows picks not yet
            // committed.
            boolean selected = ConsultPopupFilter.this.items.get(item.indexPath.section).tempValues.contains(item.t);
            TextView title = helper.getView(R.id.consult_city_right_title);
            Resources resources = title.getContext().getResources();
            title.setText(item.t.name);
            title.setTextColor(resources.getColor(selected ? R.color.button: R.color.main));
            helper.getView(R.id.consult_city_right_item).setSelected(selected);
        }
    }

    /**
     * One entry of the flat list: a header built from a section item, or a value entry holding a
     * ConsultFilterValue in t.
     */
    private class DataItem extends SectionEntity<ConsultFilterValue> {
        /**
         * Set only on headers; null on value entries, which convertHead never receives.
         */
        private ConsultFilterItem section;
        private UIUtils.IndexPath indexPath;
        /**
         * For a header its own flat position; for a value the position of its header.
         */
        private int sectionRow;

        DataItem(ConsultFilterItem section) {
            super(true, section.name);
            this.section = section;
        }
        DataItem(ConsultFilterValue item) {
            super(item);
        }
    }
}
