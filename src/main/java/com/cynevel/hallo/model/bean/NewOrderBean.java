package com.cynevel.hallo.model.bean;

import com.cynevel.hallo.net.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewOrderBean extends BaseBean {

    private String outTradeNo;
    private DataBean data;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int payType;
        private String outTradeNo;
        private SubscribeBean subscribe;
        @SerializedName("native")
        private NativeBean nativeX;
        private WebBean web;

        public int getPayType() {
            return payType;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public SubscribeBean getSubscribe() {
            return subscribe;
        }

        public NativeBean getNativeX() {
            return nativeX;
        }

        public WebBean getWeb() {
            return web;
        }

        public static class SubscribeBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }

        public static class NativeBean {
            private String packageName;
            private String className;
            private List<ParamsBean> params;

            public String getPackageName() {
                return packageName;
            }

            public String getClassName() {
                return className;
            }

            public List<ParamsBean> getParams() {
                return params;
            }

            public static class ParamsBean {
                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        public static class WebBean {
            private String releaseUrl;
            private List<ParamsBeanX> params;

            public String getReleaseUrl() {
                return releaseUrl;
            }

            public List<ParamsBeanX> getParams() {
                return params;
            }

            public static class ParamsBeanX {
                private String key;
                private String value;

                public String getKey() {
                    return key;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
