/*
 * Pairs an age with a selected flag: the no-argument constructor leaves age at 0 and the flag
 * false, and the two-argument constructor sets both.
 */
package com.cynevel.hallo.model.bean;

public class AgeSelectBean {
    private boolean isSelect;
    private int age;

    public AgeSelectBean() {
    }

    public int getAge() {
        return age;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public AgeSelectBean(boolean isSelect, int age) {
        this.isSelect = isSelect;
        this.age = age;
    }
}
