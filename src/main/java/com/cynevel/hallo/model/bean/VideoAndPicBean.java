/*
 * Holds a page of pictures and an untyped video list with the same paging fields as
 * UserPhontAndVideoBean, on top of the inherited BaseBean fields. Every accessor stores or returns
 * its field unchanged, and nothing ties pic_page or pic_has_next to the contents of pic.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class VideoAndPicBean extends BaseBean {

    private boolean pic_has_next;
    private int pic_page;
    /**
     * Typed List<?>, so readers get Object elements and must cast them; only null can be added
     * through this type.
     */
    private List<?> video;
    /**
     * Null until setPic runs; the getter hands out the stored list, so caller edits change this
     * bean.
     */
    private List<PicBean> pic;



    public boolean isPic_has_next() {
        return pic_has_next;
    }

    public void setPic_has_next(boolean pic_has_next) {
        this.pic_has_next = pic_has_next;
    }

    public int getPic_page() {
        return pic_page;
    }

    public void setPic_page(int pic_page) {
        this.pic_page = pic_page;
    }

    public List<?> getVideo() {
        return video;
    }

    public void setVideo(List<?> video) {
        this.video = video;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    /**
     * Its PicBean has no dynamic_id, so values cannot be copied one-to-one into
     * UserPhontAndVideoBean.PicBean without supplying that field.
     */
    public static class PicBean {

        private int img_idx;
        private String small_url;
        private int comment_num;
        private int viewnum;
        private String url;
        private int pic_id;
        /**
         * Stored as a raw int that defaults to 0; the setter accepts any value.
         */
        private int photo_audit;
        private int zan_num;

        public int getImg_idx() {
            return img_idx;
        }

        public void setImg_idx(int img_idx) {
            this.img_idx = img_idx;
        }

        public String getSmall_url() {
            return small_url;
        }

        public void setSmall_url(String small_url) {
            this.small_url = small_url;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getViewnum() {
            return viewnum;
        }

        public void setViewnum(int viewnum) {
            this.viewnum = viewnum;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getPic_id() {
            return pic_id;
        }

        public void setPic_id(int pic_id) {
            this.pic_id = pic_id;
        }

        public int getPhoto_audit() {
            return photo_audit;
        }

        public void setPhoto_audit(int photo_audit) {
            this.photo_audit = photo_audit;
        }

        public int getZan_num() {
            return zan_num;
        }

        public void setZan_num(int zan_num) {
            this.zan_num = zan_num;
        }
    }
}
