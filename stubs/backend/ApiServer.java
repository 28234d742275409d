// A small working replacement, for tests and local runs, of the app's backend server (the real one
// can't be had). It listens on 127.0.0.1 only, keeps all state in memory, loads the school side
// (schools, classes, teachers, students, cards, attendance, scores, recipes, notices) from seed.json
// beside this class, and answers the 34 request methods the app POSTs as JSON to
// /yuanzhangzhushou/app/api.do, plus the user agreement page /jtmanager/app_ua.html.
// No SMS gateway exists: every captcha issued is printed to stdout and readable with captcha(phone).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class ApiServer {

    private static final Map<Integer, ApiServer> RUNNING = new HashMap<>();

    private static final List<String> METHODS = Arrays.asList(("guardian.user.login token.upload"
            + " user.register.getCaptcha user.register user.password.retrieve.getCaptcha user.password.retrieve"
            + " user.password.change guardian.user.update child.list.detail child.new child.update"
            + " guardian.family.new guardian.family.list family.info guardian.family.join guardian.family.update"
            + " family.exit family.member.list family.patriarch.change guardian.guardian.list guardian.new"
            + " guardian.update guardian.delete guardian.card.list student.child.bind guardian.student.get"
            + " guardian.attendance.list guardian.teacher.list school.detail score.detail cookbook.current"
            + " guardian.dynamic.list guardian.dynamic.unread.count dynamic.read").split(" "));

    /** Methods the app sends without a session (token.upload only sometimes has one). */
    private static final List<String> NO_SESSION = Arrays.asList("guardian.user.login", "token.upload",
            "user.register.getCaptcha", "user.register", "user.password.retrieve.getCaptcha", "user.password.retrieve");

    // responseContent.status codes the app's callers branch on (com.jalvilio.until.MethodCode)
    private static final int OK = 0, FAILED = -1, CAPTCHA_REGISTERED = 6, CAPTCHA_NO_USER = 30;
    private static final int NOT_FOUND = 8, NOT_MEMBER = 40, NO_CARD = 23;
    private static final int LOGIN_ERROR = 101, REGISTERED = 101, OLD_PWD_ERROR = 101, ALREADY = 101, CARD_USED = 101;
    private static final int SMS_ERROR = 102, FAMILY_PWD_ERROR = 102;

    private static final int PAGE_SIZE = 20;
    private static final int MAX_GUARDIANS = 4;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final int port;
    private final HttpServer http;
    private final Random random = new Random();
    private final Map<String, Integer> lastIds = new HashMap<>(); // id prefix -> last number used

    // the app side, created through the API
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>();     // user id -> password
    private final Map<String, String> sessions = new HashMap<>();      // session id -> user id
    private final Map<String, String> pushTokens = new HashMap<>();    // push token -> user id ("" before login)
    private final Map<String, String> captchas = new HashMap<>();      // phone|purpose -> captcha
    private final Map<String, String> lastCaptcha = new HashMap<>();   // phone -> last captcha issued
    private final Map<String, JSONObject> families = new LinkedHashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();  // family id -> user ids
    private final Map<String, JSONObject> children = new LinkedHashMap<>();
    private final Map<String, JSONObject> guardians = new LinkedHashMap<>();
    private final Map<String, Set<String>> readNotices = new HashMap<>(); // user id -> notice ids read

    // the school side, from seed.json
    private final Map<String, JSONObject> schools = new LinkedHashMap<>();
    private final Map<String, JSONObject> teachers = new LinkedHashMap<>();
    private final Map<String, JSONObject> classes = new LinkedHashMap<>();
    private final Map<String, JSONObject> students = new LinkedHashMap<>();
    private final Map<String, JSONObject> cards = new LinkedHashMap<>();
    private final Map<String, JSONObject> notices = new LinkedHashMap<>();
    private final List<JSONObject> attendance = new ArrayList<>();
    private final List<JSONObject> scores = new ArrayList<>();
    private final List<JSONObject> recipes = new ArrayList<>();

    /** Starts a server on 127.0.0.1:port, or returns the one this JVM already runs on that port. */
    public static synchronized ApiServer start(int port) {
        ApiServer server = RUNNING.get(port);
        if (server == null) {
            try {
                server = new ApiServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            RUNNING.put(port, server);
        }
        return server;
    }

    public void stop() {
        synchronized (ApiServer.class) {
            RUNNING.remove(port);
        }
        http.stop(0);
    }

    /** The last captcha issued for this phone (register or retrieve), or null. */
    public synchronized String captcha(String phone) {
        return lastCaptcha.get(phone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8066;
        start(port);
        System.out.println("ApiServer listening on http://127.0.0.1:" + port + "/yuanzhangzhushou/app/api.do");
    }

    private ApiServer(int port) throws IOException {
        this.port = port;
        loadSeed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/yuanzhangzhushou/app/api.do", this::handleApi);
        http.createContext("/jtmanager/app_ua.html", this::handleAgreement);
        http.start();
    }

    // ---------------------------------------------------------------- HTTP

    private void handleApi(HttpExchange ex) throws IOException {
        JSONObject reply;
        try {
            JSONObject req = JSON.parseObject(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            reply = req == null ? refuse(3, "request结构异常") : call(req);
        } catch (RuntimeException e) {
            System.err.println("bad request: " + e);
            reply = refuse(3, "request结构异常");
        }
        send(ex, "application/json;charset=UTF-8", JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue));
    }

    private void handleAgreement(HttpExchange ex) throws IOException {
        send(ex, "text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>用户协议</title></head><body>"
                + "<h3>家长端用户协议</h3>"
                + "<p>欢迎使用本应用。注册并使用本应用，即表示您同意以下条款。</p>"
                + "<p>1. 请妥善保管您的账号和密码，因保管不善造成的损失由您自行承担。</p>"
                + "<p>2. 孩子的资料、考勤和成绩等信息仅用于家园沟通，不会提供给第三方。</p>"
                + "<p>3. 请勿利用本应用发布违法或不良信息。</p>"
                + "<p>（本页面由本地测试服务器提供。）</p></body></html>");
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- replies

    /** Success: status 0 with the object (the key is always present, its value may be null). */
    private static JSONObject ok(Object object) {
        int count = object instanceof List ? ((List<?>) object).size() : object == null ? 0 : 1;
        return content(OK, object, true, count);
    }

    /** A status code without an object. */
    private static JSONObject status(int code) {
        return content(code, null, false, 0);
    }

    private static JSONObject content(int status, Object object, boolean withObject, int count) {
        JSONObject rc = obj("status", obj("code", status), "pageInfo", obj("count", count));
        if (withObject) {
            rc.put("object", object);
        }
        return obj("response", obj("code", 0, "message", "ok"), "responseContent", rc);
    }

    /** response.code other than 0: 1 shows the message as is, 2 is "session expired", 3 and 4 bad requests. */
    private static JSONObject refuse(int code, String message) {
        return obj("response", obj("code", code, "message", message));
    }

    // ---------------------------------------------------------------- dispatch

    private synchronized JSONObject call(JSONObject req) {
        String method = req.getString("requestMethod");
        if (!METHODS.contains(method)) return refuse(4, "Method方法不存在");
        JSONObject c = req.getJSONObject("requestContent");
        if (c == null) {
            c = new JSONObject();
        }
        // the page and the attendance range travel beside requestContent
        copy(req, c, "requestContentCurrentPage", "beginTime", "endTime");
        JSONObject me = users.get(sessions.get(req.getString("sessionId")));
        if (me == null && !NO_SESSION.contains(method)) return refuse(2, "session timeout");
        String phone = c.getString("phone");
        switch (method) {
            case "guardian.user.login": {
                JSONObject u = find(users.values(), "phone", phone);
                if (u == null || !passwords.get(u.getString("id")).equals(c.getString("password"))) {
                    return status(LOGIN_ERROR);
                }
                String sessionId = UUID.randomUUID().toString().replace("-", "");
                sessions.put(sessionId, u.getString("id"));
                if (!empty(c.getString("token"))) {
                    pushTokens.put(c.getString("token"), u.getString("id"));
                }
                return ok(userJson(u, sessionId));
            }
            case "token.upload":
                if (!empty(c.getString("token"))) {
                    pushTokens.put(c.getString("token"), me == null ? "" : me.getString("id"));
                }
                return ok(obj());
            case "user.register.getCaptcha":
                if (empty(phone)) return status(FAILED);
                if (find(users.values(), "phone", phone) != null) return status(CAPTCHA_REGISTERED);
                issueCaptcha(phone, "register");
                return ok(obj());
            case "user.register": {
                if (find(users.values(), "phone", phone) != null) return status(REGISTERED);
                if (empty(phone) || empty(c.getString("password"))) return status(FAILED);
                if (!useCaptcha(phone, "register", c.getString("captcha"))) return status(SMS_ERROR);
                String id = newId("u");
                users.put(id, obj("id", id, "name", null, "sex", null, "head_pic", null, "signature", null,
                        "phone", phone, "birthday", null, "create_time", now(), "update_time", now()));
                passwords.put(id, c.getString("password"));
                return ok(obj("id", id, "phone", phone));
            }
            case "user.password.retrieve.getCaptcha":
                if (find(users.values(), "phone", phone) == null) return status(CAPTCHA_NO_USER);
                issueCaptcha(phone, "retrieve");
                return ok(obj());
            case "user.password.retrieve": {
                JSONObject u = find(users.values(), "phone", phone);
                if (u == null || empty(c.getString("new_password"))) return status(FAILED);
                if (!useCaptcha(phone, "retrieve", c.getString("captcha"))) return status(SMS_ERROR);
                passwords.put(u.getString("id"), c.getString("new_password"));
                return ok(obj());
            }
            case "user.password.change":
                if (!passwords.get(me.getString("id")).equals(c.getString("old_password"))) {
                    return status(OLD_PWD_ERROR);
                }
                if (empty(c.getString("new_password"))) return status(FAILED);
                passwords.put(me.getString("id"), c.getString("new_password"));
                return ok(obj());
            case "guardian.user.update":
                copy(c, me, "name", "sex", "head_pic", "signature", "birthday");
                me.put("update_time", now());
                return ok(userJson(me, req.getString("sessionId")));
            default:
                return family(method, c, me);
        }
    }

    /** Families, members, children and pick-up guardians. */
    private JSONObject family(String method, JSONObject c, JSONObject me) {
        String myId = me.getString("id");
        JSONObject f = families.get(c.getString("family_id"));
        switch (method) {
            case "guardian.family.new": {
                if (find(families.values(), "patriarch_id", myId) != null) return status(ALREADY);
                if (empty(c.getString("name"))) return refuse(1, "请输入家庭名称");
                String id = newId("f");
                f = obj("id", id, "name", c.getString("name"), "family_pwd", c.getString("family_pwd"), "head_pic", c.getString("head_pic"),
                        "address", c.getString("address"), "patriarch_id", myId, "create_time", now());
                families.put(id, f);
                members.put(id, new LinkedHashSet<>(Collections.singleton(myId)));
                return ok(f.clone());
            }
            case "guardian.family.list":
                return ok(where(familiesOf(myId), null, null));
            case "family.info": {
                if (f == null) return status(NOT_FOUND);
                JSONObject info = f.clone();
                if (!isMember(myId, f)) {
                    info.remove("family_pwd");
                }
                return ok(info);
            }
            case "guardian.family.join":
                if (f == null) return status(NOT_FOUND);
                if (isMember(myId, f)) return status(ALREADY);
                if (!f.getString("family_pwd").equals(c.getString("family_pwd"))) return status(FAMILY_PWD_ERROR);
                members.get(f.getString("id")).add(myId);
                return ok(f.clone());
            case "guardian.family.update":
                f = families.get(c.getString("id"));
                if (f == null) return status(NOT_FOUND);
                if (!isAdmin(myId, f)) return refuse(1, "非家庭管理员不能修改家庭信息");
                copy(c, f, "name", "family_pwd", "address", "head_pic");
                return ok(f.clone());
            case "family.exit":
                if (f == null) return status(NOT_FOUND);
                if (!isMember(myId, f)) return status(NOT_MEMBER);
                if (isAdmin(myId, f)) {
                    return refuse(1, "家庭管理员需移交管理员身份后方可退出");
                }
                members.get(f.getString("id")).remove(myId);
                return ok(obj("family_id", f.getString("id")));
            case "family.member.list": {
                if (f == null) return status(NOT_FOUND);
                if (!isMember(myId, f)) return status(NOT_MEMBER);
                JSONArray list = new JSONArray();
                for (String id : members.get(f.getString("id"))) {
                    JSONObject member = users.get(id).clone();
                    member.put("account", obj("id", id, "phone", member.get("phone")));
                    if (member.get("sex") == null) {
                        member.put("sex", 0);
                    }
                    list.add(member);
                }
                return ok(list);
            }
            case "family.patriarch.change": {
                if (f == null) return status(NOT_FOUND);
                if (!isMember(myId, f)) return status(NOT_MEMBER);
                if (!isAdmin(myId, f)) return refuse(1, "只有家庭管理员才能移交");
                String target = c.getString("new_patriarch_id");
                if (!members.get(f.getString("id")).contains(target)) return status(NOT_MEMBER);
                if (find(families.values(), "patriarch_id", target) != null) return status(ALREADY);
                f.put("patriarch_id", target);
                return ok(f.clone());
            }
            default:
                return child(method, c, me);
        }
    }

    private JSONObject child(String method, JSONObject c, JSONObject me) {
        String myId = me.getString("id");
        JSONObject child = children.get(c.getString("child_id"));
        JSONObject no;
        switch (method) {
            case "child.list.detail": {
                List<JSONObject> fams = familiesOf(myId);
                if (c.getString("family_id") != null) {
                    JSONObject f = families.get(c.getString("family_id"));
                    if (f == null) return status(NOT_FOUND);
                    if (!isMember(myId, f)) return status(NOT_MEMBER);
                    fams = Collections.singletonList(f);
                }
                JSONArray list = new JSONArray();
                for (JSONObject f : fams) {
                    for (JSONObject one : children.values()) {
                        if (one.getString("family_id").equals(f.getString("id"))) {
                            list.add(childJson(one));
                        }
                    }
                }
                return ok(list);
            }
            case "child.new": {
                JSONObject f = families.get(c.getString("family_id"));
                if (f == null) return status(NOT_FOUND);
                if (!isAdmin(myId, f)) return refuse(1, "非家庭管理员不能添加孩子");
                if (empty(c.getString("name"))) return refuse(1, "请输入孩子的名字");
                String id = newId("c");
                child = obj("id", id, "family_id", f.getString("id"), "name", c.getString("name"),
                        "sex", c.getInteger("sex") == null ? 0 : c.getInteger("sex"),
                        "birthday", c.getString("birthday"), "head_pic", c.getString("head_pic"),
                        "student_id", null);
                children.put(id, child);
                return ok(childJson(child));
            }
            case "child.update":
                child = children.get(c.getString("id"));
                if ((no = refuseChild(me, child, "非管理员用户不能修改孩子信息")) != null) return no;
                copy(c, child, "name", "sex", "birthday", "head_pic");
                return ok(childJson(child));
            case "guardian.guardian.list": {
                if ((no = refuseChild(me, child, null)) != null) return no;
                return ok(where(guardians.values(), "child_id", child.get("id")));
            }
            case "guardian.new": {
                if ((no = refuseChild(me, child, "非家庭管理员不能管理监护人信息")) != null) return no;
                if (where(guardians.values(), "child_id", child.get("id")).size() >= MAX_GUARDIANS) {
                    return refuse(1, "只能添加" + MAX_GUARDIANS + "位接送人");
                }
                if (empty(c.getString("name"))) return refuse(1, "请输入接送人姓名");
                String id = newId("g");
                JSONObject g = obj("id", id, "child_id", child.getString("id"), "name", c.getString("name"),
                        "phone", c.getString("phone"), "relation", c.getString("relation"),
                        "id_card", c.getString("id_card"), "head_pic", c.getString("head_pic"));
                guardians.put(id, g);
                return ok(g.clone());
            }
            case "guardian.update":
            case "guardian.delete": {
                JSONObject g = guardians.get(c.getString(method.equals("guardian.update") ? "id" : "guardian_id"));
                if (g == null) return status(NOT_FOUND);
                no = refuseChild(me, children.get(g.getString("child_id")), "非家庭管理员不能管理监护人信息");
                if (no != null) return no;
                if (method.equals("guardian.delete")) {
                    guardians.remove(g.getString("id"));
                } else {
                    copy(c, g, "name", "phone", "relation", "id_card", "head_pic");
                }
                return ok(g.clone());
            }
            case "guardian.card.list": {
                if ((no = refuseChild(me, child, null)) != null) return no;
                return ok(where(cards.values(), "student_id", child.get("student_id")));
            }
            case "student.child.bind":
                return bind(c, me, child);
            default:
                return school(method, c, me, child);
        }
    }

    /** Binds a card (imei) to the child's student, or makes the child a student (student_id). */
    private JSONObject bind(JSONObject c, JSONObject me, JSONObject child) {
        String imei = c.getString("imei");
        JSONObject no = refuseChild(me, child, imei == null ? null : "非家庭管理员不能管理学生信息");
        if (no != null) return no;
        if (imei != null) {
            JSONObject student = students.get(child.getString("student_id"));
            if (student == null) return refuse(1, "孩子还没有加入学校，不能绑定考勤卡");
            JSONObject card = find(cards.values(), "imei", imei.trim());
            // a card belongs to one school's pool: another school's card is unknown here
            if (card == null || !card.get("school_id").equals(schoolOf(student).get("id"))) return status(NO_CARD);
            if (card.get("student_id") != null) return status(CARD_USED);
            card.put("student_id", student.getString("id"));
            return ok(card.clone());
        }
        JSONObject student = students.get(c.getString("student_id"));
        if (student == null) return status(NO_CARD);
        if (find(children.values(), "student_id", student.get("id")) != null) return status(CARD_USED);
        if (child.get("student_id") != null) return refuse(1, "该孩子已经加入学校");
        child.put("student_id", student.getString("id"));
        return ok(obj("id", null, "child_id", child.getString("id"), "student_id", student.getString("id")));
    }

    /** Students, attendance, teachers, schools, scores, recipes and notices. */
    private JSONObject school(String method, JSONObject c, JSONObject me, JSONObject child) {
        String myId = me.getString("id");
        JSONObject no;
        switch (method) {
            case "guardian.student.get": {
                JSONObject s = find(students.values(), "student_code", c.getString("student_code"));
                return s == null ? status(NOT_FOUND) : ok(studentJson(s, false));
            }
            case "guardian.attendance.list": {
                if ((no = refuseChild(me, child, null)) != null) return no;
                return ok(attendanceOf(child.getString("student_id"),
                        head19(c.getString("beginTime")), head19(c.getString("endTime"))));
            }
            case "guardian.teacher.list": {
                JSONObject sc = schools.get(c.getString("school_id"));
                if (sc == null) return status(NOT_FOUND);
                return ok(where(teachers.values(), "school_id", sc.get("id")));
            }
            case "school.detail": {
                JSONObject sc = schools.get(c.getString("school_id"));
                return sc == null ? status(NOT_FOUND) : ok(sc.clone());
            }
            case "score.detail": {
                // any status but 0 leaves the app waiting, so an unknown id just has no scores
                return ok(where(scores, "student_id", c.getString("student_id"))); // scores are newest first
            }
            case "cookbook.current": {
                JSONObject sc = schools.get(c.getString("schoolID"));
                if (sc == null) return status(LOGIN_ERROR);
                JSONObject latest = find(recipes, "school_id", sc.get("id")); // recipes are newest first
                return ok(latest == null ? null : latest.clone());
            }
            case "guardian.dynamic.list": {
                List<JSONObject> visible = visibleNotices(me);
                int page = Math.max(1, c.getIntValue("requestContentCurrentPage"));
                JSONArray list = new JSONArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(visible.size(), page * PAGE_SIZE); i++) {
                    list.add(noticeJson(visible.get(i), myId));
                }
                return content(OK, list, true, visible.size());
            }
            case "guardian.dynamic.unread.count":
                return unreadCount(me, null);
            default: { // dynamic.read
                String id = c.getString("dynamic_id");
                if (!notices.containsKey(id)) return status(NOT_FOUND);
                readSet(myId).add(id);
                return unreadCount(me, obj("id", id, "is_read", 1));
            }
        }
    }

    // ---------------------------------------------------------------- rules and lookups

    /**
     * Null if the caller may act on the child: it exists (else 8) and the caller is a member of its
     * family (else 40); with adminText, the caller must also be that family's patriarch.
     */
    private JSONObject refuseChild(JSONObject me, JSONObject child, String adminText) {
        if (child == null) return status(NOT_FOUND);
        JSONObject f = families.get(child.getString("family_id"));
        if (!isMember(me.getString("id"), f)) return status(NOT_MEMBER);
        if (adminText != null && !isAdmin(me.getString("id"), f)) return refuse(1, adminText);
        return null;
    }

    private boolean isMember(String userId, JSONObject family) {
        return family != null && members.get(family.getString("id")).contains(userId);
    }

    /** The admin rule: the patriarch of a family may manage it and its children. */
    private static boolean isAdmin(String userId, JSONObject family) {
        return userId.equals(family.getString("patriarch_id"));
    }

    private List<JSONObject> familiesOf(String userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : families.values()) {
            if (isMember(userId, f)) {
                list.add(f);
            }
        }
        return list;
    }

    /** Copies of the rows whose key equals value (a null value matches nothing; a null key: every row). */
    private static JSONArray where(Collection<JSONObject> rows, String key, Object value) {
        JSONArray list = new JSONArray();
        for (JSONObject row : rows) {
            if (key == null || value != null && value.equals(row.get(key))) {
                list.add(row.clone());
            }
        }
        return list;
    }

    /** The first row whose key equals value (never for a null value), or null. */
    private static JSONObject find(Collection<JSONObject> rows, String key, Object value) {
        for (JSONObject row : rows) {
            if (value != null && value.equals(row.get(key))) return row;
        }
        return null;
    }

    private JSONObject schoolOf(JSONObject student) {
        return schools.get(classes.get(student.getString("class_id")).getString("school_id"));
    }

    /** A student's attendance records with from <= time <= to (either may be null), oldest first. */
    private List<JSONObject> attendanceOf(String studentId, String from, String to) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : attendance) {
            String time = a.getString("time");
            if (a.getString("student_id").equals(studentId)
                    && (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) <= 0)) {
                list.add(a.clone());
            }
        }
        return list;
    }

    /** Notices of the classes (types 1, 2) and schools (other types) of the caller's children, newest first. */
    private List<JSONObject> visibleNotices(JSONObject me) {
        Set<String> myClasses = new HashSet<>();
        Set<String> mySchools = new HashSet<>();
        for (JSONObject child : children.values()) {
            JSONObject s = students.get(child.getString("student_id"));
            if (s != null && isMember(me.getString("id"), families.get(child.getString("family_id")))) {
                myClasses.add(s.getString("class_id"));
                mySchools.add(schoolOf(s).getString("id"));
            }
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject n : notices.values()) {
            int type = n.getIntValue("type");
            boolean classType = type == 1 || type == 2;
            if (classType ? myClasses.contains(n.getString("class_id")) : mySchools.contains(n.getString("school_id"))) {
                list.add(n);
            }
        }
        return list;
    }

    private Set<String> readSet(String userId) {
        return readNotices.computeIfAbsent(userId, id -> new HashSet<>());
    }

    /** Replies with the object (null: the unread counts by type) and pageInfo.count = the caller's unread notices. */
    private JSONObject unreadCount(JSONObject me, JSONObject object) {
        int[] byType = new int[9];
        int total = 0;
        for (JSONObject n : visibleNotices(me)) {
            if (!readSet(me.getString("id")).contains(n.getString("id"))) {
                byType[n.getIntValue("type")]++;
                total++;
            }
        }
        if (object == null) {
            object = obj("dynamic_class_dynamic_count", byType[1], "dynamic_class_notification_count", byType[2],
                    "dynamic_school_dynamic_count", byType[3], "dynamic_school_notification_count", byType[4],
                    "dynamic_school_dynamic_internal_count", byType[7],
                    "dynamic_school_notification_internal_count", byType[8]);
        }
        return content(OK, object, true, total);
    }

    private void issueCaptcha(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone + "|" + purpose, code);
        lastCaptcha.put(phone, code);
        System.out.println("captcha for " + phone + ": " + code);
    }

    /** True, and the captcha is used up, if it is the one issued for this phone and purpose. */
    private boolean useCaptcha(String phone, String purpose, String code) {
        if (code == null || !code.equals(captchas.get(phone + "|" + purpose))) return false;
        captchas.remove(phone + "|" + purpose);
        return true;
    }

    // ---------------------------------------------------------------- reply shapes

    /** The user as login returns it: profile, sessionId, account, family (as patriarch), family_list. */
    private JSONObject userJson(JSONObject u, String sessionId) {
        String id = u.getString("id");
        JSONObject j = obj("id", id, "sessionId", sessionId);
        j.putAll(u);
        j.put("account", obj("id", id, "phone", u.get("phone")));
        JSONObject own = find(families.values(), "patriarch_id", id);
        j.put("family", own == null ? null : own.clone());
        j.put("family_list", where(familiesOf(id), null, null));
        return j;
    }

    /** The child with its student (class, school, head teacher, today's attendance) once bound. */
    private JSONObject childJson(JSONObject child) {
        JSONObject j = child.clone();
        JSONObject s = students.get(child.getString("student_id"));
        j.put("student", s == null ? null : studentJson(s, true));
        return j;
    }

    private JSONObject studentJson(JSONObject s, boolean withToday) {
        JSONObject j = s.clone();
        JSONObject clz = classes.get(s.getString("class_id"));
        JSONObject sc = schoolOf(s);
        JSONObject teacher = teachers.get(clz.getString("teacher_id"));
        j.put("clz", obj("id", clz.get("id"), "name", clz.get("name"), "school_id", sc.get("id"),
                "school", obj("id", sc.get("id"), "name", sc.get("name")),
                "teacher", teacher == null ? null : teacher.clone()));
        if (withToday) {
            String today = day(0);
            j.put("attendance_list", attendanceOf(s.getString("id"), today + " 00:00:00", today + " 23:59:59"));
        }
        return j;
    }

    private JSONObject noticeJson(JSONObject n, String userId) {
        JSONObject sc = schools.get(n.getString("school_id"));
        JSONObject clz = classes.get(n.getString("class_id"));
        JSONObject t = teachers.get(n.getString("teacher_id"));
        return obj("id", n.get("id"), "type", n.get("type"), "content", n.get("content"),
                "insert_time", n.get("insert_time"),
                "is_read", readSet(userId).contains(n.getString("id")) ? 1 : 0,
                "school", sc == null ? null : obj("id", sc.get("id"), "name", sc.get("name")),
                "clz", clz == null ? null : obj("id", clz.get("id"), "name", clz.get("name")),
                "teacher", t == null ? null : obj("id", t.get("id"), "name", t.get("name"),
                        "head_pic", t.get("head_pic")));
    }

    // ---------------------------------------------------------------- seed data

    private void loadSeed() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = new FileInputStream("stubs/backend/seed.json");
        }
        JSONObject seed;
        try (InputStream s = in) {
            seed = JSON.parseObject(new String(readAll(s), StandardCharsets.UTF_8), Feature.OrderedField);
        }
        index(rows(seed, "schools"), schools);
        index(rows(seed, "teachers"), teachers);
        index(rows(seed, "classes"), classes);
        index(rows(seed, "students"), students);
        index(rows(seed, "cards"), cards);
        attendance.addAll(dated(rows(seed, "attendance"), "time", "", false));
        scores.addAll(dated(rows(seed, "scores"), "createtime", "", true));
        recipes.addAll(dated(rows(seed, "recipes"), "publishTime", "", true));
        index(dated(rows(seed, "notices"), "insert_time", ".000", true), notices);
        for (JSONObject exam : scores) {
            exam.put("student_name", students.get(exam.getString("student_id")).get("name"));
        }
    }

    private static List<JSONObject> rows(JSONObject seed, String key) {
        return seed.getJSONArray(key).toJavaList(JSONObject.class);
    }

    private static void index(List<JSONObject> rows, Map<String, JSONObject> byId) {
        for (JSONObject row : rows) {
            byId.put(row.getString("id"), row);
        }
    }

    /**
     * Dated seed records carry a day offset from today ("day") and a time of day ("time"): each gets
     * timeKey = "yyyy-MM-dd HH:mm:ss" + suffix instead, and the list is sorted by it.
     */
    private static List<JSONObject> dated(List<JSONObject> rows, String timeKey, String suffix, boolean newestFirst) {
        for (JSONObject row : rows) {
            String time = day(row.getIntValue("day")) + " " + row.remove("time") + suffix;
            row.remove("day");
            row.put(timeKey, time);
        }
        rows.sort((a, b) -> (newestFirst ? -1 : 1) * a.getString(timeKey).compareTo(b.getString(timeKey)));
        return rows;
    }

    // ---------------------------------------------------------------- small helpers

    private static JSONObject obj(Object... keyValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            o.put((String) keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /** Copies the keys that have a non-null value in from. */
    private static void copy(JSONObject from, JSONObject to, String... keys) {
        for (String key : keys) {
            if (from.get(key) != null) {
                to.put(key, from.get(key));
            }
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String newId(String prefix) {
        return prefix + lastIds.merge(prefix, 1, Integer::sum);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    /** "yyyy-MM-dd HH:mm:ss.SSS" cut to "yyyy-MM-dd HH:mm:ss", for comparing with stored times. */
    private static String head19(String time) {
        return time == null ? null : time.substring(0, Math.min(19, time.length()));
    }
}
