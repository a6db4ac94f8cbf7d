/*
 * Describes one entry in an experts filter, with a title, type and type name, an item type, a
 * count, ids and several state flags. getKey builds a key of the form filter[type] from the type.
 * The getters whose names end in s render int ids as Strings.
 */
package com.valneno.smileback.bean;

public class ExpertsFilterContentBean {
    /**
     * Reads 0 until set, as do num, contentId, parentXpath and positionSelect.
     */
    int itemType;


    int parentXpath;

    public int getParentXpath() {
        return parentXpath;
    }
    /**
     * Uses String.valueOf on the int, so an unset parentXpath yields "0", never null or an empty
     * string.
     */
    public String getParentXpaths() {
        return String.valueOf( parentXpath);
    }

    public void setParentXpath(int parentXpath) {
        this.parentXpath = parentXpath;
    }

    boolean isSelectUnFirst;

    public boolean isSelectUnFirst() {
        return isSelectUnFirst;
    }

    public void setSelectUnFirst(boolean selectUnFirst) {
        isSelectUnFirst = selectUnFirst;
    }

    int positionSelect;

    public int getPositionSelect() {
        return positionSelect;
    }

    public void setPositionSelect(int positionSelect) {
        this.positionSelect = positionSelect;
    }

    /**
     * Only stored and returned; nothing in this class acts on it.
     */
    boolean isShowDialog;

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    String typeName;

    public String getTypeName() {
        return typeName;
    }

    boolean isLoad;

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * getKey reads type through getType() rather than the field, so a subclass that overrides
     * getType also changes the key.
     */
    String title;
    int num;
    String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }
    /**
     * Wraps the type in the literal filter[...] form. For example, type "city" gives
     * "filter[city]". A null type gives "filter[null]", because StringBuffer appends null as the
     * text "null".
     */
    public String getKey() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("filter[").append(getType()).append("]");
        return stringBuffer.toString();
    }

    public void setType(String type) {
        this.type = type;
    }

    String contentGrid;
    int contentId;

    public String getContentGrid() {
        return contentGrid;
    }

    public void setContentGrid(String contentGrid) {
        this.contentGrid = contentGrid;
    }

    public int getContentId() {
        return contentId;
    }
    /**
     * Works the same way as getParentXpaths: contentId 12 becomes "12", and the default 0 becomes
     * "0".
     */
    public String getContentIds() {
        return String.valueOf(contentId);
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }
}
