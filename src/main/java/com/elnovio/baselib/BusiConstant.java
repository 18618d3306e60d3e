/*
 * Shared string keys and int codes, mostly Intent extra keys, plus request and result codes and
 * fully qualified activity class names, so sender and receiver use the same constants. Changing a
 * value breaks any pair where one side still uses the old literal.
 */
package com.elnovio.baselib;

public class BusiConstant {

    public static final String USER = "USER";

    public static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";

    public static final String USER_ID = "USER_ID";

    public static final String EXTRA_MESSAGE_ID = "EXTRA_MESSAGE_ID";

    public static final String EXTRA_CHAT_ID = "EXTRA_CHAT_ID";

    public static final String EXTRA_MSG_TIMESTAMP = "EXTRA_MSG_TIMESTAMP";

    public static final String EXTRA_CONDITION = "EXTRA_CONDITION";

    public static final String DEFAULT_ORG_ID = "DEFAULT_ORG_ID";

    //组织关键ID
    public static final String ORG_ID = "ORG_ID";

    //组织名称
    public static final String ORG_NAME = "ORG_NAME";

    public static final String GROUP_TYPE = "GROUP_TYPE";

    public static final String EXTRA_GROUP_ID = "EXTRA_GROUP_ID";

    public static final String EXTRA_GROUP_NAME = "EXTRA_GROUP_NAME";

    public static final String EXTRA_SPONSOR_ID = "EXTRA_SPONSOR_ID";

    /**
     * GET_AUTH_CODE through REGIST are the consecutive ints 1 to 4; keep them distinct wherever
     * they are compared against each other.
     */
    public static final int GET_AUTH_CODE = 1;

    public static final int INPUT_VERIFICATION_CODE = 2;

    public static final int SET_PWD = 3;

    public static final int REGIST = 4;

    public static final String IS_REGIST = "IS_REGIST";

    public static final String ORG_MEMBERS_EXTRA_TITLE = "ORG_MEMBERS_EXTRA_TITLE";

    public static final String EXTRA_IS_ORIGINAL_PIC = "EXTRA_IS_ORIGINAL_PIC";

    public static final String EXTRA_PREVIEW_PIC_FILE_NAME = "EXTRA_PREVIEW_PIC_FILE_NAME";

    public static final String EXTRA_SHOW_CHOOSE_ORIGINAL_PIC = "EXTRA_SHOW_CHOOSE_ORIGINAL_PIC";

    /**
     * 0x000B is 11 in decimal.
     */
    public static final int PWD_CHANGED_SUCC = 0x000B;//密码修改成功

    public static final String TITLE_DETAILS = "TITLE_DETAILS";

    public static final String BADGE_COUNT = "BADGE_COUNT";

    /**
     * The value is lower-case, unlike most keys here, so lookups must go through the constant
     * rather than the field name written as text.
     */
    public static final String MAX_SIZE_LIMIT = "max_size_limit";//图片选择器最大图片数量参数key

    public static final String ORG_SHARE_FILE_IS_CREATOR = "ORG_SHARE_FILE_IS_CREATOR";

    public static final String ORG_SHARE_FILE_ACTOR = "ORG_SHARE_FILE_ACTOR";

    public static final String ORG_SHARE_FILE_FILE_NAME = "ORG_SHARE_FILE_FILE_NAME";

    public static final String ORG_SHARE_FILE_DIR_ID = "ORG_SHARE_FILE_DIR_ID";

    public static final String ORG_SHARE_FILE_DIR = "ORG_SHARE_FILE_DIR";

    public static final String ORG_SHARE_FILE_EXISTED_DIR_NAMES = "ORG_SHARE_FILE_EXISTED_DIR_NAMES";

    public static final String SEARCH_KEY = "SEARCH_KEY";

    /**
     * Lower-case value like MAX_SIZE_LIMIT; the same rule applies to USER_SETTING_VOICE.
     */
    public static final String USER_SETTING_SHAKE = "user_setting_shake";

    public static final String USER_SETTING_VOICE = "user_setting_voice";

    public static final String TITLE_ID = "TITLE_ID";

    public static final String PAPER_ID = "PAPER_ID";

