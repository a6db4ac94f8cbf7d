/*
 * Bottom action bar of the consult detail screen, holding customer service, the favourite toggle,
 * the message button and the main appointment button. setData must run before any click, because
 * the listeners read mStatus and mId. It stores the status and decides which buttons show, plus
 * the main button's label, tip and enabled state. The favourite toggle updates the UI at once,
 * then confirms through ConsultVM.favourites, correcting the UI from the reply or reverting it on
 * error. Actions that need an account go through isLogin, which opens the login prompt when no
 * user is signed in.
 */
package com.valneno.smileback.consult.view.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.consult.ConsultConstants;
import com.valneno.smileback.consult.ConsultDetailActivity;
import com.valneno.smileback.consult.ConsultVM;
import com.valneno.smileback.consult.model.ConsultDetailStatus;
import com.valneno.smileback.consult.model.FavouriteCounselor;
import com.valneno.smileback.consult.view.ConsultDetailLoadingView;
import com.valneno.smileback.user.MineTrackHelper;
import com.valneno.smileback.user.msg.MsgActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ConsultDetailStatusView extends ConstraintLayout {
    /**
     * This view's own ConsultVM, used here only for the favourite request.
     */
    private ConsultVM vm = new ConsultVM();

    private ConsultDetailStatus mStatus;
    private final Button relation_view;
    private final Button consult_view;
    private final TextView tip_view;
    private final View line_view;
    private final TextView collect_view;
    private final ConsultDetailLoadingView mLoadingView;

    private String mId;
    /**
     * Both flags are copied or derived in setData. mIsCoordinate is reset to false on every call
     * and set only when the coordinate button is offered. The consult click reads both flags to
     * pick the URL and the event name.
     */
    private boolean mFirstTime;
    private boolean mIsCoordinate;

    public ConsultDetailStatusView(Context context) {
        this(context, null);
    }

    public ConsultDetailStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.consult_view_detail_bottom, this);

        mLoadingView = findViewById(R.id.detail_status_loading_view);
        mLoadingView.setSmallStyle();

        tip_view = findViewById(R.id.tip_view);
        line_view = findViewById(R.id.line_view);
        // The tip starts hidden, which shows the divider line instead; tip and line are always
        // toggled as a pair.
        hideTipView();

        findViewById(R.id.service_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MineTrackHelper
                        .track(((ConsultDetailActivity) getContext()))
                        .track("customerservice");
                if (isLogin()) {
                    MsgActivity.showCustomer(getContext());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        collect_view = findViewById(R.id.collect_view);
        collect_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target state is the inverse of the last confirmed status. It is logged
                // before the login check, so signed-out taps are tracked too.
                final boolean favourited = !mStatus.favourited;
                MineTrackHelper
                        .track((ConsultDetailActivity) getContext())
                        .put("status", favourited ? "1":"0")
                        .track("collection");
                if (isLogin()) {
                    // The label, icon and toast change before the request returns, and favorite
                    // then reconciles them with the server's answer.
                    changeCollectStatus(favourited);
                    if(favourited){
                        UIUtils.makeToast(getContext(),R.string.consult_collect_toast_collected);
                    }else {
                        UIUtils.makeToast(getContext(),R.string.consult_collect_toast_uncollected);
                    }
                    favorite(favourited);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        relation_view = findViewById(R.id.relation_view);
        relation_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MineTrackHelper
                        .track((ConsultDetailActivity) getContext())
                        .track("message");
                ConsultDetailTextUtil.showWebNeedLogin(getContext(), mStatus.conversation_url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        consult_view = findViewById(R.id.consult_view);
        consult_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                if (mIsCoordinate) {
                    MineTrackHelper
                            .track((ConsultDetailActivity) getContext())
                            .track("coordinationtime-button");
                    url = ConsultConstants.coordinate(mId);
                } else {
                    MineTrackHelper
                            .track((ConsultDetailActivity) getContext())
                            .track(mFirstTime ? "new-button" : "renew-button");
                    url = ConsultConstants.appointment(mId);
                }
                ConsultDetailTextUtil.showWebNeedLogin(getContext(), url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Returns false and asks the host JDBaseActivity to show login, with argument false, when
     * AppContext has no current user.
     */
    private boolean isLogin() {
        if (AppContext.getInstance().getCurrentUser() == null) {
            ((JDBaseActivity) getContext()).showLogin(false);
            return false;
        }
        return true;
    }

    private void favorite(final boolean favourited) {
        // The button stays disabled for the whole request so a second tap cannot start an
        // overlapping toggle; onNext and onError both re-enable it.
        collect_view.setEnabled(false);
        vm.favourites(mId, new Observer<FavouriteCounselor>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FavouriteCounselor favouriteCounselor) {
                // The server's answer becomes the stored status, and the UI is redrawn only if it
                // disagrees with the optimistic state already shown.
                boolean favoured = favouriteCounselor.isFavourite();
                mStatus.favourited = favoured;
                if (favoured != favourited) {
                    changeCollectStatus(favoured);
                }
                collect_view.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                // mStatus was not changed for this tap, so reverting the UI to !favourited brings
                // it back in line with the stored status.
                changeCollectStatus(!favourited);
                collect_view.setEnabled(true);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void setData(String id, ConsultDetailStatus item) {
        mId = id;
        mStatus = item;
        mFirstTime = item.first_time;
        mIsCoordinate = false;

        changeCollectStatus(item.favourited);

        // The message button is offered only to returning visitors whose status allows messages.
        if (!item.first_time && item.allow_message) {
            relation_view.setVisibility(VISIBLE);
        } else {
            relation_view.setVisibility(GONE);
        }

        // Worked case: first_time, receive_new_visitor and isCoordination true with open_time
        // false shows the week-full tip and an enabled coordinate button. It also sets
        // mIsCoordinate, so a click opens the coordinate URL with the coordinationtime-button
        // event. A returning visitor always gets the renewal label, enabled only when open_time is
        // true.
        if (item.first_time) {
            if (item.receive_new_visitor) {
                // 有空闲时间，显示预约
                if (item.open_time) {
                    hideTipView();
                    consultButton(R.string.consult_appointment, true);
                } else {
                    // 没有空闲时间，看看是否可以协调时间
                    showTipView(R.string.consult_week_appointment_full);
                    if (item.isCoordination()) {
                        // 可以协调时间，显示协调时间
                        consultButton(R.string.consult_coordinate, true);
                        mIsCoordinate = true;
                    } else {
                        // 不可以协调，预约置灰
                        consultButton(R.string.consult_appointment, false);
                    }
                }
            } else {
                // 不接受新用户
                showTipView(R.string.consult_reject_new_visitor);
                // 是否有保留时间可预约
                consultButton(R.string.consult_appointment, item.reserved_time);
            }
        } else {
            // 不是新用户→有时间可以续约，没时间不可以续约
            if (item.open_time) {
                hideTipView();
                consultButton(R.string.consult_renewal, true);
            } else {
                showTipView(R.string.consult_appointment_full);
                consultButton(R.string.consult_renewal, false);
            }
        }
    }

    private void showTipView(int textId) {
        tip_view.setText(textId);
        tip_view.setVisibility(VISIBLE);
        line_view.setVisibility(View.GONE);
    }

    public void hideTipView() {
        tip_view.setVisibility(GONE);
        line_view.setVisibility(View.VISIBLE);
    }

    private void consultButton(int text, boolean enabled) {
        consult_view.setText(text);
        consult_view.setEnabled(enabled);
    }

    /**
     * The parameter is the favourited state, not the view's enabled state: true shows the
     * collected text with the selected icon above it, and false shows the uncollected pair.
     */
    private void changeCollectStatus(boolean enabled) {
        if (enabled) {
            collect_view.setText(R.string.consult_collected);
            Drawable drawable = getResources().getDrawable(R.drawable.consult_ic_collect_selected);
            collect_view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            collect_view.setText(R.string.consult_uncollected);
            Drawable drawable = getResources().getDrawable(R.drawable.consult_ic_collect_unselected);
            collect_view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
    }

    public ConsultDetailLoadingView getLoadingView() {
        return mLoadingView;
    }
}
