/*
 * Carries a phone-binding result as three plain fields on top of BaseBean, with one getter and one
 * setter each and no logic. The strings stay null and bind_guide stays 0 until set.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class MyMobileBean extends BaseBean {

    private  String bound_phone_number;
    /**
     * bind_guide is an int rather than a boolean, so any int value is kept as given.
     */
    private  int bind_guide;
    private  String bind_phone_content;

    public int getBind_guide() {
        return bind_guide;
    }

    public String getBind_phone_content() {
        return bind_phone_content;
    }

    public String getBound_phone_number() {
        return bound_phone_number;
    }

    public void setBind_guide(int bind_guide) {
        this.bind_guide = bind_guide;
    }

    public void setBind_phone_content(String bind_phone_content) {
        this.bind_phone_content = bind_phone_content;
    }

    public void setBound_phone_number(String bound_phone_number) {
        this.bound_phone_number = bound_phone_number;
    }
}
