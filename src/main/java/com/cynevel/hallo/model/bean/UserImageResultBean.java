/*
 * Carries a media result: the inherited BaseBean fields plus one nested video_pic record
 * describing a single file with its size, type and URLs. Both classes only store values, and their
 * accessors return them unchanged with no checks.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class UserImageResultBean extends BaseBean {

    /**
     * Null until setVideo_pic runs, so check it before reading the nested fields.
     */
    private VideoPicBean video_pic;

    public VideoPicBean getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(VideoPicBean video_pic) {
        this.video_pic = video_pic;
    }

    /**
     * Static nested class, so instances are created without an enclosing UserImageResultBean.
     */
    public static class VideoPicBean {

        /**
         * fileHeight and fileWidth are boxed Doubles that stay null when unset, while type is a
         * primitive int that defaults to 0.
         */
        private Double fileHeight;
        private String file_name;
        private int type;
        private String img_small_url;
        private Double fileWidth;
        private String img_url;
        private String url;

        public Double getFileHeight() {
            return fileHeight;
        }

        public void setFileHeight(Double fileHeight) {
            this.fileHeight = fileHeight;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getImg_small_url() {
            return img_small_url;
        }

        public void setImg_small_url(String img_small_url) {
            this.img_small_url = img_small_url;
        }

        public Double getFileWidth() {
            return fileWidth;
        }

        public void setFileWidth(Double fileWidth) {
            this.fileWidth = fileWidth;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
