/*
 * Holds the body returned by the form post that Live_User.getCall declares: an int code, a message
 * and a nested Result of seven String fields. Its getters and setters copy values with no checks
 * or defaults, so callers read getResult() and its getters once the call has completed.
 */
package com.cynevel.hallo.live.liveuser;

public class LiveUser {
    /**
     * A primitive int, so it reads 0 when never set, and an absent code cannot be told apart from
     * a real 0.
     */
    private int errcode;

    private String errmsg;

    /**
     * Stays null until set, so callers must null-check getResult() before reading its fields.
     */
    private Result result;

    public int getErrcode(){
        return this.errcode;
    }

    public String getErrmsg(){
        return this.errmsg;
    }

    public Result getResult(){
        return this.result;
    }

    public void setErrcode(int errcode){
        this.errcode = errcode;
    }
    public void setErrmsg(String errmsg){
        this.errmsg = errmsg;
    }
    public void setResult(Result result){
        this.result = result;
    }

    /**
     * A non-static inner class, so code outside LiveUser creates one as liveUser.new Result().
     * Every field is a String and is stored exactly as given, with no parsing.
     */
    public class Result {
        private String id;

        private String live_id;

        private String live_status;

        private String mini_avatar;

        private String nickname;

        private String ry_id;

        private String silvers;

        public String getId(){
            return this.id;
        }

        public String getLive_id(){
            return this.live_id;
        }

        public String getLive_status(){
            return this.live_status;
        }

        public String getMini_avatar(){
            return this.mini_avatar;
        }

        public String getNickname(){
            return this.nickname;
        }

        public String getRy_id(){
            return this.ry_id;
        }

        public String getSilvers(){
            return this.silvers;
        }

        public void setId(String id){
            this.id = id;
        }

        public void setLive_id(String live_id) {
            this.live_id = live_id;
        }

        public void setLive_status(String live_status){
            this.live_status = live_status;
        }

        public void setMini_avatar(String mini_avatar){
            this.mini_avatar = mini_avatar;
        }

        public void setNickname(String nickname){
            this.nickname = nickname;
        }

        public void setRy_id(String ry_id){
            this.ry_id = ry_id;
        }

        public void setSilvers(String silvers){
            this.silvers = silvers;
        }
    }

}
