/*
 * A stand-in for the xylophone school's backend server, which this project cannot have. It serves
 * the student app's requests from data kept in memory, seeded from seed.json beside this file, and
 * does the work itself: SMS codes, logins and tokens, passwords, phone change, profile, messages,
 * teachers, version and feedback. Every JSON answer is {"success": bool, "msg": String, "t": payload}.
 * SMS codes are printed to standard output, in place of an SMS gateway. It also stands in for the
 * Aliyun OSS bucket of the heads (see the OSS part below). The music library's songs, their
 * scores (encrypted as the app decrypts them) and page images, the play-along page and the
 * students' practice plans are in the music part below; courses, practice, homework tasks and
 * course reports in the homework part. For the curriculum and the live classroom it keeps the
 * students' lessons, gives the songs of their plans, makes a lesson's classroom and its records,
 * stores the lesson's song and the problems reported, and tells its clock. The course and practice
 * tabs' part sums up a student's coming lessons, last report and week's tasks, and the songs
 * practised and planned this week. The home tab's part gives its banners, today's practice and
 * plan, the tutor panel's lesson, and adds practice songs.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.TemporalField;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    /** The request header that carries the login token. */
    public static final String TOKEN_HEADER = "token";
    public static final int DEFAULT_PORT = 8866;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final int CODE_LOGIN = 1, CODE_PASSWORD = 3, CODE_PHONE = 4;
    /** The OSS bucket of the heads, and the access key id that may write to it. */
    public static final String OSS_BUCKET = "xmuqin-bucket";
    public static final String OSS_ACCESS_KEY_ID = "xylophone-app";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();

    // The data below is guarded by this.
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final List<Organisation> organisations;
    private final Version latestVersion;
    private final byte[] updatePackage;
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private final Map<Integer, Song> songs = new LinkedHashMap<>();
    /** The home tab's banner pictures: paths on this server. */
    private final List<String> banners;
    private int nextUserId = 10001;
    private final Homework homework;
    // Curriculum and live classroom: the classrooms of the lessons, the problems reported in
    // them, and the clock (null: the real one).
    private final Map<Integer, ClassRoom> classRooms = new LinkedHashMap<>();
    private final List<String> abnormalReports = new ArrayList<>();
    private Long clock;

    /**
     * Starts a server on 127.0.0.1 at port, or at a free port when port is 0.
     */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts on the port given as the first argument, else 8866, and prints the address.
     */
    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.port() + "/");
    }

    private BackendServer(int port) throws IOException {
        Seed seed = loadSeed();
        for (Account account : seed.accounts) {
            account.passwordHash = account.password == null || account.password.isEmpty()
                    ? null : hash(account.userId, account.password);
            account.password = null;
            accounts.put(account.userId, account);
            nextUserId = Math.max(nextUserId, Integer.parseInt(account.userId) + 1);
        }
        organisations = seed.organisations;
        for (Book book : seed.books) {
            for (Song song : book.songs) {
                song.bookName = book.bookName;
                songs.put(song.songId, song);
            }
        }
        latestVersion = seed.latestVersion;
        banners = seed.banners;
        updatePackage = updatePackage(latestVersion);
        homework = seed.homework;
        homework.resolveDays(LocalDate.now());
        // The seed gives the lessons' days from today, as for the homework part's courses.
        for (Account account : seed.accounts) {
            for (CurriculumLesson lesson : account.lessons) {
                lesson.coursesDate = LocalDate.now().plusDays(lesson.day).toString();
            }
        }

        route("/api/sms/send", false, (body, user, exchange) -> sendCode(body));
        route("/api/user/login", false, (body, user, exchange) -> login(body));
        route("/api/user/setPassword", true, (body, user, exchange) -> setPassword(body, user));
        route("/api/user/resetPassword", false, (body, user, exchange) -> resetPassword(body, null));
        route("/api/user/updatePassword", true, (body, user, exchange) -> resetPassword(body, user));
        route("/api/user/updatePhone", true, (body, user, exchange) -> updatePhone(body, user));
        route("/api/user/info", true, (body, user, exchange) -> profile(checkUserId(body, user)));
        route("/api/user/saveInfo", true, (body, user, exchange) -> saveProfile(body, user, true));
        route("/api/user/perfectInfo", true, (body, user, exchange) -> saveProfile(body, user, false));
        route("/api/user/onboarding", true, (body, user, exchange) -> onboarding(body, user));
        route("/api/user/mine", true, (body, user, exchange) -> mine(body, user));
        route("/api/message/list", true, (body, user, exchange) -> messages(user));
        route("/api/message/read", true, (body, user, exchange) -> readMessage(body, user));
        route("/api/teacher/mine", true, (body, user, exchange) -> myTeachers(user));
        route("/api/version/latest", false, (body, user, exchange) -> version(exchange));
        route("/api/feedback", true, (body, user, exchange) -> feedback(body, user));
        // Curriculum and live classroom
        route("/api/course/calendar", true, (body, user, exchange) -> lessons(checkUserId(body, user), date(body, "startDate"), date(body, "endDate")));
        route("/api/course/day", true, (body, user, exchange) -> lessons(user, date(body, "date"), date(body, "date")));
        route("/api/room/create", true, (body, user, exchange) -> createRoom(checkUserId(body, user), body));
        route("/api/room/removeRecord", true, (body, user, exchange) -> removeRoomRecord(checkUserId(body, user), body));
        route("/api/classroom/songs", true, (body, user, exchange) -> songs(user, body, exchange));
        route("/api/classroom/updateSong", true, (body, user, exchange) -> updateLessonSong(user, body));
        route("/api/classroom/abnormal", true, (body, user, exchange) -> abnormalReport(user, body));
        route("/api/time", false, (body, user, exchange) -> now());
        // Music library and practice plans.
        route("/api/music/library", true, (body, user, exchange) -> library(exchange));
        route("/api/plan/day", true, (body, user, exchange) -> dayPlan(body, student(body, user), exchange));
        route("/api/plan/record", true, (body, user, exchange) -> planRecord(body, student(body, user)));
        route("/api/plan/add", true, (body, user, exchange) -> addPlan(body, student(body, user)));
        // Homework, practice calendar and reports.
        route("/api/practice/weeks", true, (body, user, exchange) -> practiceWeeks());
        route("/api/practice/week", true, (body, user, exchange) -> practiceOfWeek(body, user, exchange));
        route("/api/practice/month", true, (body, user, exchange) -> practiceOfMonth(body, user, exchange));
        route("/api/course/recent", true, (body, user, exchange) -> recentCourses(body, user));
        route("/api/task/week", true, (body, user, exchange) -> tasksOfWeek(body, user));
        route("/api/task/add", true, (body, user, exchange) -> addTasks(body, user));
        route("/api/task/update", true, (body, user, exchange) -> updateTask(body, user));
        route("/api/task/delete", true, (body, user, exchange) -> deleteTask(body, user));
        route("/api/task/course", true, (body, user, exchange) -> tasksOfCourse(body, user));
        route("/api/report/detail", true, (body, user, exchange) -> report(body, user));
        // Course and practice tabs.
        route("/api/course/recentInfo", true, (body, user, exchange) -> recentCourseInfo(body, user));
        route("/api/practice/songs", true, (body, user, exchange) -> weekPractice(body, user, exchange));
        // The home tab.
        route("/api/student/index", true, (body, user, exchange) -> homeIndex(user, exchange));
        route("/api/student/courseReport", true, (body, user, exchange) -> courseReport(user));
        route("/api/practice/addSong", true, (body, user, exchange) -> addPracticeSong(body, user));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The code last sent to phone for type and not used yet, or null.
     */
    public synchronized String lastCode(String phone, int type) {
        Code code = codes.get(phone + "#" + type);
        return code == null ? null : code.value;
    }

    /**
     * The feedbacks stored so far, oldest first, each as "userId type content".
     */
    public synchronized List<String> feedbacks() {
        List<String> list = new ArrayList<>();
        for (Feedback feedback : feedbacks) {
            list.add(feedback.userId + " " + feedback.type + " " + feedback.content);
        }
        return list;
    }

    // ---- Endpoints ----

    private Object sendCode(JsonObject body) {
        String phone = phone(body, "phone", "请输入正确的手机号");
        Integer type = integer(body, "type");
        require(type != null && (type == CODE_LOGIN || type == CODE_PASSWORD || type == CODE_PHONE), "验证码类型错误");
        require(type != CODE_PASSWORD || byPhone(phone) != null, "该手机号未注册");
        String value = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "#" + type, new Code(value, System.currentTimeMillis() + CODE_LIFETIME_MS));
        System.out.println("[backend] SMS to " + phone + " (type " + type + "): code " + value);
        return null;
    }

    private Object login(JsonObject body) {
        String phone = phone(body, "phone", "请输入正确的手机号");
        Integer loginType = integer(body, "loginType");
        String secret = text(body, "password");
        Account account = byPhone(phone);
        if (loginType != null && loginType == 2) {
            checkCode(phone, CODE_LOGIN, secret, "");
            codes.remove(phone + "#" + CODE_LOGIN);
            if (account == null) {
                // A code login with a new number opens an account, without a password yet.
                account = new Account();
                account.userId = String.valueOf(nextUserId++);
                account.phone = phone;
                accounts.put(account.userId, account);
            }
        } else {
            require(loginType != null && loginType == 1, "登录方式错误");
            require(!secret.isEmpty(), "请输入密码");
            require(account == null || account.passwordHash != null, "该账号还没有设置密码，请用验证码登录");
            require(account != null && account.passwordHash.equals(hash(account.userId, secret)), "手机号或密码错误");
        }
        account.registrationId = text(body, "registrationId");
        String token = newToken();
        tokens.put(token, account.userId);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("token", token);
        t.put("userId", account.userId);
        t.put("mobile", account.phone);
        t.put("userphoto", account.imgUrl);
        t.put("userName", account.name);
        t.put("status", account.passwordHash == null);
        return t;
    }

    /** First password, for an account that has none; changing one needs a code. */
    private Object setPassword(JsonObject body, Account user) {
        require(user.passwordHash == null, "密码已设置，请用验证码修改密码");
        user.passwordHash = newPassword(body, user);
        return null;
    }

    /** New password by phone and code: without login (user null) or for the user's own phone. */
    private Object resetPassword(JsonObject body, Account user) {
        String phone = phone(body, "phone", "请输入正确的手机号");
        Account account = byPhone(phone);
        require(account != null, "该手机号未注册");
        require(user == null || user == account, "手机号与当前账号不符");
        String hash = newPassword(body, account);
        checkCode(phone, CODE_PASSWORD, text(body, "code"), "");
        codes.remove(phone + "#" + CODE_PASSWORD);
        account.passwordHash = hash;
        return null;
    }

    private Object updatePhone(JsonObject body, Account user) {
        require(user.phone.equals(text(body, "oldPhone")), "原手机号与当前账号不符");
        String newPhone = phone(body, "newPhone", "请输入正确的新手机号");
        require(!newPhone.equals(user.phone), "新手机号与原手机号相同");
        require(byPhone(newPhone) == null, "该手机号已被使用");
        checkCode(user.phone, CODE_PHONE, text(body, "oldCode"), "原手机号");
        checkCode(newPhone, CODE_PHONE, text(body, "newCode"), "新手机号");
        codes.remove(user.phone + "#" + CODE_PHONE);
        codes.remove(newPhone + "#" + CODE_PHONE);
        user.phone = newPhone;
        return null;
    }

    /**
     * Saves the profile. Optional values that are missing or empty keep the stored ones, except
     * the address in the personal center (addressAsSent), where an empty address clears it.
     */
    private Object saveProfile(JsonObject body, Account user, boolean addressAsSent) {
        checkUserId(body, user);
        String name = text(body, "name").trim();
        require(!name.isEmpty(), "请填写姓名");
        Integer sex = sex(body);
        user.name = name;
        if (sex != null) {
            user.sex = sex;
        }
        user.goal = given(body, "goal", user.goal);
        user.goalDate = given(body, "goalDate", user.goalDate);
        user.birthDate = given(body, "birthDate", user.birthDate);
        user.imgUrl = given(body, "imgUrl", user.imgUrl);
        if (addressAsSent && has(body, "address")) {
            user.address = text(body, "address").trim();
        } else {
            user.address = given(body, "address", user.address);
        }
        return profile(user);
    }

    private Object onboarding(JsonObject body, Account user) {
        checkUserId(body, user);
        Integer sex = sex(body);
        if (sex != null) {
            user.sex = sex;
        }
        user.age = given(body, "age", user.age);
        user.levelReached = given(body, "levelReached", user.levelReached);
        user.goal = given(body, "levelTarget", user.goal);
        return profile(user);
    }

    /** Profile plus the mine tab's counters; "version" in the body is the app's version. */
    private Object mine(JsonObject body, Account user) {
        Map<String, Object> t = profile(user);
        int unread = 0;
        for (Message message : user.messages) {
            unread += message.read ? 0 : 1;
        }
        int unpaid = 0;
        for (Order order : user.orders) {
            unpaid += order.paid ? 0 : 1;
        }
        String appVersion = text(body, "version");
        t.put("messageNum", unread);
        t.put("orderNum", unpaid);
        t.put("passWord", user.passwordHash == null);
        t.put("version", latestVersion.version);
        t.put("update", !appVersion.isEmpty() && !appVersion.equals(latestVersion.version));
        return t;
    }

    private Object messages(Account user) {
        List<Message> list = new ArrayList<>(user.messages);
        list.sort((a, b) -> b.messageTime.compareTo(a.messageTime));
        return list;
    }

    private Object readMessage(JsonObject body, Account user) {
        Integer id = integer(body, "messageID");
        require(id != null, "缺少消息编号");
        for (Message message : user.messages) {
            if (message.messageID == id) {
                message.read = true;
                return message;
            }
        }
        throw new Refusal("消息不存在");
    }

    /** The user's teachers, grouped by organisation; organisations without one are left out. */
    private Object myTeachers(Account user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Organisation organisation : organisations) {
            List<Map<String, Object>> infoList = new ArrayList<>();
            for (Teacher teacher : organisation.teachers) {
                if (user.teacherIds.contains(teacher.teacherId)) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("teacherName", teacher.teacherName);
                    bean.put("teacherImg", teacher.teacherImg);
                    bean.put("teacherPro", teacher.teacherPro);
                    bean.put("mineTeacherCourses", teacher.courses);
                    infoList.add(bean);
                }
            }
            if (!infoList.isEmpty()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("orgName", organisation.orgName);
                group.put("infoList", infoList);
                list.add(group);
            }
        }
        return list;
    }

    /** The latest version; a download path is made absolute with the address the app used. */
    private Object version(HttpExchange exchange) {
        Map<String, Object> t = new LinkedHashMap<>();
        String downUrl = latestVersion.downUrl;
        if (downUrl != null && downUrl.startsWith("/")) {
            downUrl = url(exchange, downUrl);
        }
        t.put("version", latestVersion.version);
        t.put("versionCode", latestVersion.versionCode);
        t.put("content", latestVersion.content);
        t.put("downUrl", downUrl);
        t.put("dataSize", String.valueOf(updatePackage.length));
        t.put("forceUpdate", latestVersion.forceUpdate);
        return t;
    }

    /** type: 1 AI, 2 people, 3 other (the three choices of the feedback screen). */
    private Object feedback(JsonObject body, Account user) {
        Integer type = integer(body, "type");
        require(type != null && type >= 1 && type <= 3, "请选择反馈类型");
        String content = text(body, "content").trim();
        require(!content.isEmpty(), "请输入反馈内容");
        require(content.length() <= 500, "反馈内容不能超过500字");
        Feedback feedback = new Feedback();
        feedback.userId = user.userId;
        feedback.type = type;
        feedback.content = content;
        feedback.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        feedbacks.add(feedback);
        System.out.println("[backend] feedback from " + user.userId + " (type " + type + "): " + content);
        return null;
    }

    private Map<String, Object> profile(Account user) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("userId", user.userId);
        t.put("mobile", user.phone);
        t.put("name", user.name);
        t.put("sex", user.sex);
        t.put("birthDate", user.birthDate);
        t.put("age", user.age);
        t.put("levelReached", user.levelReached);
        t.put("goal", user.goal);
        t.put("target", user.goal);
        t.put("goalDate", user.goalDate);
        t.put("address", user.address);
        t.put("imgUrl", user.imgUrl);
        return t;
    }

    // ---- Music library, play-along and practice plans ----

    /** The key the scores are encrypted with (AES-128, ECB, PKCS5 padding, Base64), as the app decrypts them. */
    private static final String SCORE_KEY = "YOUR_AES_KEY_16B";
    private static final Pattern SCORE_FILE = Pattern.compile("score/(\\d{1,9})\\.xml");
    private static final Pattern PAGE_FILE = Pattern.compile("page/(\\d{1,9})-(\\d{1,9})\\.png");
    /** The placeholder of every page image: a 1x1 grey PNG. */
    private static final byte[] PAGE_IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGN4BwAA8ADv8GkuoQAAAABJRU5ErkJggg==");
    /**
     * The play-along page: shows the song of its query (studentId, songId, songName, bookName,
     * songIndexName) and the score the app hands it through window.follow.getScore().
     */
    private static final String FOLLOW_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>跟弹</title></head><body>"
            + "<h2 id=\"song\"></h2><p id=\"book\"></p><pre id=\"score\"></pre><script>"
            + "var q = new URLSearchParams(location.search);"
            + "document.getElementById('song').textContent = q.get('songName');"
            + "document.getElementById('book').textContent = q.get('bookName') + ' ' + q.get('songIndexName');"
            + "document.getElementById('score').textContent = window.follow ? follow.getScore() : '';"
            + "</script></body></html>";

    /** The songs of all books, book by book. */
    private Object library(HttpExchange exchange) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Song song : songs.values()) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("songId", song.songId);
            bean.put("dataName", song.songName);
            bean.put("bookName", song.bookName);
            bean.put("songIndexName", song.songIndexName);
            bean.put("songXmlUrl", scoreUrl(exchange, song));
            bean.put("dataCount", song.sections.size());
            bean.put("musicPhoto", pageUrls(exchange, song));
            list.add(bean);
        }
        return list;
    }

    /** The plan of planDate, song by song, or null when that day has none. */
    private Object dayPlan(JsonObject body, Account user, HttpExchange exchange) {
        String day = date(body, "planDate").toString();
        List<PlanSong> plan = user.plans.get(day);
        if (plan == null) {
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (PlanSong planSong : plan) {
            Song song = songs.get(planSong.songId);
            Map<String, Object> bean = songView(user, song, exchange);
            bean.put("planDate", day);
            bean.put("isFinish", planSong.done() ? 2 : 1);
            bean.put("minute", planSong.minute);
            bean.put("finishMinute", planSong.finishMinute);
            bean.put("section", planSong.section);
            bean.put("finishSection", planSong.finishSection);
            list.add(bean);
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("planSongList", list);
        return t;
    }

    /** The days from startDate to endDate that have a plan: isFinish 2 when all of it is done, else 1. */
    private Object planRecord(JsonObject body, Account user) {
        String start = date(body, "startDate").toString();
        String end = date(body, "endDate").toString();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, List<PlanSong>> plan : new TreeMap<>(user.plans).entrySet()) {
            if (plan.getKey().compareTo(start) >= 0 && plan.getKey().compareTo(end) <= 0) {
                boolean done = true;
                for (PlanSong song : plan.getValue()) {
                    done &= song.done();
                }
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("planDate", plan.getKey());
                record.put("isFinish", done ? 2 : 1);
                list.add(record);
            }
        }
        return list;
    }

    /** Adds the songs of songList (songId, minute, section) to the plan of planDate. */
    private Object addPlan(JsonObject body, Account user) {
        String day = date(body, "planDate").toString();
        require(body.has("songList") && body.get("songList").isJsonArray() && body.getAsJsonArray("songList").size() > 0, "请选择曲目");
        List<PlanSong> added = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray("songList")) {
            JsonObject item = element.getAsJsonObject();
            PlanSong planSong = new PlanSong();
            Integer songId = integer(item, "songId");
            Integer minute = integer(item, "minute");
            Integer section = integer(item, "section");
            require(songId != null && songs.containsKey(songId), "曲目不存在");
            require(minute != null && minute > 0, "请选择练习时长");
            require(section != null && section > 0 && section <= songs.get(songId).sections.size(), "请选择练习小节");
            planSong.songId = songId;
            planSong.minute = minute;
            planSong.section = section;
            added.add(planSong);
        }
        if (!user.plans.containsKey(day)) {
            user.plans.put(day, new ArrayList<>());
        }
        user.plans.get(day).addAll(added);
        return null;
    }

    /** GET score/<songId>.xml: the song's score, encrypted; GET page/<songId>-<n>.png: its page n. */
    private void music(HttpExchange exchange, String name) throws IOException {
        // songs is filled in the constructor and only read since.
        Matcher score = SCORE_FILE.matcher(name);
        Matcher page = PAGE_FILE.matcher(name);
        Song song;
        if (score.matches() && (song = songs.get(Integer.valueOf(score.group(1)))) != null) {
            send(exchange, 200, "text/plain; charset=utf-8", encrypt(score(song)));
        } else if (page.matches() && (song = songs.get(Integer.valueOf(page.group(1)))) != null
                && Integer.parseInt(page.group(2)) >= 1 && Integer.parseInt(page.group(2)) <= song.pages) {
            send(exchange, 200, "image/png", PAGE_IMAGE);
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "not found");
        }
    }

    /**
     * The song's MusicXML: one measure of quarter notes per section. Its lines are joined by two
     * spaces, which the app turns back into line breaks when it saves the score.
     */
    private static String score(Song song) {
        List<String> lines = new ArrayList<>();
        lines.add("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        lines.add("<score-partwise version=\"3.1\">");
        lines.add("<work><work-title>" + song.songName + "</work-title></work>");
        lines.add("<part-list><score-part id=\"P1\"><part-name>木琴</part-name></score-part></part-list>");
        lines.add("<part id=\"P1\">");
        for (int i = 0; i < song.sections.size(); i++) {
            StringBuilder measure = new StringBuilder("<measure number=\"" + (i + 1) + "\">");
            for (String note : song.sections.get(i).split(" ")) {
                measure.append("<note><pitch><step>").append(note.charAt(0)).append("</step><octave>")
                        .append(note.substring(1)).append("</octave></pitch><duration>1</duration><type>quarter</type></note>");
            }
            lines.add(measure.append("</measure>").toString());
        }
        lines.add("</part>");
        lines.add("</score-partwise>");
        return String.join("  ", lines);
    }

    private static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SCORE_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The address of path on this server, as the app reached it. */
    private static String url(HttpExchange exchange, String path) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + path;
    }

    private static String scoreUrl(HttpExchange exchange, Song song) {
        return url(exchange, "/music/score/" + song.songId + ".xml");
    }

    /** The addresses of the song's page images, comma-separated. */
    private static String pageUrls(HttpExchange exchange, Song song) {
        List<String> pages = new ArrayList<>();
        for (int n = 1; n <= song.pages; n++) {
            pages.add(url(exchange, "/music/page/" + song.songId + "-" + n + ".png"));
        }
        return String.join(",", pages);
    }

    /** The user's song as the practice lists give it: the student, the song, its book and its score. */
    private static Map<String, Object> songView(Account user, Song song, HttpExchange exchange) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("studentId", Integer.parseInt(user.userId));
        bean.put("songId", song.songId);
        bean.put("songName", song.songName);
        bean.put("bookName", song.bookName);
        bean.put("songIndexName", song.songIndexName);
        bean.put("songXmlUrl", scoreUrl(exchange, song));
        return bean;
    }

    /** The student of the studentId in the body, which must be the logged-in user. */
    private static Account student(JsonObject body, Account user) {
        require(text(body, "studentId").equals(user.userId), "无权操作其他账号");
        return user;
    }

    // ---- Homework, practice calendar and reports ----

    /** Weeks run Monday to Sunday and are numbered as in ISO 8601. */
    private static final TemporalField WEEK_NUMBER = WeekFields.ISO.weekOfWeekBasedYear();
    private static final int WEEKS_SHOWN = 12;

    /** This week and the weeks before it, this week first. */
    private Object practiceWeeks() {
        List<Map<String, Object>> weeks = new ArrayList<>();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (int i = 0; i < WEEKS_SHOWN; i++, monday = monday.minusWeeks(1)) {
            Map<String, Object> week = new LinkedHashMap<>();
            week.put("week", monday.get(WEEK_NUMBER));
            week.put("startDate", monday.toString());
            week.put("endDate", monday.plusDays(6).toString());
            weeks.add(week);
        }
        return weeks;
    }

    /** The practice of the latest week (up to this one) with the number "week". */
    private Object practiceOfWeek(JsonObject body, Account user, HttpExchange exchange) {
        checkUserId(body, user);
        Integer number = integer(body, "week");
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (int i = 0; i < 53 && number != null && monday.get(WEEK_NUMBER) != number; i++) {
            monday = monday.minusWeeks(1);
        }
        require(number != null && monday.get(WEEK_NUMBER) == number, "周数错误");
        return practice(user, monday, monday.plusDays(6), exchange);
    }

    /** The practice of the month "yyyy-M". */
    private Object practiceOfMonth(JsonObject body, Account user, HttpExchange exchange) {
        checkUserId(body, user);
        YearMonth month;
        try {
            month = YearMonth.parse(text(body, "month"), DateTimeFormatter.ofPattern("yyyy-M"));
        } catch (DateTimeParseException e) {
            throw new Refusal("月份错误");
        }
        return practice(user, month.atDay(1), month.atEndOfMonth(), exchange);
    }

    /**
     * The user's practice from from to to: the sections learned, the effective hours, and a row
     * per song (null when nothing was practised).
     */
    private Map<String, Object> practice(Account user, LocalDate from, LocalDate to, HttpExchange exchange) {
        Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
        int sections = 0;
        int effective = 0;
        for (Practice practice : homework.practices) {
            if (!practice.userId.equals(user.userId) || practice.date.isBefore(from) || practice.date.isAfter(to)) {
                continue;
            }
            Song song = songs.get(practice.songId);
            Map<String, Object> row = rows.computeIfAbsent(practice.songId, id -> {
                Map<String, Object> r = songView(user, song, exchange);
                r.put("section", 0);
                r.put("sectionPlan", song.sections.size());
                r.put("effectiveMinute", 0);
                r.put("minute", 0);
                return r;
            });
            row.merge("section", practice.section, (a, b) -> (int) a + (int) b);
            row.merge("effectiveMinute", practice.effectiveMinute, (a, b) -> (int) a + (int) b);
            row.merge("minute", practice.minute, (a, b) -> (int) a + (int) b);
            sections += practice.section;
            effective += practice.effectiveMinute;
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("newSection", String.valueOf(sections));
        t.put("hours", String.format(Locale.ROOT, "%.1f", effective / 60.0));
        t.put("songCountList", rows.isEmpty() ? null : new ArrayList<>(rows.values()));
        return t;
    }

    /**
     * The user's courses from startDate to endDate of the type (1 lessons, 2 accompanied
     * practice); state 1: those that have ended, newest first; 2: the others, soonest first.
     */
    private Object recentCourses(JsonObject body, Account user) {
        checkUserId(body, user);
        LocalDate from = date(body, "startDate");
        LocalDate to = date(body, "endDate");
        Integer type = integer(body, "type");
        boolean ended = Integer.valueOf(1).equals(integer(body, "state"));
        LocalDateTime now = LocalDateTime.now();
        List<CourseDate> found = new ArrayList<>();
        for (CourseDate course : homework.courses) {
            if (course.userId.equals(user.userId) && !course.date.isBefore(from) && !course.date.isAfter(to)
                    && Integer.valueOf(course.type).equals(type) && course.end().isAfter(now) != ended) {
                found.add(course);
            }
        }
        found.sort((a, b) -> ended ? b.start().compareTo(a.start()) : a.start().compareTo(b.start()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (CourseDate course : found) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("courseDateId", course.coursesDateId);
            item.put("courseDate", course.date + " " + course.startTime);
            item.put("startTime", course.startTime);
            item.put("teacherName", course.teacherName);
            item.put("icon", course.teacherImg);
            list.add(item);
        }
        return list;
    }

    /** This week's homework: the tasks of the user's courses of the last seven days, newest first. */
    private Object tasksOfWeek(JsonObject body, Account user) {
        checkUserId(body, user);
        LocalDate today = LocalDate.now();
        List<Task> found = new ArrayList<>();
        for (Task task : homework.tasks) {
            CourseDate course = course(user, task.coursesDateId);
            if (task.userId.equals(user.userId) && course != null && !course.date.isBefore(today.minusDays(7)) && !course.date.isAfter(today)) {
                found.add(task);
            }
        }
        found.sort((a, b) -> course(user, b.coursesDateId).start().compareTo(course(user, a.coursesDateId).start()));
        return taskViews(user, found);
    }

    private Object tasksOfCourse(JsonObject body, Account user) {
        Integer id = integer(body, "coursesDateId");
        List<Task> found = new ArrayList<>();
        for (Task task : homework.tasks) {
            if (task.userId.equals(user.userId) && id != null && task.coursesDateId == id) {
                found.add(task);
            }
        }
        return taskViews(user, found);
    }

    /** New tasks for the user's courses, from "taskList". */
    private Object addTasks(JsonObject body, Account user) {
        require(body.has("taskList") && body.get("taskList").isJsonArray() && body.getAsJsonArray("taskList").size() > 0, "请添加作业");
        List<Task> added = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray("taskList")) {
            Task task = GSON.fromJson(element, Task.class);
            require(course(user, task.coursesDateId) != null, "请选择上课时间");
            checkTask(task);
            task.taskId = homework.nextTaskId();
            task.userId = user.userId;
            added.add(task);
        }
        homework.tasks.addAll(added);
        return null;
    }

    /** Saves the song, sections, hands, target and message of the user's task "task". */
    private Object updateTask(JsonObject body, Account user) {
        require(body.has("task") && body.get("task").isJsonObject(), "作业不存在");
        Task changed = GSON.fromJson(body.get("task"), Task.class);
        Task task = task(user, changed.taskId);
        checkTask(changed);
        task.songId = changed.songId;
        task.startChapter = changed.startChapter;
        task.endChapter = changed.endChapter;
        task.mode = changed.mode;
        task.proficiency = changed.proficiency;
        task.expect = changed.expect;
        return null;
    }

    private Object deleteTask(JsonObject body, Account user) {
        Integer id = integer(body, "taskId");
        homework.tasks.remove(task(user, id == null ? 0 : id));
        return null;
    }

    /** A report on one of the user's courses, with the course's teacher and times. */
    private Object report(JsonObject body, Account user) {
        Integer id = integer(body, "reportId");
        for (Report report : homework.reports) {
            CourseDate course = course(user, report.coursesDateId);
            if (id != null && report.reportId == id && course != null) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("isPrepare", report.isPrepare);
                t.put("courseManifestation", report.courseManifestation);
                t.put("teacherImg", course.teacherImg);
                t.put("teacherName", course.teacherName);
                t.put("createTime", course.end().atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli());
                t.put("coursesStartTime", course.startTime.substring(0, 5));
                t.put("coursesEndTime", course.endTime.substring(0, 5));
                t.put("chapters", report.chapters);
                return t;
            }
        }
        throw new Refusal("报告不存在");
    }

    private void checkTask(Task task) {
        Song song = songs.get(task.songId);
        require(song != null, "请选择练习曲目");
        require(task.startChapter >= 1 && task.startChapter <= task.endChapter && task.endChapter <= song.sections.size(), "练习小节错误");
    }

    private List<Map<String, Object>> taskViews(Account user, List<Task> tasks) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Task task : tasks) {
            CourseDate course = course(user, task.coursesDateId);
            Song song = songs.get(task.songId);
            Map<String, Object> view = new LinkedHashMap<>();
            view.put("taskId", task.taskId);
            view.put("coursesDateId", task.coursesDateId);
            view.put("coursesStartDate", course == null ? "" : course.date.toString());
            view.put("coursesStartTime", course == null ? "" : course.startTime);
            view.put("studentId", user.userId);
            view.put("songId", task.songId);
            view.put("songName", song.songName);
            view.put("songRepositoryName", song.bookName);
            view.put("startChapter", task.startChapter);
            view.put("endChapter", task.endChapter);
            view.put("mode", task.mode);
            view.put("proficiency", task.proficiency);
            view.put("expect", task.expect);
            view.put("createType", task.createType);
            view.put("musicalInstruments", task.musicalInstruments);
            list.add(view);
        }
        return list;
    }

    private CourseDate course(Account user, int coursesDateId) {
        for (CourseDate course : homework.courses) {
            if (course.coursesDateId == coursesDateId && course.userId.equals(user.userId)) {
                return course;
            }
        }
        return null;
    }

    private Task task(Account user, int taskId) {
        for (Task task : homework.tasks) {
            if (task.taskId == taskId && task.userId.equals(user.userId)) {
                return task;
            }
        }
        throw new Refusal("作业不存在");
    }

    /** The day under key, as "yyyy-M-d" (one or two digits for month and day). */
    private static LocalDate date(JsonObject body, String key) {
        try {
            return LocalDate.parse(text(body, key).trim(),
                    DateTimeFormatter.ofPattern("uuuu-M-d").withResolverStyle(ResolverStyle.STRICT));
        } catch (DateTimeParseException e) {
            throw new Refusal("日期错误");
        }
    }

    // ---- Course and practice tabs ----

    /**
     * The course tab: the next offline lesson (the main course) and the next online one (the
     * accompanied practice) that have not ended, the last ended lesson with a report, and this
     * week's tasks (null when there are none).
     */
    private Object recentCourseInfo(JsonObject body, Account user) {
        require(text(body, "studentId").equals(user.userId), "无权查看其他学员");
        LocalDateTime now = LocalDateTime.now();
        user.lessons.sort((a, b) -> (a.coursesDate + a.startDate).compareTo(b.coursesDate + b.startDate));
        Map<String, Object> t = new LinkedHashMap<>();
        for (CurriculumLesson lesson : user.lessons) {
            boolean ended = !LocalDate.parse(lesson.coursesDate).atTime(LocalTime.parse(lesson.endDate)).isAfter(now);
            String key = lesson.coursesType == 1 ? "mainCourseInfoVO" : "practiceCourseCourseInfoVO";
            if (!ended && !t.containsKey(key)) {
                Map<String, Object> bean = lessonView(lesson);
                bean.put("courseDateId", String.valueOf(lesson.coursesDatesId));
                bean.put("courseDate", lesson.coursesDate + " " + lesson.startDate + ":00");
                bean.put("courseTime", lesson.courseTime);
                t.put(key, bean);
            }
            if (ended && lesson.reportId != -1) {
                t.put("reportId", String.valueOf(lesson.reportId));
                t.putAll(lessonView(lesson));
                t.put("courseDate", lesson.coursesDate);
            }
        }
        List<?> tasks = (List<?>) tasksOfWeek(body, user);
        t.put("taskList", tasks.isEmpty() ? null : tasks);
        return t;
    }

    private Map<String, Object> lessonView(CurriculumLesson lesson) {
        Teacher teacher = teacher(lesson.teacherId);
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("teacherName", teacher.teacherName);
        view.put("icon", teacher.teacherImg);
        view.put("courseDateSetting", "周" + "一二三四五六日".charAt(LocalDate.parse(lesson.coursesDate).getDayOfWeek().getValue() - 1));
        view.put("startTime", lesson.startDate + ":00");
        view.put("endTime", lesson.endDate);
        return view;
    }

    /**
     * The practice tab: the songs practised or planned this week (from Monday), with the minutes
     * practised and planned.
     */
    private Object weekPractice(JsonObject body, Account user, HttpExchange exchange) {
        require(text(body, "studentId").equals(user.userId), "无权查看其他学员");
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        Map<Integer, int[]> minutes = new TreeMap<>();
        for (Practice practice : homework.practices) {
            if (practice.userId.equals(user.userId) && !practice.date.isBefore(monday)) {
                minutes.computeIfAbsent(practice.songId, id -> new int[2])[0] += practice.minute;
            }
        }
        for (Map.Entry<String, List<PlanSong>> plan : user.plans.entrySet()) {
            LocalDate day = LocalDate.parse(plan.getKey());
            if (!day.isBefore(monday) && day.isBefore(monday.plusDays(7))) {
                for (PlanSong song : plan.getValue()) {
                    minutes.computeIfAbsent(song.songId, id -> new int[2])[1] += song.minute;
                }
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, int[]> entry : minutes.entrySet()) {
            Song song = songs.get(entry.getKey());
            Map<String, Object> bean = songView(user, song, exchange);
            bean.put("minuteWeek", entry.getValue()[0]);
            bean.put("minuteWeekPlan", entry.getValue()[1]);
            list.add(bean);
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("list", list);
        return t;
    }

    // ---- The home tab ----

    /** The home tab: the banner pictures, and today's practice songs and plan (null when none). */
    private Object homeIndex(Account user, HttpExchange exchange) {
        List<String> bannerList = new ArrayList<>();
        for (String banner : banners) {
            bannerList.add(url(exchange, banner));
        }
        LocalDate day = LocalDate.now();
        Map<String, Object> practice = practice(user, day, day, exchange);
        JsonObject today = new JsonObject();
        today.addProperty("planDate", day.toString());
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("bannerList", bannerList);
        t.put("practiceInfoVO", practice);
        t.put("studentPlanVO", dayPlan(today, user, exchange));
        return t;
    }

    /**
     * The tutor panel: the user's online lesson that has not ended, the soonest; else the last
     * one, with its report's id ("" until it is written); null when there is none.
     */
    private Object courseReport(Account user) {
        LocalDateTime now = LocalDateTime.now();
        CurriculumLesson next = null;
        CurriculumLesson last = null;
        for (CurriculumLesson lesson : user.lessons) {
            String start = lesson.coursesDate + " " + lesson.startDate;
            if (lesson.coursesType != 2 || lesson.coursesKind != 1) {
                continue;
            } else if (LocalDateTime.parse(lesson.coursesDate + "T" + lesson.endDate).isAfter(now)) {
                next = next == null || start.compareTo(next.coursesDate + " " + next.startDate) < 0 ? lesson : next;
            } else {
                last = last == null || start.compareTo(last.coursesDate + " " + last.startDate) > 0 ? lesson : last;
            }
        }
        CurriculumLesson lesson = next != null ? next : last;
        if (lesson == null) {
            return null;
        }
        Teacher teacher = teacher(lesson.teacherId);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("coursesTime", lesson.courseTime);
        t.put("teacherIcon", teacher.teacherImg);
        t.put("teacherName", teacher.teacherName);
        t.put("repotID", next == null && lesson.reportId > 0 ? String.valueOf(lesson.reportId) : "");
        t.put("coursesStartDate", lesson.coursesDate);
        t.put("coursesStartTime", lesson.startDate + ":00");
        t.put("coursesEndTime", lesson.endDate);
        t.put("coursesDateID", next == null ? "" : String.valueOf(lesson.coursesDatesId));
        return t;
    }

    /** A song of the library to practise on the day "date": a row without practice yet. */
    private Object addPracticeSong(JsonObject body, Account user) {
        checkUserId(body, user);
        Integer songId = integer(body, "songId");
        require(songId != null && songs.containsKey(songId), "曲目不存在");
        Practice practice = new Practice();
        practice.userId = user.userId;
        practice.date = date(body, "date");
        practice.songId = songId;
        homework.practices.add(practice);
        return null;
    }

    // ---- Checks ----

    private Account byPhone(String phone) {
        for (Account account : accounts.values()) {
            if (account.phone.equals(phone)) {
                return account;
            }
        }
        return null;
    }

    /** A userId in the body must be the logged-in user's. */
    private Account checkUserId(JsonObject body, Account user) {
        String userId = text(body, "userId");
        require(userId.isEmpty() || userId.equals(user.userId), "无权操作其他账号");
        return user;
    }

    private void checkCode(String phone, int type, String value, String which) {
        require(value != null && !value.trim().isEmpty(), "请输入" + which + "验证码");
        Code code = codes.get(phone + "#" + type);
        require(code != null, "请先获取" + which + "验证码");
        require(code.expires > System.currentTimeMillis(), which + "验证码已过期，请重新获取");
        require(code.value.equals(value.trim()), which + "验证码错误");
    }

    /** The hash of the new password in the body, after checking both entries. */
    private String newPassword(JsonObject body, Account account) {
        String password = text(body, "password");
        require(!password.isEmpty(), "请输入密码");
        require(password.length() >= 6, "密码至少6位");
        require(password.equals(text(body, "passwordAgain")), "两次输入的密码不一致");
        return hash(account.userId, password);
    }

    private static String phone(JsonObject body, String key, String refusal) {
        String phone = text(body, key).trim();
        require(PHONE.matcher(phone).matches(), refusal);
        return phone;
    }

    private static Integer sex(JsonObject body) {
        if (text(body, "sex").isEmpty()) {
            return null;
        }
        Integer sex = integer(body, "sex");
        require(sex != null && (sex == 0 || sex == 1), "性别错误");
        return sex;
    }

    private static void require(boolean condition, String refusal) {
        if (!condition) {
            throw new Refusal(refusal);
        }
    }

    // ---- Body values ----

    private static boolean has(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull();
    }

    /** The value as text; "" when missing. */
    private static String text(JsonObject body, String key) {
        return has(body, key) && body.get(key).isJsonPrimitive() ? body.get(key).getAsString() : "";
    }

    /** The trimmed value, or current when missing or empty. */
    private static String given(JsonObject body, String key, String current) {
        String value = text(body, key).trim();
        return value.isEmpty() ? current : value;
    }

    /** The value as a whole number, from a number or a numeric text; null when missing or not one. */
    private static Integer integer(JsonObject body, String key) {
        try {
            return Integer.valueOf(text(body, key).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---- HTTP ----

    private void route(String path, boolean loggedIn, Endpoint endpoint) {
        routes.put(path, new Route(loggedIn, endpoint));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/page/")) {
                page(exchange, path.substring("/page/".length()));
                return;
            }
            if (path.equals(latestVersion.downUrl)) {
                send(exchange, 200, "application/vnd.android.package-archive", updatePackage);
                return;
            }
            if (banners.contains(path)) {
                send(exchange, 200, "image/png", PAGE_IMAGE);
                return;
            }
            if (path.startsWith("/music/")) {
                music(exchange, path.substring("/music/".length()));
                return;
            }
            if (path.startsWith("/" + OSS_BUCKET + "/")) {
                oss(exchange, path.substring(OSS_BUCKET.length() + 2));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                answer(exchange, 404, false, "接口不存在", null);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, false, "请用 POST 请求", null);
                return;
            }
            JsonObject body;
            try {
                String text = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
                body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                answer(exchange, 400, false, "请求格式错误", null);
                return;
            }
            int status = 200;
            boolean success = false;
            String msg;
            Object t = null;
            synchronized (this) {
                String userId = tokens.get(exchange.getRequestHeaders().getFirst(TOKEN_HEADER));
                Account user = userId == null ? null : accounts.get(userId);
                if (route.loggedIn && user == null) {
                    status = 401;
                    msg = "请先登录";
                } else {
                    try {
                        t = route.endpoint.answer(body, user, exchange);
                        success = true;
                        msg = "成功";
                    } catch (Refusal refusal) {
                        msg = refusal.getMessage();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        status = 500;
                        msg = "服务器错误：" + e;
                    }
                }
                // Serialised while the data is still guarded.
                answer(exchange, status, success, msg, t);
            }
        } finally {
            exchange.close();
        }
    }

    private static void answer(HttpExchange exchange, int status, boolean success, String msg, Object t) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", success);
        answer.put("msg", msg);
        answer.put("t", t);
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(answer));
    }

    // ---- OSS ----

    /**
     * The bucket, addressed path style as the OSS SDK does for an IP endpoint
     * (http://127.0.0.1:port/bucket/key): PUT stores an object when signed with OSS_ACCESS_KEY_ID
     * (the signature is not checked), GET and HEAD serve it to anyone (a public-read bucket).
     * Answers carry x-oss-request-id, and errors the XML body of OSS.
     */
    private void oss(HttpExchange exchange, String key) throws IOException {
        String requestId = newToken().substring(0, 24).toUpperCase();
        exchange.getResponseHeaders().set("x-oss-request-id", requestId);
        exchange.getResponseHeaders().set("Server", "AliyunOSS");
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method)) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (authorization == null || !authorization.startsWith("OSS " + OSS_ACCESS_KEY_ID + ":")) {
                ossError(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.", requestId);
                return;
            }
            StoredObject object = new StoredObject();
            object.data = read(exchange.getRequestBody());
            object.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            object.etag = "\"" + md5(object.data) + "\"";
            synchronized (this) {
                objects.put(key, object);
            }
            System.out.println("[backend] OSS stored " + OSS_BUCKET + "/" + key + " (" + object.data.length + " bytes)");
            exchange.getResponseHeaders().set("ETag", object.etag);
            exchange.sendResponseHeaders(200, -1);
        } else if ("GET".equals(method) || "HEAD".equals(method)) {
            StoredObject object;
            synchronized (this) {
                object = objects.get(key);
            }
            if (object == null) {
                ossError(exchange, 404, "NoSuchKey", "The specified key does not exist.", requestId);
                return;
            }
            exchange.getResponseHeaders().set("ETag", object.etag);
            exchange.getResponseHeaders().set("Content-Type", object.contentType != null ? object.contentType : "application/octet-stream");
            if ("HEAD".equals(method)) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(object.data.length));
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, object.data.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(object.data);
            }
        } else {
            ossError(exchange, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", requestId);
        }
    }

    private static void ossError(HttpExchange exchange, int status, String code, String message, String requestId) throws IOException {
        send(exchange, status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code
                + "</Code>\n  <Message>" + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>"
                + exchange.getRequestHeaders().getFirst("Host") + "</HostId>\n</Error>\n");
    }

    /**
     * The file that the latest version's download address names. No build of the app exists here,
     * so it is a zip holding the version's name, code and update log.
     */
    private static byte[] updatePackage(Version version) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((version.version + "\n" + version.versionCode + "\n" + version.content + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** The plain web pages the app opens in a WebView. */
    private static void page(HttpExchange exchange, String name) throws IOException {
        if (name.equals("follow")) {
            send(exchange, 200, "text/html; charset=utf-8", FOLLOW_PAGE);
            return;
        }
        String title;
        String text;
        switch (name) {
            case "agreement":
                title = "学员服务协议";
                text = "欢迎使用木琴学校学员端。使用本应用即表示你同意按本协议使用学校提供的课程、练习和消息服务。";
                break;
            case "privacy":
                title = "隐私保护";
                text = "我们只为提供服务收集必要的信息（手机号、孩子的资料和学习记录），不会向无关的第三方提供。";
                break;
            case "children-privacy":
                title = "儿童隐私保护";
                text = "孩子的个人信息须经监护人同意后提供；监护人可以随时查看、更正或删除这些信息。";
                break;
            case "order":
                title = "我的订单";
                text = "订单请在登录后于学校前台或老师处查询。";
                break;
            default:
                send(exchange, 404, "text/html; charset=utf-8", "<!DOCTYPE html><html><body><p>页面不存在</p></body></html>");
                return;
        }
        send(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2><p>" + text + "</p></body></html>");
    }

    private static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        send(exchange, status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- Curriculum and live classroom ----

    /** The user's lessons from one day to another (both included), by day and start. */
    private Object lessons(Account user, LocalDate from, LocalDate to) {
        List<JsonObject> list = new ArrayList<>();
        user.lessons.sort((a, b) -> (a.coursesDate + a.startDate).compareTo(b.coursesDate + b.startDate));
        for (CurriculumLesson lesson : user.lessons) {
            LocalDate date = LocalDate.parse(lesson.coursesDate);
            if (!date.isBefore(from) && !date.isAfter(to)) {
                JsonObject t = GSON.toJsonTree(lesson).getAsJsonObject();
                Teacher teacher = teacher(lesson.teacherId);
                t.addProperty("teacherName", teacher.teacherName);
                t.addProperty("teacherPath", teacher.teacherImg);
                list.add(t);
            }
        }
        return list;
    }

    /** The classroom of an online lesson of the user, made at the first call; records the user in it. */
    private Object createRoom(Account user, JsonObject body) {
        CurriculumLesson lesson = lesson(user, integer(body, "coursesDateId"));
        require(lesson.coursesType == 2, "线下课程没有线上教室");
        ClassRoom room = null;
        for (ClassRoom existing : classRooms.values()) {
            room = existing.courseDateId == lesson.coursesDatesId ? existing : room;
        }
        if (room == null) {
            room = new ClassRoom();
            room.roomId = classRooms.size() + 1;
            room.courseDateId = lesson.coursesDatesId;
            room.roomUuid = newToken();
            room.roomToken = newToken();
            classRooms.put(room.roomId, room);
        }
        room.records.add(user.userId + ":" + integer(body, "role"));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("roomId", room.roomId);
        t.put("courseDateId", room.courseDateId);
        t.put("roomUuid", room.roomUuid);
        t.put("roomToken", room.roomToken);
        t.put("videoAccount", "stu-" + user.userId + "-" + room.courseDateId);
        t.put("studentUuid", "stu-" + user.userId);
        return t;
    }

    /** state 0: the user left the classroom, so the record goes. */
    private Object removeRoomRecord(Account user, JsonObject body) {
        ClassRoom room = classRooms.get(integer(body, "roomId"));
        require(room != null, "教室不存在");
        if (Integer.valueOf(0).equals(integer(body, "state"))) {
            room.records.remove(user.userId + ":" + integer(body, "role"));
        }
        return null;
    }

    /** The songs of the student's practice plans, first planned first, each with its page images. */
    private Object songs(Account user, JsonObject body, HttpExchange exchange) {
        student(body, user);
        Map<Integer, Map<String, Object>> rows = new LinkedHashMap<>();
        for (List<PlanSong> plan : new TreeMap<>(user.plans).values()) {
            for (PlanSong planSong : plan) {
                Song song = songs.get(planSong.songId);
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("bookName", song.bookName);
                bean.put("songName", song.songName);
                bean.put("songFormat", pageUrls(exchange, song));
                rows.putIfAbsent(song.songId, bean);
            }
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("list", new ArrayList<>(rows.values()));
        return t;
    }

    /** What the lesson's whiteboard shows: the song and book, or a score picture, as sent. */
    private Object updateLessonSong(Account user, JsonObject body) {
        CurriculumLesson lesson = lesson(user, integer(body, "courseDateId"));
        lesson.songName = text(body, "songName");
        lesson.bookName = text(body, "bookName");
        lesson.imgUrl = text(body, "imgUrl");
        return null;
    }

    private Object abnormalReport(Account user, JsonObject body) {
        CurriculumLesson lesson = lesson(user, integer(body, "courseDateId"));
        abnormalReports.add(user.userId + " " + lesson.coursesDatesId + " " + text(body, "reason"));
        System.out.println("[backend] problem reported in lesson " + lesson.coursesDatesId + " by " + user.userId);
        return null;
    }

    private long now() {
        return clock != null ? clock : System.currentTimeMillis();
    }

    private CurriculumLesson lesson(Account user, Integer coursesDatesId) {
        for (CurriculumLesson lesson : user.lessons) {
            if (coursesDatesId != null && lesson.coursesDatesId == coursesDatesId) {
                return lesson;
            }
        }
        throw new Refusal("课程不存在");
    }

    private Teacher teacher(String teacherId) {
        for (Organisation organisation : organisations) {
            for (Teacher teacher : organisation.teachers) {
                if (teacher.teacherId.equals(teacherId)) {
                    return teacher;
                }
            }
        }
        throw new IllegalStateException("no teacher " + teacherId);
    }

    /** Adds a lesson (JSON of its fields) for the student userId; answers its coursesDatesId. */
    public synchronized int addLesson(String userId, String json) {
        CurriculumLesson lesson = GSON.fromJson(json, CurriculumLesson.class);
        List<CurriculumLesson> lessons = accounts.get(userId).lessons;
        for (Account account : accounts.values()) {
            for (CurriculumLesson other : account.lessons) {
                lesson.coursesDatesId = Math.max(lesson.coursesDatesId, other.coursesDatesId + 1);
            }
        }
        lessons.add(lesson);
        return lesson.coursesDatesId;
    }

    /** The records of a classroom, each "userId:role". */
    public synchronized List<String> roomRecords(int roomId) {
        return new ArrayList<>(classRooms.get(roomId).records);
    }

    /** What a lesson's whiteboard shows: {songName, bookName, imgUrl}. */
    public synchronized String[] lessonSong(String userId, int coursesDatesId) {
        CurriculumLesson lesson = lesson(accounts.get(userId), coursesDatesId);
        return new String[]{lesson.songName, lesson.bookName, lesson.imgUrl};
    }

    /** The problems reported in lessons, each "userId coursesDatesId reason". */
    public synchronized List<String> abnormalReports() {
        return new ArrayList<>(abnormalReports);
    }

    /** Stops the clock at millis (since 1970); api/time answers it from then on. */
    public synchronized void setClock(long millis) {
        clock = millis;
    }

    private static class CurriculumLesson {
        int coursesDatesId;
        int coursesId;
        String teacherId;
        /** In the seed: the day, counted from today. */
        int day;
        /** "yyyy-MM-dd". */
        String coursesDate;
        /** "HH:mm". */
        String startDate;
        String endDate;
        /** Minutes, e.g. "25". */
        String courseTime;
        /** 1 a lesson, 2 a holiday. */
        int coursesKind;
        /** 1 offline, 2 online. */
        int coursesType;
        int homeworkId = -1;
        int reportId = -1;
        transient String songName = "";
        transient String bookName = "";
        transient String imgUrl = "";
    }

    private static class ClassRoom {
        int roomId;
        int courseDateId;
        String roomUuid;
        String roomToken;
        final Set<String> records = new LinkedHashSet<>();
    }

    // ---- Helpers ----

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return hex(bytes);
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** The MD5 of data in upper-case hex, as OSS gives it in the ETag of a simple upload. */
    private static String md5(byte[] data) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(data)).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hash(String userId, String password) {
        try {
            return hex(MessageDigest.getInstance("SHA-256")
                    .digest((userId + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** seed.json from the class path (beside this class), else from stubs/backend/. */
    private static Seed loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get("stubs", "backend", "seed.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, Seed.class);
        }
    }

    // ---- Data ----

    private interface Endpoint {
        /** The payload of a successful answer; throws Refusal for a failed one. */
        Object answer(JsonObject body, Account user, HttpExchange exchange);
    }

    private static class Route {
        final boolean loggedIn;
        final Endpoint endpoint;

        Route(boolean loggedIn, Endpoint endpoint) {
            this.loggedIn = loggedIn;
            this.endpoint = endpoint;
        }
    }

    /** A failed request; its message goes to the app as msg. */
    private static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private static class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    private static class Seed {
        List<Account> accounts;
        List<Organisation> organisations;
        Version latestVersion;
        List<Book> books;
        Homework homework = new Homework();

        List<String> banners;
    }

    private static class Account {
        String userId;
        String phone;
        /** Only in the seed; replaced by passwordHash when loaded. */
        String password;
        transient String passwordHash;
        transient String registrationId;
        String name = "";
        int sex;
        String birthDate = "";
        String age = "";
        String levelReached = "";
        String goal = "";
        String goalDate = "";
        String address = "";
        String imgUrl = "";
        List<String> teacherIds = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<CurriculumLesson> lessons = new ArrayList<>();
        /** Practice plans by day ("yyyy-MM-dd"). */
        Map<String, List<PlanSong>> plans = new HashMap<>();
    }

    private static class Order {
        String orderNo;
        String title;
        boolean paid;
    }

    private static class Message {
        int messageID;
        String messageTitle;
        String messageContent;
        String messageTime;
        boolean read;
    }

    private static class Organisation {
        String orgName;
        List<Teacher> teachers = new ArrayList<>();
    }

    private static class Teacher {
        String teacherId;
        String teacherName;
        String teacherImg;
        String teacherPro;
        List<Course> courses = new ArrayList<>();
    }

    private static class Course {
        String coursesWeek;
        String coursesDate;
        String coursesTime;
    }

    private static class Version {
        String version;
        String versionCode;
        String content;
        String downUrl;
        int forceUpdate;
    }

    private static class Book {
        String bookName;
        List<Song> songs;
    }

    private static class Song {
        int songId;
        String songName;
        /** The song's place in its book, e.g. "第1首". */
        String songIndexName;
        /** The notes of each section (measure), e.g. "C4 E4 G4 C5". */
        List<String> sections;
        /** The number of page images. */
        int pages;
        transient String bookName;
    }

    private static class PlanSong {
        int songId;
        int minute;
        int section;
        int finishMinute;
        int finishSection;

        boolean done() {
            return finishMinute >= minute && finishSection >= section;
        }
    }

    /**
     * The students' courses, practice, homework tasks and reports. The seed gives
     * the days of courses and practice as days from the day the server starts (0 today, -7 a
     * week before), so that they stay recent.
     */
    private static class Homework {
        List<CourseDate> courses = new ArrayList<>();
        List<Practice> practices = new ArrayList<>();
        List<Task> tasks = new ArrayList<>();
        List<Report> reports = new ArrayList<>();

        void resolveDays(LocalDate today) {
            for (CourseDate course : courses) {
                course.date = today.plusDays(course.day);
            }
            for (Practice practice : practices) {
                practice.date = today.plusDays(practice.day);
            }
        }

        int nextTaskId() {
            int id = 0;
            for (Task task : tasks) {
                id = Math.max(id, task.taskId);
            }
            return id + 1;
        }
    }

    private static class CourseDate {
        int coursesDateId;
        String userId;
        String teacherName;
        String teacherImg;
        int day;
        transient LocalDate date;
        /** "HH:mm:ss". */
        String startTime;
        String endTime;
        /** 1 a lesson, 2 accompanied practice. */
        int type;

        LocalDateTime start() {
            return date.atTime(LocalTime.parse(startTime));
        }

        LocalDateTime end() {
            return date.atTime(LocalTime.parse(endTime));
        }
    }

    /** One practice session: minutes practised, of them effective, and sections newly learned. */
    private static class Practice {
        String userId;
        int day;
        transient LocalDate date;
        int songId;
        int minute;
        int effectiveMinute;
        int section;
    }

    private static class Task {
        int taskId;
        String userId;
        int coursesDateId;
        int songId;
        int startChapter;
        int endChapter;
        /** 1 left hand, 2 right hand, 3 both. */
        int mode;
        /** 1 会唱, 2 会弹, 3 熟练, 4 优美. */
        int proficiency;
        String expect;
        /** 1 by the teacher, 2 by the parents. */
        int createType;
        int musicalInstruments;
    }

    private static class Report {
        int reportId;
        int coursesDateId;
        int isPrepare;
        int courseManifestation;
        List<Chapter> chapters = new ArrayList<>();
    }

    /** A song of a report; advise, degree1 and degree2 hold comma-separated codes. */
    private static class Chapter {
        String textbookName;
        String practiceName;
        String remark;
        String advise;
        String degree1;
        String degree2;
    }

    private static class StoredObject {
        byte[] data;
        String contentType;
        String etag;
    }

    private static class Feedback {
        String userId;
        int type;
        String content;
        String time;
    }
}
