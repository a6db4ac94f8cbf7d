/*
 * A downloads screen that pairs a ViewPager of MediaDownloadAdapter pages with a SlidingTabLayout
 * and relays MediaDownloadManager events to those pages. Wait, start, progress, pause and error
 * events reach only the page at index 1, while end and delete events go to every page and then
 * rebuild the tab strip. The activity registers as a delegate once its views exist and unregisters
 * on dismiss and on destroy.
 */
package com.valneno.smileback.main.media.download;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.service.MediaDownloadManager;
import com.valneno.smileback.user.UserVM;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class MediaDownloadActivity extends JDBaseActivity implements MediaDownloadManager.Delegate {

    private UserVM vm = new UserVM();

    private MediaDownloadAdapter adapter;

    @Override
    public Integer onCreateSubViewId() {
        return R.layout.jd_activity_media_download;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        ViewPager pager = findViewById(R.id.media_download_pager);
        // Every page the adapter returns must implement MediaDownloadManager.Delegate, because
        // each relay below casts getItem's result to it.
        adapter = new MediaDownloadAdapter(getSupportFragmentManager(), this);
        pager.setAdapter(adapter);

        SlidingTabLayout tab = findViewById(R.id.media_download_tab);
        tab.setViewPager(pager);

        vm.course(true);

        // Registered after the adapter is built, since every callback reads it.
        MainVM.getInstance().mediaDownloadManager.addDelegate(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MainVM.getInstance().mediaDownloadManager.removeDelegate(this);
    }

    @Override
    public void dismiss(final Intent intent) {
        MainVM.getInstance().mediaDownloadManager.removeDelegate(this);

        super.dismiss(intent);
    }

    /**
     * In-progress events go only to page 1, so the adapter needs at least two pages.
     */
    public void didWaitDownload(MediaDownload... mediaDownloads) {
        MediaDownloadManager.Delegate d = (MediaDownloadManager.Delegate) adapter.getItem(1);
        d.didWaitDownload(mediaDownloads);
    }

    public void didStartDownload(MediaDownload... mediaDownloads) {
        MediaDownloadManager.Delegate d = (MediaDownloadManager.Delegate) adapter.getItem(1);
        d.didStartDownload(mediaDownloads);
    }

    public void didProgress(MediaDownload... mediaDownloads) {
        MediaDownloadManager.Delegate d = (MediaDownloadManager.Delegate) adapter.getItem(1);
        d.didProgress(mediaDownloads);
    }

    /**
     * Ended downloads are relayed to every page, then the tab strip is rebuilt so it re-reads page
     * titles from the pager adapter.
     */
    public void didEndDownload(MediaDownload... mediaDownloads) {
        for (int i = 0; i < adapter.getCount(); i++) {
            MediaDownloadManager.Delegate d = (MediaDownloadManager.Delegate) adapter.getItem(i);
            d.didEndDownload(mediaDownloads);
        }
        SlidingTabLayout tab = findViewById(R.id.media_download_tab);
        tab.notifyDataSetChanged();
    }

    public void didPauseDownload(MediaDownload... mediaDownloads) {
        MediaDownloadManager.Delegate d = (MediaDownloadManager.Delegate) adapter.getItem(1);
        d.didPauseDownload(mediaDownloads);
    }

    public void didErrorDownload(Exception error, MediaDownload... mediaDownloads) {
        MediaDownloadManager.Delegate d = (MediaDownloadManager.Delegate) adapter.getItem(1);
        d.didErrorDownload(error, mediaDownloads);
    }

    /**
     * Deletions are handled like ended downloads: every page is told, then the tabs are rebuilt.
     */
    public void didDeleteDownload(MediaDownload... mediaDownloads) {
        for (int i = 0; i < adapter.getCount(); i++) {
            MediaDownloadManager.Delegate d = (MediaDownloadManager.Delegate) adapter.getItem(i);
            d.didDeleteDownload(mediaDownloads);
        }
        SlidingTabLayout tab = findViewById(R.id.media_download_tab);
        tab.notifyDataSetChanged();
    }

    @Override
    public String getScreenUrl() {
        return super.getScreenUrl() + "app_downloads";
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = super.getTrackProperties();

        properties.put("$screen_name", "Download");
        properties.put("$title", "缓存管理");

        return properties;
    }
}
