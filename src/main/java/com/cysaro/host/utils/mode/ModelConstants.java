/*
 * Message what codes for the model layer, each one MSG_WHAT_BASE plus a multiple of 100. They run
 * from 100100 to 101300 in steps of 100, well apart from small what values such as TaskThread's
 * START_WORK of 0.
 */
package com.cysaro.host.utils.mode;

/**
 * Message what
 */
public final class ModelConstants {

    /**
     * base for model
     */
    private final static int MSG_WHAT_BASE = 100_000;

    /**
     * model for square
     */
    public final static int MSG_SQUARE_GET_DATA = MSG_WHAT_BASE + 100;

    /**
     * model for login and register
     */
    public final static int MSG_LOGIN = MSG_WHAT_BASE + 200;
    public final static int MSG_MEET_LOGIN = MSG_WHAT_BASE + 300;

    /**
     * model for live case
     */
    public final static int MSG_GET_STATE = MSG_WHAT_BASE + 400;

    public final static int SEARCH_ANCHORS = MSG_WHAT_BASE + 500;
    public final static int ContributionList = MSG_WHAT_BASE + 600;
    public final static int AllContributionList = MSG_WHAT_BASE + 700;
    public final static int GetUserInfo = MSG_WHAT_BASE + 800;

    public final static int GIFTS = MSG_WHAT_BASE + 900;
    public final static int PAY = MSG_WHAT_BASE + 1000;
    public final static int USER_INFO = MSG_WHAT_BASE + 1100;   //个人中心
    public final static int COMMON_MODEL = MSG_WHAT_BASE + 1200;    //通用请求
    public final static int MSG_DID_BECOME = MSG_WHAT_BASE + 1300;



    /**
     * Private so the class serves only as a holder of constants.
     */
    private ModelConstants() {
    }
}
