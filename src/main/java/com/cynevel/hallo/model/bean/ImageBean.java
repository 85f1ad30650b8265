/*
 * Wraps one VideoPicBean, which holds an image size, URLs, a file name and a type, on top of
 * BaseBean. Accessors store values unchanged.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

public class ImageBean extends BaseBean{

    /**
     * Null until set, so check getVideo_pic() before reading its fields.
     */
    private VideoPicBean video_pic;

    public VideoPicBean getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(VideoPicBean video_pic) {
        this.video_pic = video_pic;
    }

    public static class VideoPicBean {

        /**
         * height and width are doubles that read 0.0 when not set; width / height then gives
         * Infinity, or NaN when both are 0, so guard that case before computing an aspect ratio.
         */
        private double height;
        /**
         * The three URL strings img_small_url, img_url and url are held independently, and none is
         * derived from another.
         */
        private String img_small_url;
        private String file_name;
        private double width;
        private String img_url;
        /**
         * An int code that reads 0 when not set.
         */
        private int type;
        private String url;

        public String getFile_name() {
            return file_name;
        }

        public double getHeight() {
            return height;
        }

        public String getImg_small_url() {
            return img_small_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public double getWidth() {
            return width;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setImg_small_url(String img_small_url) {
            this.img_small_url = img_small_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(double width) {
            this.width = width;
        }
    }
}
