/*
 * One row of the fill-in party info list, holding its layout, texts, required mark and a bit set
 * read by isSelected and isExpanded.
 */
package com.prirarix.ui.party;

import com.prirarix.R;

// 每一行数据
class ItemState {
    public static final int FLAG_SELECTED = 1;
    /**
     * Each flag is its own bit, so flags of 3 mean the row is both selected and expanded.
     */
    public static final int FLAG_EXPANDED = 1 << 1;

    int layoutRes = R.layout.fill_party_info_item_layout;
    int flags;

    boolean required;
    int viewId;
    String title;
    String subtitle;

    boolean isSelected() {
        return (flags & FLAG_SELECTED) != 0;
    }

    boolean isExpanded() {
        return (flags & FLAG_EXPANDED) != 0;
    }
}
