/*
 * Turns a list of HomeBlock records into a mixed-type RecyclerView for the home screen.
 * getDefItemViewType reads each block's indexType string and maps it to one of the ITEM_
 * constants. onCreateDefViewHolder then maps that constant to a BaseHomeItem subclass with its own
 * layout, and gives the holder the context and HomeFragment passed to the constructor. Binding is
 * done by each holder's convert, and attach and detach events are forwarded to the holder, so
 * per-holder start and stop work lives in the item classes.
 */
package com.valneno.smileback.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valneno.smileback.R;
import com.valneno.smileback.home.HomeFragment;
import com.valneno.smileback.home.adapter.item.BaseHomeItem;
import com.valneno.smileback.home.adapter.item.HomeBannerItem;
import com.valneno.smileback.home.adapter.item.HomeCourseItem;
import com.valneno.smileback.home.adapter.item.HomeExpertItem;
import com.valneno.smileback.home.adapter.item.HomeFmItem;
import com.valneno.smileback.home.adapter.item.HomeNotSupportItem;
import com.valneno.smileback.home.adapter.item.HomeOperationItem;
import com.valneno.smileback.home.adapter.item.HomeOperationMsgItem;
import com.valneno.smileback.home.adapter.item.HomeRecommendArticleItem;
import com.valneno.smileback.home.adapter.item.HomeRecommendMoreItem;
import com.valneno.smileback.home.adapter.item.HomeRecommendTitleItem;
import com.valneno.smileback.home.adapter.item.HomeRecommendVideoItem;
import com.valneno.smileback.home.adapter.item.HomeServiceItem;
import com.valneno.smileback.home.adapter.item.HomeTestingItem;
import com.valneno.smileback.home.adapter.item.HomeTopicItem;
import com.valneno.smileback.home.model.HomeBlock;

import java.util.List;

/**
 * 首页Adapter
 */
public class HomeAdapter extends BaseQuickAdapter<HomeBlock, BaseHomeItem> {

    /**
     * View type ids. RecyclerView only needs them to be distinct; here they are grouped as 1–7 for
     * sections, 21–24 for the recommend feed and 101–102 for operation blocks. Each id has to
     * appear in both switches below. An id returned by getDefItemViewType but missing from
     * onCreateDefViewHolder still renders, but through the not-supported holder.
     */
    private static final int ITEM_BANNER = 1;
    private static final int ITEM_SERVICE = 2;
    private static final int ITEM_FM = 3;
    private static final int ITEM_TOPIC = 4;
    private static final int ITEM_EXPERT = 5;
    private static final int ITEM_COURSE = 6;
    private static final int ITEM_TESTING = 7;
    private static final int ITEM_RECOMMEND_TITLE = 21;
    private static final int ITEM_RECOMMEND_ARTICLE = 22;
    private static final int ITEM_RECOMMEND_VIDEO = 23;
    private static final int ITEM_RECOMMEND_MORE = 24;
    private static final int ITEM_OPERATION = 101;
    private static final int ITEM_OPERATION_MSG = 102;
    private static final int ITEM_NOT_SUPPORT = 10000;


    /**
     * Both are handed to every holder built in onCreateDefViewHolder. Holders made by
     * createBaseViewHolder never receive them.
     */
    private Context context;
    private HomeFragment mHomeFragment;

    public HomeAdapter(Context context, HomeFragment mHomeFragment) {
        // The cast selects the list-taking superclass constructor over the layout-id one. Because
        // no layout id is given, item views come only from onCreateDefViewHolder, and the adapter
        // starts with no data.
        super((List<HomeBlock>) null);
        this.context = context;
        this.mHomeFragment = mHomeFragment;


    }

    /**
     * A missing block and a missing indexType both yield ITEM_NOT_SUPPORT. Matching is exact and
     * case-sensitive: "experts" gives ITEM_EXPERT (5), while "expert" or "Experts" reach default
     * and give ITEM_NOT_SUPPORT (10000). The keys mix styles ("item_title", "operationMsg") and
     * must match indexType character for character.
     */
    @Override
    protected int getDefItemViewType(int position) {

        HomeBlock homeBlock = getItem(position);
        String key = homeBlock != null ? homeBlock.indexType : null;

        // switching on a null String would throw
        if (key == null)
            return ITEM_NOT_SUPPORT;

        switch (key) {
            case "banner":
                return ITEM_BANNER;
            case "service":
                return ITEM_SERVICE;
            case "fm":
                return ITEM_FM;
            case "topic":
                return ITEM_TOPIC;
            case "experts":
                return ITEM_EXPERT;
            case "course":
                return ITEM_COURSE;
            case "testing":
                return ITEM_TESTING;
            case "item_title":
                return ITEM_RECOMMEND_TITLE;
            case "item_article":
                return ITEM_RECOMMEND_ARTICLE;
            case "item_video":
                return ITEM_RECOMMEND_VIDEO;
            case "item_more":
                return ITEM_RECOMMEND_MORE;
            case "operation":
                return ITEM_OPERATION;
            case "operationMsg":
                return ITEM_OPERATION_MSG;
            default:
                return ITEM_NOT_SUPPORT;
        }
    }

