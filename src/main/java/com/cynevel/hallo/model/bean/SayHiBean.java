/*
 * Same four fields and accessors as SayHelloBean (hello_step, next_step, hello_content,
 * content_extra), but a separate class sharing only BaseBean as a parent. An instance of one
 * cannot be passed where the other is expected, and a change to one class is not reflected in the
 * other.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class SayHiBean extends BaseBean {

    private int hello_step;
    private int next_step;
    private String hello_content;
    private String content_extra;

    public int getHello_step() {
        return hello_step;
    }

    public void setHello_step(int hello_step) {
        this.hello_step = hello_step;
    }

    public int getNext_step() {
        return next_step;
    }

    public void setNext_step(int next_step) {
        this.next_step = next_step;
    }

    public String getHello_content() {
        return hello_content;
    }

    public void setHello_content(String hello_content) {
        this.hello_content = hello_content;
    }

    public String getContent_extra() {
        return content_extra;
    }

    public void setContent_extra(String content_extra) {
        this.content_extra = content_extra;
    }
}
