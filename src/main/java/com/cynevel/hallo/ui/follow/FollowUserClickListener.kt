/*
 * Opens UserDetailActivity for the clicked person's user_id through the fragment's context; a null
 * item is ignored, and requireContext throws if the fragment is detached.
 */
package com.cynevel.hallo.ui.follow

import com.cynevel.hallo.custom.customrecycleview.ItemClickListener
import com.cynevel.hallo.model.bean.FollowBean
import com.cynevel.hallo.ui.user.UserDetailActivity

class FollowUserClickListener(val fragment: FollowFragment) : ItemClickListener<FollowBean.PersonsBean> {
    override fun onItemClick(item: FollowBean.PersonsBean?, position: Int) {
        item?.let {
            UserDetailActivity.start(FollowFragment.getHostContext(fragment), it.user_id)
        }
    }
}
