package com.cynevel.hallo.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Wraps a PopupWindow around an inflated layout. All configuration comes from the Builder.
 */
public class PopupHelper {
        private PopupWindow popupWindow;
        private View contentView;
        /**
         * Static, and set by the Builder's constructor, so every instance inflates with the most
         * recent Builder's context.
         */
        private static Context context;

        /**
         * Instantiates a new popup.
         *
         * @param builder the builder
         */
        public PopupHelper(Builder builder) {
            // A null parent means the layout root's params are ignored. Size comes from the
            // builder, and unset width and height are 0.
            this.contentView = LayoutInflater.from(context).inflate(builder.layoutRes, null);
            popupWindow = new PopupWindow(this.contentView, builder.width, builder.height);
            popupWindow.setOutsideTouchable(true);
            // A non-null background is needed so outside touches can dismiss the popup on older
            // platform versions.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            // An unset value of 0 means no animation. -1 selects the platform default.
            popupWindow.setAnimationStyle(builder.animationStyle);
        }

        public PopupHelper showAtLocation(View parent, int gravity, int x, int y) {
            if (popupWindow != null)
                popupWindow.showAtLocation(parent, gravity, x, y);
            return this;
        }

        public void dismiss() {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        /**
         * This gravity overload needs API 19.
         */
        public PopupHelper showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
            if (popupWindow != null)
                popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
            return this;
        }

        public PopupHelper showAsDropDownAt(View anchor) {
            if (popupWindow != null)
                popupWindow.showAsDropDown(anchor);
            return this;
        }

        /**
         * 找ViewById.
         *
         * @param id the id
         * @return the view
         */
        public View findViewById(int id) {
            // popupWindow is always set by the constructor, so this always searches the content
            // view.
            if (popupWindow != null) {
                return this.contentView.findViewById(id);
            }
            return null;
        }

        /**
         * 设置点击listner.
         *
         * @param id       the id
         * @param listener the listener
         */
        public void setClickListenerById(int id, View.OnClickListener listener) {
            // Throws NullPointerException if the id is not in the content layout.
            findViewById(id).setOnClickListener(listener);
        }

        /**
         * The type Builder.
         */
        public static class Builder {

            private int layoutRes;

            private int width;

            private int height;

            private int animationStyle;

            public Builder(Context context) {
                // Stores the context in PopupHelper's static field, not in the builder.
                PopupHelper.context = context;
            }

            public Builder setAnimationStyle(int animationStyle) {
                this.animationStyle = animationStyle;
                return this;
            }

            /**
             * Sets layout res.
             *
             * @param layoutRes the layout res
             * @return the layout res
             */
            public Builder setLayoutRes(int layoutRes) {
                this.layoutRes = layoutRes;
                return this;
            }

            /**
             * Sets height.
             *
             * @param height the height
             * @return the height
             */
            public Builder setHeight(int height) {
                this.height = height;
                return this;
            }

            /**
             * Sets width.
             *
             * @param width the width
             * @return the width
             */
            public Builder setWidth(int width) {
                this.width = width;
                return this;
            }


            public PopupHelper build() {
                return new PopupHelper(this);
            }


        }
    }