    /**
     * Held as strings so an Intent can target these activities with setClassName without a
     * compile-time reference to their classes. Renaming or moving those classes therefore breaks
     * navigation without any compile error.
     */
    public static final String CIRCLE_MAIN_ACTIVITY = "com.dravivan.circle.circlenew.mvp.circlemain.CircleMainActivity";

    public static final String CIRCLE_FORWARD_ACTIVITY = "com.dravivan.circle.circlenew.mvp.circleforward.CircleForwardActivity";

    public static final String CIRCLE_COMMENT_TO_USER_ID = "CIRCLE_COMMENT_TO_USER_ID";

    public static final String CLASSINFOFLOW_SCHOOLID = "CLASSINFOFLOW_SCHOOLID";

    public static final String CIRCLE_PUBLISH_TYPE = "CIRCLE_PUBLISH_TYPE";

    public static final String CIRCLE_ID = "CIRCLE_ID";

    public static final String CIRCLE_FORWARD_LOGO = "CIRCLE_FORWARD_LOGO";

    public static final String CIRCLE_FORWARD_TITLE = "CIRCLE_FORWARD_TITLE";

    public static final String CIRCLE_FORWARD_ORG_NAME = "CIRCLE_FORWARD_ORG_NAME";

    public static final String CIRCLE_FORWARD_ARTICLE_ID = "CIRCLE_FORWARD_ARTICLE_ID";

    public static final String CIRCLE_FORWARD_ORG_ID = "CIRCLE_FORWARD_ORG_ID";

    public static final String CIRCLE_FORWARD_LINK_URL = "CIRCLE_FORWARD_LINK_URL";

    /**
     * 0x0BC2 is 3010, within the lower 16 bits that FragmentActivity allows for request codes, so
     * a fragment can pass it to startActivityForResult.
     */
    public static final int REQ_CODE_SELECT_TITLES = 0x0BC2;

    /**
     * This is a String despite its prefix, so it works as an extra key, not as a request code for
     * startActivityForResult.
     */
    public static final String REQ_CODE_SELECT_TITLE_OR_PAPER = "REQ_CODE_SELECT_TITLE_OR_PAPER";

    /**
     * Same class-name pattern as CIRCLE_MAIN_ACTIVITY, with the same rename hazard.
     */
    public static final String SHARE_LIST_ACTIVITY = "com.dravivan.circle.circlenew.mvp.circlepersonal.ShareListActivity";

    public static final String MY_COLLECTION_ACTIVITY = "com.dravivan.circle.circlenew.mvp.collection.MyCollectionActivity";

    public static final String COMMENT_AND_START_DETAIL = "COMMENT_AND_START_DETAIL";

    public static final String MY_SUBJECT_ID = "MY_SUBJECT_ID";

    public static final String MY_SUBJECT_NAME = "MY_SUBJECT_NAME";

    public static final String SUB_SUBJECT_ID = "SUB_SUBJECT_ID";

    public static final String SUB_SUBJECT_NAME = "SUB_SUBJECT_NAME";

    public static final String VIEW_TYPE = "VIEW_TYPE";

    public static final String VIEW_PARAM = "VIEW_PARAM";

    public static final String CLASS_ID = "CLASS_ID";

    public static final String CLASS_NAME = "CLASS_NAME";

    public static final String CLASS_PUB_ALL = "CLASS_PUB_ALL";

    public static final String IS_TEACHER = "IS_TEACHER";

    /**
     * Spelled POISITION in both name and value; senders and readers must both use this constant.
     */
    public static final String POISITION = "POISITION";

    public static final String ENTERPRISEID = "ENTERPRISEID";

    /**
     * The value is MEETING_ID, without the EXTRA_ prefix the field name carries.
     */
    public static final String EXTRA_MEETING_ID = "MEETING_ID";

    public static final String STUDENT_ID = "STUDENT_ID";

    public static final String STUDENT_NAME = "STUDENT_NAME";

    /**
     * 199 also fits the 16-bit request-code limit, and it must differ from the other request codes
     * handled by the same onActivityResult.
     */
    public static final int REQ_SHARE_TO_CHAT = 199;
}
