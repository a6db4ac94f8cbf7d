/*
 * A two-level list of finished downloads for BaseMultiItemQuickAdapter: type 1 rows are course
 * sections and type 2 rows are MediaDownload items. The constructor loads the signed-in user's
 * CourseModel rows from DBFlow into a map keyed by course_id. getPlayList turns the section around
 * a given row into a MediaPlay list, and convert binds the section title and arrow or the item
 * title, size and trash button.
 */
package com.valneno.smileback.main.media.download;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.course.model.CourseModel;
import com.valneno.smileback.course.model.CourseModel_Table;
import com.valneno.smileback.main.media.download.model.MediaDownloadedSection;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.model.MediaPlay;
import com.valneno.smileback.user.model.User;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MediaDownloadedAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Stays empty when no user is signed in; courses with an empty course_id are skipped, and a
     * repeated id keeps the last row read.
     */
    final Map<String, CourseModel> courses = new HashMap<>();

    MediaDownloadedAdapter() {
        // Starts with no data; sections and items are supplied later through the adapter's data
        // methods.
        super(null);

        addItemType(1, R.layout.jd_media_downloaded_section);
        addItemType(2, R.layout.jd_media_downloaded_item);

        User user = AppContext.getInstance().getCurrentUser();
        if (user != null) {
            List<CourseModel> temp = SQLite.select().from(CourseModel.class).where(CourseModel_Table.uid.is(user.id)).queryList();
            for (CourseModel c : temp) {
                if (!TextUtils.isEmpty(c.course_id)) {
                    courses.put(c.course_id, c);
                }
            }
        }
    }

    /**
     * Walks back from position to the nearest section. With sections at 0 and 4 and items at 1–3
     * and 5–6, position 6 checks 6, 5, then 4. If position is below 0 or no section is found, an
     * empty list is returned.
     */
    List<MediaPlay> getPlayList(int position) {
        Object item = null;
        while (!(item instanceof MediaDownloadedSection) && position >= 0) {
            item = getItem(position);
            position--;
        }
        List<MediaPlay> plays = new ArrayList<>();
        if (item instanceof MediaDownloadedSection) {
            List items = ((MediaDownloadedSection) item).getSubItems();
            for (Object o : items) {
                // Section sub-items are assumed to be MediaDownload; each adds its item's
                // MediaPlay in section order.
                MediaDownload download = (MediaDownload) o;
                plays.add(download.item.getPlay());
            }
        }
        return plays;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                View titleLayout = helper.getView(R.id.media_downloaded_section);
                // Every section except the first row gets 10dp of top padding to separate groups.
                titleLayout.setPadding(0, helper.getAdapterPosition() == 0 ? 0 : SizeUtils.dp2px(10), 0, 0);
                MediaDownloadedSection section = (MediaDownloadedSection) item;
                String courseName = section.course != null ? section.course.name : null;
                helper.setText(R.id.jd_media_downloaded_section_title, courseName);
                View arrow = helper.getView(R.id.jd_media_downloaded_section_arrow);
                // The arrow points up (-90°) when the section is expanded and down (90°) when
                // collapsed.
                arrow.setRotation(section.isExpanded() ? -90 : 90);
                break;
            case 2:
                MediaDownload download = (MediaDownload) item;
                // The trash tap goes to the adapter's child-click listener rather than the row
                // click.
                helper.addOnClickListener(R.id.jd_media_downloaded_item_trash);
                helper.setText(R.id.jd_media_downloaded_item_title, download.item.title);
                helper.setText(R.id.jd_media_downloaded_item_size, MediaDownload.formatSize(download.total));
                break;
        }
    }
}
