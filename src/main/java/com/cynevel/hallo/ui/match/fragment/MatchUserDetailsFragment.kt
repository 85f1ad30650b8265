/*
 * Shows one matched person as a card. newInstance stores the person in the arguments bundle, and
 * initData reads it back into the person field. It then fills in the avatar, the name and the age
 * with a gender icon, and wires a click that opens that user's details. UserDetailClickListener
 * reads the person field, so the field is only set once initData has run.
 */
package com.cynevel.hallo.ui.match.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cynevel.hallo.R
import com.cynevel.hallo.base.BaseFragment
import com.cynevel.hallo.custom.OvalImageView
import com.cynevel.hallo.model.bean.LocalPersonBean

class MatchUserDetailsFragment : BaseFragment<MatchUserDetailsContract.Presenter>(), MatchUserDetailsContract.View2 {
    var person: LocalPersonBean.PersonsBean? = null

    companion object {
        /**
         * Keeping the person in the arguments bundle lets the framework hand it back when it
         * recreates the fragment.
         */
        fun newInstance(data: LocalPersonBean.PersonsBean): MatchUserDetailsFragment {
            val args = Bundle()
            args.putSerializable("data", data)
            val fragment = MatchUserDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun loadPersonFromArguments() {
        // The cast is to a non-null type, so missing arguments or a missing "data" entry throws
        // here instead of leaving person null.
        person = arguments?.getSerializable("data") as LocalPersonBean.PersonsBean
    }

    override val layoutId: Int
        get() = R.layout.fragment_match__user_item


    override fun createPresenter(): MatchUserDetailsContract.Presenter {
        return MatchUserDetailsPresenter()
    }

    override fun initData() {
        super.initData()
        loadPersonFromArguments()
        // Each view!! throws if the fragment has no inflated view yet, so initData must run after
        // the layout exists.
        Glide.with(mContext).load(person?.head_url).into(view!!.findViewById<OvalImageView>(R.id.ivMatchUserHead))
        view!!.findViewById<TextView>(R.id.tvMatchUserName).text = person?.name
        view!!.findViewById<TextView>(R.id.tvMatchAge).text = person?.age.toString()
        // Sex 0 gets the woman icon, and any other value gets the man icon.
        if (person?.sex == 0) {
            drawableText(view!!.findViewById(R.id.tvMatchAge), R.drawable.general_icon_woman)
        } else {
            drawableText(view!!.findViewById(R.id.tvMatchAge), R.drawable.general_icon_man)
        }
        view!!.findViewById<LinearLayout>(R.id.llMatchItem).setOnClickListener(UserDetailClickListener(this))
    }

    private fun drawableText(view: TextView, res: Int) {
        val drawable = mContext.getDrawable(res) as Drawable
        // 必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Puts the icon at the start of the age text and clears any top, right or bottom drawables
        // set before.
        view.setCompoundDrawables(drawable, null, null, null)
    }
}
