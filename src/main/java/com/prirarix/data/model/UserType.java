/*
 * Roles with fixed int codes from 0 to 3, read through getType(); each code equals the constant's
 * declaration position.
 */
package com.prirarix.data.model;

/**
 * 饭局中用户的角色
 */
public enum UserType {
    PARTITION(0),
    CHEF(1),
    PLANNER(2),
    SERVER(3);

    private int type;

    UserType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
