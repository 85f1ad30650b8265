/*
 * Declares the two sides of the video dating screen. A presenter loads data and releases its
 * model. A view shows toasts, loading state, room, gift, follow and user details, and reports
 * whether it is attached.
 */
package com.cysaro.plugin.body.model.videodating;

public interface VideoDatingContract {
    public static interface VideoDatingPresenter {

        public abstract void loadData();

        public abstract void destroyModel();
    }

    public static interface VideoDatingView {

        public abstract void showToast(String message);

        public abstract void showNickname(String nickname);

        public abstract void showRoomDetail(String first, String second, String third);

        public abstract void showRoomInfo(String first, String second, String third, String fourth, String fifth);

        /**
         * The two ints match the silvers and whetherAffordNextTime values the gift callbacks send
         * with code 2.
         */
        public abstract void showGiftResult(int silvers, int affordNextTime);

        public abstract void showRechargeInfo(String first, String second, String third);

        public abstract void showLoading();

        public abstract void hideLoading();

        public abstract void showMessage(String first, String second);

        public abstract void showTip(String tip);

        public abstract void showUserInfo(String first, String second);

        public abstract void showFollowResult(String first, String second, String third);

        public abstract void showError(String error);

        public abstract void showGiftList(String first, String second, String third);

        public abstract void showAgreement(String first, String second, String third);

        public abstract boolean isAttached();
    }

}
