/*
 * Builds the two-step appointment form from a server-provided form description and collects what
 * the user types into ConfirmOrderActivity.editDataMap. An instance started without extras is page
 * one: it fetches the form, shows page 1 and on a valid submit opens a second instance, passing
 * the parsed form in the extras, which then shows page 2. The parsed form is also kept in a static
 * field that LookOrderActivity reads, and it is cleared when a FinishActEvent arrives. Entered
 * values are saved as JSON per user ID on pause and read back on the next init to prefill fields.
 */
package com.valneno.smileback.activity.appointment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.valneno.smileback.JDXLApplication;
import com.valneno.smileback.R;
import com.valneno.smileback.base.branchz.BaseBranchActivity;
import com.valneno.smileback.bean.ConfirmOrderFormBean;
import com.valneno.smileback.bean.CounselingFormsBean;
import com.valneno.smileback.bean.CreateFormsBean;
import com.valneno.smileback.bean.ErrorBean;
import com.valneno.smileback.event.appointment.FinishActEvent;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.JDXLAPPUtils;
import com.valneno.smileback.utils.JDXLSnackbarUtils;
import com.valneno.smileback.utils.views.ViewFinderConfig;
import com.valneno.smileback.utils.views.ViewFinderUtils;
import com.valneno.smileback.views.DialogMessage;
import com.valneno.smileback.views.text.ViewTextEditImgView;
import com.valneno.smileback.views.text.ViewTextImgLayout;
import com.valneno.smileback.views.text.ViewTextRadioEditView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 预约 填写表单
 */
public class CreateFormsActivity extends BaseBranchActivity implements NestedScrollView.OnScrollChangeListener{

    @BindView(R.id.bt)
    TextView tvButton;//提交按钮
    @BindView(R.id.layout_context)
    LinearLayout layout;//表单 创建
    @BindView(R.id.nested_sc)
    NestedScrollView scrollView;
    @BindView(R.id.form_description_tv)
    TextView formDescriptionTv;
    /**
     * Static so the second page instance and LookOrderActivity see the same parsed form; it stays
     * set until onEventFinish clears it.
     */
    public static CounselingFormsBean counselingFormsBean;
    /**
     * Null means this instance is page one; onRefreshViewData, onClicks, onResume and onPause all
     * branch on that.
     */
    Bundle bundle;
    /**
     * Draft restored from local storage in init, handed to every view built in addViewLayout; null
     * when no draft exists or it belongs to another user.
     */
    ConfirmOrderFormBean confirmOrderFormBean;
    /**
     * Extras key under which page one passes the parsed form to page two.
     */
    private final String INTENT_ACTION = "next_page";
    /**
     * Request tag that succeed matches to recognize the form download.
     */
    private final int NET_TAG_GET_DATE = 1001;//网络请求第一页

    @Override
    protected int getLayoutId() {
        return R.layout.activity_createforms;
    }

    @Override
    public String getUrl() {
        return null;
    }

    @Override
    protected void init() {
        isShowBack(true);
        setBackListener(true);
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(getResources().getString(R.string.tv_appointment_forms_title));
        }
        scrollView.setOnScrollChangeListener(this);
        //获取本地化保存信息
        String orderInfo = JDXLAPPUtils.getData(this, "CONFIRM_ORDER_FORM", "CONFIRM_ORDER_FORM_KEY" + JDXLApplication.getInstance().getUserID());
        // The draft key ends with the current user ID, so each user reads only the draft written
        // by onPause under the same key.
        if (!TextUtils.isEmpty(orderInfo)){
            confirmOrderFormBean = JSON.parseObject(orderInfo, ConfirmOrderFormBean.class);
            //已保存的表单不属于当前用户时不使用
            if (!TextUtils.isEmpty(JDXLApplication.getInstance().getUserID())
                    && !confirmOrderFormBean.getUserId().equals(JDXLApplication.getInstance().getUserID())){
                // The draft is dropped only when a user ID is set and differs from the one stored
                // inside the draft.
                confirmOrderFormBean = null;
            }
        }