    /**
     * Runs once per new holder, not once per bind. For example, viewType 5 inflates
     * home_view_expert into a HomeExpertItem. ITEM_NOT_SUPPORT and any unlisted id share the
     * default branch, so baseHomeItem is always assigned before the setters run.
     */
    @Override
    protected BaseHomeItem onCreateDefViewHolder(ViewGroup parent, int viewType) {

        BaseHomeItem baseHomeItem;
        switch (viewType) {
            case ITEM_BANNER:
                baseHomeItem = new HomeBannerItem(createView(parent, R.layout.home_view_banner));
                break;
            case ITEM_SERVICE:
                baseHomeItem = new HomeServiceItem(createView(parent, R.layout.home_view_service));
                break;
            case ITEM_FM:
                baseHomeItem = new HomeFmItem(createView(parent, R.layout.home_view_fm));
                break;
            case ITEM_TOPIC:
                baseHomeItem = new HomeTopicItem(createView(parent, R.layout.home_view_topic));
                break;
            case ITEM_EXPERT:
                baseHomeItem = new HomeExpertItem(createView(parent, R.layout.home_view_expert));
                break;
            case ITEM_COURSE:
                baseHomeItem = new HomeCourseItem(createView(parent, R.layout.home_view_course));
                break;
            case ITEM_TESTING:
                baseHomeItem = new HomeTestingItem(createView(parent, R.layout.home_view_testing));
                break;

            case ITEM_RECOMMEND_TITLE:
                baseHomeItem = new HomeRecommendTitleItem(createView(parent, R.layout.home_view_recommend_title));
                break;
            case ITEM_RECOMMEND_ARTICLE:
                baseHomeItem = new HomeRecommendArticleItem(createView(parent, R.layout.home_view_recommend_article));
                break;
            case ITEM_RECOMMEND_VIDEO:
                baseHomeItem = new HomeRecommendVideoItem(createView(parent, R.layout.home_view_recommend_video));
                break;
            case ITEM_RECOMMEND_MORE:
                baseHomeItem = new HomeRecommendMoreItem(createView(parent, R.layout.home_view_recommend_more));
                break;

            case ITEM_OPERATION:
                baseHomeItem = new HomeOperationItem(createView(parent, R.layout.home_view_operation));
                break;
            case ITEM_OPERATION_MSG:
                baseHomeItem = new HomeOperationMsgItem(createView(parent, R.layout.home_view_operation_msg));
                break;
            case ITEM_NOT_SUPPORT:
            default:
                baseHomeItem = new HomeNotSupportItem(createView(parent, R.layout.home_view_not_support));
                break;
        }

        // The context and fragment are set only after construction, so holder constructors cannot
        // use either yet.
        baseHomeItem.setContext(context);
        baseHomeItem.setHomeFragment(mHomeFragment);

        return baseHomeItem;


    }


    /**
     * Inflating against parent resolves the root's layout params. attachToRoot is false because
     * RecyclerView attaches the item view itself.
     */
    private View createView(ViewGroup parent, int layoutResID) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(layoutResID, parent, false);
    }


    /**
     * Each block is bound by the holder created for its view type; the adapter has no per-type
     * binding code.
     */
    @Override
    protected void convert(BaseHomeItem helper, HomeBlock item) {
        helper.convert(item);
    }


    /**
     * Library hook for holders built outside onCreateDefViewHolder. It returns a plain
     * BaseHomeItem that gets no context or fragment.
     */
    @Override
    protected BaseHomeItem createBaseViewHolder(View view) {
        return new BaseHomeItem(view);
    }


    /**
     * super runs before the holder's hook, and onViewAttachedToWindow below keeps the same order.
     */
    @Override
    public void onViewDetachedFromWindow(BaseHomeItem holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onViewDetachedFromWindow();
    }

    @Override
    public void onViewAttachedToWindow(BaseHomeItem holder) {
        super.onViewAttachedToWindow(holder);
        holder.onViewAttachedToWindow();
    }

}
