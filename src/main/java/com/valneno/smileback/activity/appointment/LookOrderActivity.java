/*
 * Shows a read-only summary of every page of the form held in
 * CreateFormsActivity.counselingFormsBean, filled with the values stored in
 * ConfirmOrderActivity.editDataMap. Each field becomes a title row followed by one row per
 * control, and input controls are switched to display-only types just while their view is built.
 * It makes no network requests, so succeed and error have nothing to handle.
 */
package com.valneno.smileback.activity.appointment;

import android.view.Menu;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.valneno.smileback.R;
import com.valneno.smileback.base.branchz.BaseBranchActivity;
import com.valneno.smileback.bean.CounselingFormsBean;
import com.valneno.smileback.bean.CreateFormsBean;
import com.valneno.smileback.sensors.SensorsUtils;
import com.valneno.smileback.utils.views.ViewFinderConfig;
import com.valneno.smileback.utils.views.ViewFinderUtils;

/**
 * 预约 查看 表单
 */
public class LookOrderActivity extends BaseBranchActivity{

    @BindView(R.id.layout_context)
    LinearLayout layout;//表单 创建
    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_order;
    }

    @Override
    protected void init() {
        isShowBack(true);
        setBackListener(true);
        if (getSupportActionBar() != null){
            getSupportActionBar().setTitle(getResources().getString(R.string.tv_order_my_order));
        }
        // The summary is built once in init from the shared form; later changes to the map are not
        // shown unless the activity is recreated.
        onRefreshViewData();
    }

    @Override
    public String getUrl() {
        return null;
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

    }

    @Override
    public void error(Object obj, int tag) {

    }

    private void onRefreshViewData(){
        if (CreateFormsActivity.counselingFormsBean != null){
            // Unlike the form screen, every page is shown here regardless of page number, in
            // server order.
            for (CounselingFormsBean.DataBean.AttributesBean.PagesBean pagesBean : CreateFormsActivity.counselingFormsBean.getData().getAttributes().getPages()){
                addViewLayout(pagesBean);
            }
        }
    }

    /**
     * 表单View
     * @param pagesBean 存储表单信息;
     */
    private void addViewLayout(CounselingFormsBean.DataBean.AttributesBean.PagesBean pagesBean){
        // A null draft is passed to every switchView call here, so values come only from
        // editDataMap.
        ViewFinderUtils viewFinderUtils = new ViewFinderUtils(this);
        for (CounselingFormsBean.DataBean.AttributesBean.PagesBean.FieldsBean fieldsBean : pagesBean.getFields()){
            //第二个控件,对应的属性, 用第一个控件类型存储 标题号码
            CreateFormsBean createFormsBean = new CreateFormsBean();
            //添加控件内容
            CounselingFormsBean.DataBean.AttributesBean.PagesBean.FieldsBean.ControlBean bean = new CounselingFormsBean.DataBean.AttributesBean.PagesBean.FieldsBean.ControlBean();
            bean.setType(ViewFinderConfig.C_DEFAULT);//设置值,判断为第一层,是识别code码形成的属性
            createFormsBean.setTitle(fieldsBean.getName());
            createFormsBean.setHint(fieldsBean.getHint());
            createFormsBean.setControlBean(bean);//存储类型
            //添加View
            layout.addView(viewFinderUtils.switchView(createFormsBean,null,null));

            //第三个控件,对应的属性
            for (int i = 0 ; i < fieldsBean.getControl().size() ; i++){
                CreateFormsBean formsBean = new CreateFormsBean();
                String originalType = fieldsBean.getControl().get(i).getType();
                // Text areas become C_DEFAULT_NOT_AREA, agreement controls keep their type, and
                // every other type becomes C_DEFAULT_NOT. Example: a C_TEXT_AREA control is built
                // as C_DEFAULT_NOT_AREA and then set back to C_TEXT_AREA.
                if (fieldsBean.getControl().get(i).getType().equals(ViewFinderConfig.C_TEXT_AREA)){
                    fieldsBean.getControl().get(i).setType(ViewFinderConfig.C_DEFAULT_NOT_AREA);//设置 不带输入框
                }else if (fieldsBean.getControl().get(i).getType().equals(ViewFinderConfig.C_DEFAULT_AGREEMENT)){

                }else {
                    fieldsBean.getControl().get(i).setType(ViewFinderConfig.C_DEFAULT_NOT);
                }
                formsBean.setControlBean(fieldsBean.getControl().get(i));//存储类型
                //添加View
                layout.addView(viewFinderUtils.switchView(formsBean,ConfirmOrderActivity.editDataMap.get(fieldsBean.getControl().get(i).getId()),null));
                // Restoring the type keeps the shared form as it was, so reopening the form pages
                // still builds editable views.
                fieldsBean.getControl().get(i).setType(originalType);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SensorsUtils.trackAppViewScreen(this,"查看订单");
    }
}
