/*
 * Routes taps on exam list rows by the type string. The register test opens the register exam, and
 * start and repeat on a test paper open the soul exam for that paper. A tap on a test paper row
 * opens its result, but only for a logged-in user. Unknown types do nothing.
 */
package com.cynevel.hallo.ui.exam.test

import android.text.TextUtils
import com.cynevel.hallo.appinfo.HalloUserData
import com.cynevel.hallo.custom.customrecycleview.TypeClickListener
import com.cynevel.hallo.model.bean.SoulTestCommitBean
import com.cynevel.hallo.model.bean.SubjectListBean.PaperListVoBean.TestPaperBean
import com.cynevel.hallo.ui.exam.register.ExamActivity
import com.cynevel.hallo.ui.exam.result.ExamResultActivity
import com.cynevel.hallo.ui.exam.soul.SoulExamActivity

class ExamListItemActionListener internal constructor(private val mActivity: ExamListActivity) : TypeClickListener<Any> {
    override fun onTypeClick(bean: Any?, position: Int, type: String?) {
        if (TextUtils.equals("registerTest", type)) {
            ExamActivity.start(mActivity)
        } else if (TextUtils.equals("soulStartTest", type)) {
            // Items that are not a TestPaperBean are ignored, because paperId and paperName come
            // from the bean.
            if (bean is TestPaperBean) {
                SoulExamActivity.start(mActivity, bean.paperId, bean.paperName)
            }
        } else if (TextUtils.equals("soulRepeatTest", type)) {
            if (bean is TestPaperBean) {
                SoulExamActivity.start(mActivity, bean.paperId, bean.paperName)
            }
        } else if (TextUtils.equals("soulItem", type)) {
            // Without a login the tap is silently ignored.
            if (HalloUserData.isLoggedIn()) {
                if (bean is TestPaperBean) {
                    // The result request is built from the paper's resultId.
                    val commitBean = SoulTestCommitBean(1, bean.resultId, 0)
                    ExamResultActivity.start(mActivity, commitBean)
                }
            }
        }
    }
}
