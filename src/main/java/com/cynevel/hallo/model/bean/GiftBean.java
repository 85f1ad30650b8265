/*
 * Holds an enabled flag and a list of PresentListBean entries on top of BaseBean. Each entry
 * carries values from the response plus an isSelector flag used to mark a choice.
 */
package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;

import java.util.List;

public class GiftBean extends BaseBean{

    private boolean is_enable;
    private List<PresentListBean> present_list;

    public List<PresentListBean> getPresent_list() {
        return present_list;
    }

    /**
     * The getter name isIs_enable comes from the field name is_enable; keep both names if a mapper
     * relies on the field name.
     */
    public boolean isIs_enable() {
        return is_enable;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    public void setPresent_list(List<PresentListBean> present_list) {
        this.present_list = present_list;
    }

    public static class PresentListBean {

        /**
         * An int amount; like id and type, it reads 0 when not set.
         */
        private int f_coin;
        private String img_url;
        private int type;
        private String name;
        private int id;
        /**
         * Starts false and changes only through setSelector; nothing here clears the other entries
         * when one is selected.
         */
        private boolean isSelector;

        public int getF_coin() {
            return f_coin;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public boolean isSelector() {
            return isSelector;
        }

        public void setF_coin(int f_coin) {
            this.f_coin = f_coin;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelector(boolean selector) {
            isSelector = selector;
        }
    }
}
