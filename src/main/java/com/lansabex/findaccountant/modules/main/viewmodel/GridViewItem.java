/*
 * Holds an entry's fixed icon, text and target, with an optional remark set afterwards.
 */
package com.lansabex.findaccountant.modules.main.viewmodel;

/**
 * One entry of the home grid: its icon, its text and the screen it opens. The remark tells entries
 * that open the same screen apart.
 */
public class GridViewItem {
    private int icon;
    private String text;
    /**
     * A raw Class, so nothing checks that it is a screen.
     */
    private Class target;
    private String remark;

    public GridViewItem(int icon, String text, Class target) {
        this.icon = icon;
        this.text = text;
        this.target = target;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public Class getTarget() {
        return target;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns this so the remark can be chained onto the constructor call; the remark is null
     * until set.
     */
    public GridViewItem setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
