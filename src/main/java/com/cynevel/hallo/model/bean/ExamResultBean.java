package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

/**
 * /eltion/countResult、/eltion/result 的返回：与提交结果同样的 eltionResult
 */
public class ExamResultBean extends BaseBean {

    private ExamCommitBean.EltionResultBean eltionResult;

    public ExamCommitBean.EltionResultBean getEltionResult() {
        return eltionResult;
    }
}
