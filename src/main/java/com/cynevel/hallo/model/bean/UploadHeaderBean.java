/*
 * Holds three Strings, file_name, rctoken and url, each null until its setter runs and returned
 * unchanged by its getter.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class UploadHeaderBean extends BaseBean {

    private String file_name;
    /**
     * rctoken also appears in UpdateUserInfoBean, but the two are separate fields in unrelated
     * classes and nothing here keeps them in step.
     */
    private String rctoken;
    private String url;

    public String getFile_name() {
        return file_name;
    }

    public String getRctoken() {
        return rctoken;
    }

    public String getUrl() {
        return url;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setRctoken(String rctoken) {
        this.rctoken = rctoken;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
