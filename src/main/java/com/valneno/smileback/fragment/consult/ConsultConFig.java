package com.valneno.smileback.fragment.consult;

/**
 * 查找咨询师常量配置
 *
 */

public class ConsultConFig {
    /**
     * Filter category indices, numbered consecutively from zero; each value must stay distinct
     * because they are used as keys.
     */
    public final static int TYPE = 0;//类型
    public final static int CITY = 1;//地区
    public final static int SEX = 2;//性别
    public final static int MONEY = 3;//价格
    public final static int TIME = 4;//工作年限
    public final static int FIELD = 5;//关注领域
    public final static int OBJECT = 6;//来访者
    public final static int GENRE = 7;//流派
    public final static int JUNJOR = 8;//显示标签
    public final static int AVAILABLE = 9;
}