        // No extras means page one, which must download the form; page two reuses the form passed
        // by page one and makes no request.
        bundle = getIntent().getExtras();
        if (bundle == null){
            getAsync(SelectDateTimeActivity.applyingFormPath, null, null, NET_TAG_GET_DATE,true);
        }else {
            counselingFormsBean = (CounselingFormsBean) bundle.getSerializable(INTENT_ACTION);
            onRefreshViewData(counselingFormsBean);
        }
    }

    //Title按钮初始化
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbat_menu, menu);
        initMessageMenu(menu,true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void succeed(Object obj, int tag) {
        switch (tag){
            case NET_TAG_GET_DATE:
                // The response is parsed into the same static field that onClicks later passes on
                // and LookOrderActivity reads.
                counselingFormsBean = JSON.parseObject(obj.toString(),CounselingFormsBean.class);
                if (counselingFormsBean != null){
                    if (counselingFormsBean.getData() != null && counselingFormsBean.getData().getAttributes() != null) {
                        String description = counselingFormsBean.getData().getAttributes().getDescription();
                        if (!TextUtils.isEmpty(description)) {
                            // Literal "<br />" markers are removed from the description rather
                            // than turned into line breaks.
                            description = description.replaceAll("<br />", "");
                            formDescriptionTv.setText(description);
                            formDescriptionTv.setVisibility(View.VISIBLE);
                        }
                    }
                    // Views are built even when the description is empty; only the description
                    // text is skipped.
                    onRefreshViewData(counselingFormsBean);
                }
                break;
        }
    }

    @Override
    public void error(Object obj, int tag) {
        // The error body is parsed as ErrorBean and its detail text is shown in a snackbar
        // anchored to the submit button.
        ErrorBean errorsBean = JSON.parseObject(obj.toString(), ErrorBean.class);
        if (errorsBean != null){
            JDXLSnackbarUtils.showSnackBarLong(tvButton,errorsBean.getErrors().getDetail());
        }
    }

    /**
     * 按当前页(第一页/第二页)添加表单View
     */
    private void onRefreshViewData(CounselingFormsBean counselingFormsBean){
        // Only pages numbered 1 (first screen) or 2 (second screen) are added, and any other page
        // number is ignored. Each matching page appends its views again, and on page two it also
        // appends another note below the button. A form without data or attributes adds nothing.
        if (counselingFormsBean.getData() == null || counselingFormsBean.getData().getAttributes() == null){
            return;
        }
        for (CounselingFormsBean.DataBean.AttributesBean.PagesBean pagesBean : counselingFormsBean.getData().getAttributes().getPages()){
            // The instance's role, not the page list, decides what is built: page one keeps pages
            // numbered 1 and page two keeps pages numbered 2.
            if (bundle == null){
                if (pagesBean.getPage_number() == 1){
                    addViewLayout(pagesBean);
                    tvButton.setText(R.string.tv_next);//添加View时:第一页 显示‘下一步’
                }
            }else {
                if (pagesBean.getPage_number() == 2){
                    addViewLayout(pagesBean);

                    tvButton.setText(R.string.tv_submit);//添加View时:第二页 显示‘提交’
                    //添加提交按钮下方的说明文字
                    TextView textView = (TextView) View.inflate(this,R.layout.textview_below_create_forms_activity,null);
                    textView.setPadding(0,26,0,18);
                    textView.setText(R.string.tv_appointment_djtj);
                    layout.addView(textView);
                }
            }
        }
    }

    /**
     * 表单View
     * @param pagesBean 存储表单信息;
     */
    private void addViewLayout(CounselingFormsBean.DataBean.AttributesBean.PagesBean pagesBean){
        // switchView picks the view kind for each bean; one helper instance serves every field of
        // this page.
        ViewFinderUtils viewFinderUtils = new ViewFinderUtils(this);
        for (CounselingFormsBean.DataBean.AttributesBean.PagesBean.FieldsBean fieldsBean : pagesBean.getFields()){
            //第二个控件,对应的属性, 用第一个控件类型存储 标题号码
            CreateFormsBean createFormsBean = new CreateFormsBean();
            //添加控件内容
            CounselingFormsBean.DataBean.AttributesBean.PagesBean.FieldsBean.ControlBean bean = new CounselingFormsBean.DataBean.AttributesBean.PagesBean.FieldsBean.ControlBean();
            // Each field first gets a title row built from a new ControlBean typed C_DEFAULT
            // carrying the field's name and hint, and this row has no control ID of its own.
            bean.setType(ViewFinderConfig.C_DEFAULT);//设置值,判断为第一层,是识别code码形成的属性
            createFormsBean.setTitle(fieldsBean.getName());//名称
            createFormsBean.setHint(fieldsBean.getHint());
            createFormsBean.setControlBean(bean);//存储类型
            //添加View
            layout.addView(viewFinderUtils.switchView(createFormsBean,null, confirmOrderFormBean));

            //第三个控件,对应的属性
            for (CounselingFormsBean.DataBean.AttributesBean.PagesBean.FieldsBean.ControlBean controlBean : fieldsBean.getControl()){
                // Then one view per control of the field follows the title row, in the order the
                // server listed them.
                CreateFormsBean formsBean = new CreateFormsBean();
                formsBean.setControlBean(controlBean);
                //添加View
                layout.addView(viewFinderUtils.switchView(formsBean,null, confirmOrderFormBean));
            }
        }
    }

    /**
     * 校验表单后进入下一页或提交
     */
    @OnClick(R.id.bt)
    public void onClicks(){
        // On page one a valid form opens page two; on any missing required field the user stays
        // here and sees the warning snackbar.
        if (bundle == null){
            if (checkEditText(true)){
                // Cleared before opening page two so this page's onPause no longer saves once the
                // user has moved on.
                isFirst = false;
                Bundle bundles = new Bundle();
                bundles.putSerializable(INTENT_ACTION,counselingFormsBean);
                openActivity(CreateFormsActivity.class,bundles);
            }else {
                JDXLSnackbarUtils.showSnackBarLong(tvButton,getResources().getString(R.string.tv_appointment_qwsndxx));
            }
        }else {
            // The keyboard is hidden before validating so the snackbar or dialog is not covered.
            hideKeyboard();
            if (checkEditText(true)){
                // A valid page two only asks for confirmation here; the order screen opens from
                // the dialog's OK button.
                showDialog();
            }else {
                JDXLSnackbarUtils.showSnackBarLong(tvButton,getResources().getString(R.string.tv_appointment_qwsndxx));
            }
        }
    }

    /**
     * 判断输入框信息;
     * isLine 是否有红色line
     */
    boolean isFirst = true;
    /**
     * Walks the form views, records each control's trimmed text in editDataMap by control ID, and
     * returns false if any required field is empty; a field is optional only when its required
     * value is exactly "0". With isLine true it also marks empty required fields with a red line
     * and the required marker. Example: required field A empty and field B holding " abc " gives
     * false and the map entries A to "" and B to "abc".
     */
    private boolean checkEditText(boolean isLine){
        boolean lineView = true;//false 存在红色线 => 没有输入数据
        // Only direct children of layout are checked, which matches how addViewLayout adds every
        // view straight to layout.
        for (int i = 0 ; i < layout.getChildCount() ; i++){
            View view = layout.getChildAt(i);
            if (view instanceof ViewTextEditImgView){
                if (isLine){
                    //判断Line等于红色 还是正常颜色
                    ((ViewTextEditImgView) view).lineView.setBackgroundColor(TextUtils.isEmpty(((ViewTextEditImgView) view).edContent.getText().toString().trim()) && !((ViewTextEditImgView) view).bean.getControlBean().getRequired().equals("0")
                            ? ContextCompat.getColor(this, R.color.color_DF3F17)
                            : ContextCompat.getColor(this, R.color.color_DBDBDB));
                    //判断输入框 右方是红色，还是灰色
                    ((ViewTextEditImgView) view).tvRequired.setVisibility(TextUtils.isEmpty(((ViewTextEditImgView) view).edContent.getText().toString().trim()) && !((ViewTextEditImgView) view).bean.getControlBean().getRequired().equals("0")
                            ?View.VISIBLE
                            :View.GONE);
                }

                //判断是否有内容
                if (TextUtils.isEmpty(((ViewTextEditImgView) view).edContent.getText().toString().trim()) && !((ViewTextEditImgView) view).bean.getControlBean().getRequired().equals("0")){
                    // One empty required field is enough to fail, but the loop goes on so every
                    // field gets its marking and map entry.
                    lineView = false;
                    ConfirmOrderActivity.editDataMap.put(((ViewTextEditImgView) view).bean.getControlBean().getId(),"");
                }else {
                    // Optional empty fields also end up here and are stored as an empty string.
                    ConfirmOrderActivity.editDataMap.put(((ViewTextEditImgView) view).bean.getControlBean().getId(),((ViewTextEditImgView) view).edContent.getText().toString().trim());
                }
            }

            // Radio-with-text views follow the same rule as plain edit views: the text box decides
            // whether the field counts as filled.
            if (view instanceof ViewTextRadioEditView){
                if (isLine){
                    //判断Line等于红色 还是正常颜色
                    ((ViewTextRadioEditView) view).lineView.setBackgroundColor(TextUtils.isEmpty(((ViewTextRadioEditView) view).edContent.getText().toString().trim()) && !((ViewTextRadioEditView) view).bean.getControlBean().getRequired().equals("0")
                            ? ContextCompat.getColor(this, R.color.color_DF3F17)
                            : ContextCompat.getColor(this, R.color.color_DBDBDB));
                    //判断输入框 右方是红色，还是灰色
                    ((ViewTextRadioEditView) view).tvRequired.setVisibility(TextUtils.isEmpty(((ViewTextRadioEditView) view).edContent.getText().toString().trim()) && !((ViewTextRadioEditView) view).bean.getControlBean().getRequired().equals("0")
                            ?View.VISIBLE
                            :View.GONE);
                }

                //判断是否有内容
                if (TextUtils.isEmpty(((ViewTextRadioEditView) view).edContent.getText().toString().trim()) && !((ViewTextRadioEditView) view).bean.getControlBean().getRequired().equals("0")){
                    lineView = false;
                    ConfirmOrderActivity.editDataMap.put(((ViewTextRadioEditView) view).bean.getControlBean().getId(),"");
                }else {
                    ConfirmOrderActivity.editDataMap.put(((ViewTextRadioEditView) view).bean.getControlBean().getId(),((ViewTextRadioEditView) view).edContent.getText().toString().trim());
                }
            }

            // Image-text views have no input to check and always record "1" for their control ID.
            if (view instanceof ViewTextImgLayout){
                ConfirmOrderActivity.editDataMap.put(((ViewTextImgLayout) view).formsBean.getControlBean().getId(),"1");
            }
        }
        return lineView;
    }

    /**
     * 关闭页面
     * @param finishActEvent
     */
    @Subscribe
    public void onEventFinish(FinishActEvent finishActEvent){
        // Clearing the shared form makes a later LookOrderActivity build nothing.
        CreateFormsActivity.counselingFormsBean = null;
        finish();
    }

    /**
     * dialog
     */
    private void showDialog() {
        // OK opens the order confirmation screen and close does nothing; the leading null argument
        // is passed as shown, with the message and two button labels after it.
        DialogMessage.getInstance().showCouponDialog(this, new DialogMessage.OnClickDialog() {
            @Override
            public void onClickOk() {
                openActivity(ConfirmOrderActivity.class);
            }

            @Override
            public void onClickClose() {
            }
        },null,getResources().getString(R.string.tv_order_ok_toast),getResources().getString(R.string.tv_cancel),getResources().getString(R.string.tv_ok));

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        //如果滑动 => 关闭软件盘和清除焦点
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen name gets a page-one or page-two suffix so the two instances are tracked
        // apart.
        if (bundle == null){
            SensorsUtils.trackAppViewScreen(this, getResources().getString(R.string.tv_appointment_forms_title) + "第一页");
        }else {
            SensorsUtils.trackAppViewScreen(this, getResources().getString(R.string.tv_appointment_forms_title) + "第二页");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saving happens on page two, or on page one only until the user has gone on to page two
        // (isFirst).
        if (bundle != null || isFirst){
            // isLine false refreshes editDataMap from the views without touching their red lines;
            // both outcomes then save the same way.
            if (checkEditText(false)){
                // Nothing is written while the map is empty, so an old draft is left as it is.
                if (ConfirmOrderActivity.editDataMap.size() > 0){
                    ConfirmOrderFormBean confirmOrderFormBean = new ConfirmOrderFormBean();
                    confirmOrderFormBean.setEditDataMap(ConfirmOrderActivity.editDataMap);
                    confirmOrderFormBean.setUserId(JDXLApplication.getInstance().getUserID());
                    String json = JSON.toJSONString(confirmOrderFormBean);
                    // Same store and per-user key that init reads, so the next visit prefills
                    // these values.
                    JDXLAPPUtils.saveData(this, "CONFIRM_ORDER_FORM", "CONFIRM_ORDER_FORM_KEY" + JDXLApplication.getInstance().getUserID(), json);
                }
            }else {
                if (ConfirmOrderActivity.editDataMap.size() > 0){
                    ConfirmOrderFormBean confirmOrderFormBean = new ConfirmOrderFormBean();
                    confirmOrderFormBean.setEditDataMap(ConfirmOrderActivity.editDataMap);
                    confirmOrderFormBean.setUserId(JDXLApplication.getInstance().getUserID());
                    String json = JSON.toJSONString(confirmOrderFormBean);
                    JDXLAPPUtils.saveData(this, "CONFIRM_ORDER_FORM", "CONFIRM_ORDER_FORM_KEY" + JDXLApplication.getInstance().getUserID(), json);
                }
            }
        }
    }

    /**
     * Sends a click tracking event for this activity with the given parent, name, text and view
     * path.
     */
    private void trackClick(@NonNull String parentName, @NonNull String name, @NonNull String text, @NonNull String xpath) {
        SensorsUtils.track_click(this, parentName, name, text, xpath);
    }

}
