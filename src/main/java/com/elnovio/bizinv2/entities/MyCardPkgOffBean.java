/*
 * A holder for one integer offType value with no other behaviour.
 */
package com.elnovio.bizinv2.entities;

public class MyCardPkgOffBean {

    private int offType;

    public int getOffType() {
        return offType;
    }

    public void setOffType(int offType) {
        this.offType = offType;
    }
}
