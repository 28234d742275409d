/*
 * Collects the parameter keys sent to and read from the server, plus enums that name numeric or
 * text codes, each enum holding its wire value behind getValue(). A raw response code is matched
 * by comparing it with getValue() of a constant; Card can also turn a raw code straight into a
 * display message.
 */
package com.jalvilio.until;

/**
 * 请求参数和服务器交换的参数列表
 */
public class MethodCode {

    /**
     * Page size of 20 shared by every request that reads it, so changing it changes all of their
     * page lengths at once.
     */
    public static final int PAGE_SIZE = 20;

    public static final String USER = "user";

    public static final String SESSION = "sessionId";

    public static final String COUNT = "count";

    public static final String LIMIT = "limit";

    public static final String FAMILY_NAME = "familyname";

    public static final String USERID = "userId";

    public static final String GUARDIAN= "guardian";

    public static final String FROM = "form";

    /**
     * STUDENT and STU hold the same key, "student", so either one sends exactly the same parameter
     * name.
     */
    public static final String STUDENT = "student";

    public static final String STU = "student";

    public static final String TITLE = "title";

    public static final String FAMILY = "family";

    public static final String FAMILY_ID = "familyId";

    public static final String STUDENT_ID = "studentId";

    public static final String NATURE = "nature";

    public static final String USERNAME = "userName";

    /**
     * Differs from CookicUntil.PWD, whose value is "pwd", so the two constants are not
     * interchangeable.
     */
    public static final String PWD = "passWord";

    public static final String CHILD_ID = "childId";

    public static final String SCHOOL_ID = "schoolId";

    public static final String MODE = "mode";

    public static final String RESULT = "result";

    public static final String OBJECT = "object";

    public static final String VALUE = "value";

    public static final String CODE = "code";

    public static final String STU_CODE = "student_code";

    public static final String responsePageInfo = "pageInfo";

    public static final String responseStatue = "status";

    public static final String responseContent_key = "responseContent";

    /**
     * The same number means different things across these enums: 102 is ERROR here, SMSERROR in
     * UserState and PWDERRPR in Family, so a code must be read against the enum of the request
     * that returned it.
     */
    public static enum CAPTCHA{

        SUCCESS(0),REGISTED(6),ERROR(102),UNEXIST(30);

        int value;

        CAPTCHA(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum UserState{

        ERROR(-1),SUCCESS(0),REGISTED(101),SMSERROR(102);
        int value;

        UserState(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }

    public static enum  EditPwd{

        ERROR(-1),SUCCESS(0),PWDERROR(101);
        int value;

        EditPwd(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }



    public static enum LoginStatus{

        ERROR(101),SUCCESS(0);
        int value;

        LoginStatus(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }



    public static enum Family{

        SUCCESS(0),NOTFAMILY(8),NOTMEMBER(40),AREADYADMIN(101),PWDERRPR(102);

        int value;
         Family(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }




    /**
     * Declaration order differs from numeric order, e.g. SCHOOL_NOTIC is 4 while CLZ_NOTICE is 2,
     * so ordinal() is not the wire value and getValue() must be used instead.
     */
    public static enum NoticeType{



        ALL(0),SCHOOL_NOTIC(4),CLZ_NOTICE(2),SCHOOL_DYNI(3),CLZ_DYNI(1),USER_DYNI(5),FAMILY_DYNI(6),SCHOOL_USER_DYNI(7),SCHOOL_USER_NOTIC(8);

        int value;

         NoticeType(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }




    }


    /**
     * Values are the strings "0" to "4" in declaration order, unlike the int codes held by the
     * other enums.
     */
    public static enum Mode{



        EDITCHILD("0"),EDITFAMILY("1"),EDITGURADIAN("2"),EDITUSER("3"),CHANGEPARENT("4");

        private String value;

        Mode(String i) {
            value = i;
        }

        public String getValue() {
            return value;
        }
    }

    public static enum Card{

        SUCCESS(0),NOCARD(23),BINDED(101);
        private int value;

        Card(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }

        /**
         * Works on the raw int rather than on a constant: 0, 23 and 101 give the texts for
         * SUCCESS, NOCARD and BINDED, and any other code, such as -1, gives the generic failure
         * text.
         */
        public static String getText(int value){


            String text ;

            switch (value){
                case 0:
                    text = "绑定成功";
                    break;
                case 23:
                    text = "该卡片不存在，请确认卡片信息";
                    break;
                case 101:
                    text = "该卡片已经被使用";
                    break;
                default:
                    text = "绑定失败";

            }


            return text;

        }
    }


}
