package com.jalvilio.until;

/**请求的服务器接口名称*/
public final class MethodType {

    /**机构信息*/
    public static final String SCHOOL_DETAIL = "school.detail";
    /**儿童详细列表*/
    public static final String GET_CHILD_LIST_DETIAL = "child.list.detail";
    /**儿童列表*/
    public static final String GET_CHILD = "child.list";
    /**家庭成员列表*/
    public static final String GET_FAMILY_MEMEBER = "family.member.list";
    /**监护人列表*/
    public static final String GET_GUARDIAN = "guardian.guardian.list";
    /**教师列表*/
    public static final String TEACHER_LIST = "guardian.teacher.list";
    /**绑定学生*/
    public static final String BIND_STUD = "student.child.bind";

    /**token获取*/
    public static final String UP_TOKEN = "token.upload";

    /**获取家庭信息*/
    public static final String FAMILY_INFO = "family.info";

    /**家庭列表*/
    public static final String GET_FAMILY_LIST = "guardian.family.list";

    /**添加儿童*/
    public static final String ADD_CHILD = "child.new";

    /**编辑儿童*/
    public static final String EDITE_CHILD = "child.update";


    /**添加家庭*/
    public static final String ADD_FAMILY = "guardian.family.new";
    /**添加监护人*/
    public static final String ADD_GUARDIAN = "guardian.new";
    /**更新监护人*/
    public static final String UPDATE_GUARDIAN = "guardian.update";

    /**退出家庭*/
    public static final String OUT_FAMILY = "family.exit";
    /**删除监护人*/
    public static final String DELET_GUARDIAN = "guardian.delete";
    /**绑定卡片*/
    public static final String BIND_CARD = "guardian.card.bind";
    /**转让家长*/
    public static final String CHANGE_PARENT = "family.patriarch.change";
    /**修改家庭*/
    public static final String EDITE_FAMILY = "guardian.family.update";
    /**加入家庭*/
    public static final String JOIN_FAMILY = "guardian.family.join";
    /**获取家庭信息*/
    public static final String GET_FAMILY = "family.info";
    /**注册*/
    public static final String REGISTER = "user.register";
    /**验证码*/
    public static final String CAPTCHA = "user.register.getCaptcha";

    /**获取验证码*/
    public static final String CAPTCHA_GET = "user.password.retrieve.getCaptcha";

    /**修改密码*/
    public static final String EDIT_PWD = "user.password.retrieve";

    /**登录*/
    public static final String LOGIN = "guardian.user.login";

    /**获取考勤*/
    public static final String GET_CWA = "guardian.attendance.list";

    /**完善信息*/
    public static final String AUTO_USER = "guardian.user.update";

    /**获取学生信息*/
    public static final String GURADIAN_STU = "guardian.student.info";

    /**根据编号获取学生*/
    public static final String GURADIAN_GET_BY_CODE = "guardian.student.get";

    /**修改密码*/
    public static final String EDIT_PWD_BY_OLD_PWD = "user.password.change";

    /**获取卡片列表*/
    public static final String GET_CARD_LIST = "guardian.card.list";


    /**获取圈子列表*/
    public static final String DYNAMIC_LIST = "guardian.dynamic.list";

    /**未读消息*/
    public static final String DYNAMIC_NOT_READ_COUNT = "guardian.dynamic.unread.count";

    /**更改未读状态*/
    public static final String DYNAMIC_READ = "dynamic.read";

}
