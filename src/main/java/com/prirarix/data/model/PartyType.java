/*
 * Party kinds with int codes 0 to 4, numbered the same way PartyInfo.getPartyName labels them.
 * getType returns the code; for example, CHEF_IN_CIVIL gives 3.
 */
package com.prirarix.data.model;

/**
 * 创建饭局的各种类型
 */
public enum PartyType {
    /**
     * 蹭来蹭去（请客）
     */
    CHEAPER_MEAL_INVITE(0),
    /**
     * 蹭来蹭去（拼桌）
     */
    CHEAPER_MEAL_SHARE(1),
    /**
     * 蹭来蹭去（饭票）
     */
    CHEAPER_MEAL_TICKET(2),
    /**
     * 厨神在民间
     */
    CHEF_IN_CIVIL(3),
    /**
     * 主题活动
     */
    THEME_ACTIVITY(4);

    private int type;

    private PartyType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
