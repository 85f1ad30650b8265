/*
 * Binds three kinds of row in one exam list, choosing the layout logic by the item's runtime type:
 * section titles, registration papers and test papers. A click is reported through the inherited
 * typeClickListener together with a string tag. The tag tells the caller which action was taken:
 * "registerTest", "soulStartTest", "soulRepeatTest" or "soulItem". Whether a row reacts to a
 * click, and what its label says, depends on the paper's eltionStatus.
 */
package com.cynevel.hallo.ui.exam.test;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.cynevel.hallo.R;
import com.cynevel.hallo.custom.customrecycleview.CommonAdapter;
import com.cynevel.hallo.custom.customrecycleview.TypeClickListener;
import com.cynevel.hallo.custom.customrecycleview.ViewHolder;
import com.cynevel.hallo.custom.customrecycleview.ViewTypeResolver;
import com.cynevel.hallo.model.bean.SubjectListBean;
import com.cynevel.hallo.model.bean.TitleBean;

/**
 * 考试列表适配器。
 */
public class ExamListAdapter extends CommonAdapter<Object> {
    private int[] testBackgrounds = new int[]{
            R.drawable.test_bg_blue,
            R.drawable.test_bg_orange,
            R.drawable.test_bg_purple,
            R.drawable.test_bg_red
    };

    public ExamListAdapter(Context context, ViewTypeResolver<Object> typeResolver) {
        super(context, typeResolver);
    }

    @Override
    protected void convertItem(ViewHolder holder, final Object item, final int position) {
        if (item instanceof TitleBean) {
            TitleBean titleBean = (TitleBean) item;
            holder.setText(R.id.subjectTitleName, titleBean.getTitle());

            // A title with id 0 shows no icon; any other id shows it.
            if (titleBean.getId() == 0) {
                holder.setVisibility(R.id.subjectTitleImage, View.GONE);
            } else {
                holder.setVisibility(R.id.subjectTitleImage, View.VISIBLE);
            }
        } else if (item instanceof SubjectListBean.PaperListVoBean.RegisterPaperBean) {
            final TextView tvRegisterTest = (TextView) holder.getView(R.id.tvRegisterTest);
            final TextView tvStartTest = (TextView) holder.getView(R.id.tvStartTest);

            SubjectListBean.PaperListVoBean.RegisterPaperBean bean = (SubjectListBean.PaperListVoBean.RegisterPaperBean) item;
            tvRegisterTest.setText(bean.getPaperName());
            // Status 0 shows the dark "go to test" label and makes it clickable. Any other status
            // shows a grey "complete" label, and this branch sets no click listener.
            if (bean.getEltionStatus() == 0) {
                tvStartTest.setText(getContext().getText(R.string.go_to_test));
                tvStartTest.setTextColor(Color.parseColor("#333333"));
                tvStartTest.setOnClickListener(v -> {
                    // The field is copied to a local before the null check, so the check and the
                    // call use the same listener.
                    TypeClickListener typeClickListener = this.typeClickListener;
                    if (typeClickListener != null)
                        typeClickListener.onTypeClick(item, position, "registerTest");
                });
            } else {
                tvStartTest.setText(getContext().getText(R.string.complete));
                tvStartTest.setTextColor(Color.parseColor("#999999"));
            }
        } else if (item instanceof SubjectListBean.PaperListVoBean.TestPaperBean) {
            //测试item界面的创建
            final TextView tvSoulTestTitle = (TextView) holder.getView(R.id.tvSoulTestTitle);
            final ConstraintLayout cnExamContainer = (ConstraintLayout) holder.getView(R.id.conExamContainer);

            SubjectListBean.PaperListVoBean.TestPaperBean bean = (SubjectListBean.PaperListVoBean.TestPaperBean) item;

            tvSoulTestTitle.setText(bean.getPaperName());

            TextView tvSoulTestGoTest = (TextView) holder.getView(R.id.tvSoulTestGoTest);
            // Only the label is chosen here. For example, status 0 reads "go to test" and status 1
            // reads "repeat test".
            if (bean.getEltionStatus() == 0) {
                tvSoulTestGoTest.setText(getContext().getText(R.string.go_to_test));
            } else {
                tvSoulTestGoTest.setText(getContext().getText(R.string.repeat_test));
            }
            tvSoulTestGoTest.setOnClickListener(v -> {
                if (typeClickListener != null) {
                    // The status is read again when the click happens, so the tag matches the
                    // item's state at that moment, not its state at bind time.
                    if (((SubjectListBean.PaperListVoBean.TestPaperBean)item).getEltionStatus() == 0) {
                        typeClickListener.onTypeClick(item, position, "soulStartTest");
                    } else {
                        typeClickListener.onTypeClick(item, position, "soulRepeatTest");
                    }
                }
            });
            cnExamContainer.setOnClickListener(v -> {
                // The whole card forwards a click only when the status is exactly 1. For status 0,
                // only the button is active.
                if (typeClickListener != null && (
                        ((SubjectListBean.PaperListVoBean.TestPaperBean)item).getEltionStatus() == 1)) {
                    typeClickListener.onTypeClick(item, position, "soulItem");
                }
            });
            // Every test card gets the blue background, whatever its position.
            cnExamContainer.setBackgroundResource(R.drawable.test_bg_blue);

        }
    }

}
