/*
 * Answers the app's JSON commands and Qiniu-style form uploads over loopback sockets, keeping
 * accounts, parties, messages, posts and uploaded bytes in memory. start opens the listening
 * socket and gives each connection its own thread. serve reads one request and sends /api/ paths
 * to api and every other path to upload. api finds the command by path plus command name, checks
 * the sign through signedBy, and asks for a token except on Account commands, Register and
 * ResetPassword. It then runs the command while locked on the server, so the shared maps and
 * nextId change one request at a time. A Fail thrown by a command becomes ErrorId and ErrorDes in
 * an ApiResponse sent with 200 OK.
 */
package com.prirarix.stub;

// Stands in for the app's API server (ApiService: Account, User, Follow, Message, Party,
// LivingCircle) and for the Qiniu form-upload host. State is kept in memory; answers are computed
// from what was sent. Run on its own: java com.prirarix.stub.ApiServer [port]; the app finds it
// through the system property prirarix.api.url (http://127.0.0.1:PORT/api/).

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirarix.data.model.AddPartyResult;
import com.prirarix.data.model.ApiResponse;
import com.prirarix.data.model.DisLikeResult;
import com.prirarix.data.model.Dishes;
import com.prirarix.data.model.FollowResult;
import com.prirarix.data.model.GiveTicketResult;
import com.prirarix.data.model.LifeCircle;
import com.prirarix.data.model.LifeCircleComment;
import com.prirarix.data.model.LikeResult;
import com.prirarix.data.model.MsgInfo;
import com.prirarix.data.model.PartyInfo;
import com.prirarix.data.model.PostData;
import com.prirarix.data.model.User;
import com.prirarix.data.model.UserComment;
import com.prirarix.data.model.UserList;
import com.prirarix.data.model.UserProfile;
import com.prirarix.data.model.UserToken;
import com.prirarix.geo.AppUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ApiServer {

    /** Every new account starts with this many meal tickets. */
    static final int START_TICKETS = 5;

    interface Command {
        Object run(Account me, JsonObject d) throws Fail;
    }

    static class Fail extends Exception {
        final int id;

        Fail(int id, String des) {
            super(des);
            this.id = id;
        }
    }

    static class Account {
        String phone, password, token, openId;
        UserProfile.Info info = new UserProfile.Info();
        final Set<Integer> following = new HashSet<>();
    }

    static class Post {
        final LifeCircle post = new LifeCircle();
        final List<LifeCircleComment> comments = new ArrayList<>();
        final Set<Integer> likes = new HashSet<>(), dislikes = new HashSet<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> verifyCodes = new HashMap<>();
    private final Map<Integer, PartyInfo> parties = new LinkedHashMap<>();
    /** By party id: the guests the organizer approved, and the guests who commented the organizer. */
    private final Map<Integer, Set<Integer>> approved = new HashMap<>(), commented = new HashMap<>();
    private final List<MsgInfo> messages = new ArrayList<>();
    private final List<UserComment> userComments = new ArrayList<>();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;
    private ServerSocket socket;

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in: -Dprirarix.api.url=" + server.baseUrl());
        Thread.currentThread().join();
    }

    public void start(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    new Thread(() -> serve(client)).start();
                } catch (IOException closed) {
                    return;
                }
            }
        }, "api-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    public void stop() throws IOException {
        socket.close();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/api/";
    }

    /** The last code sent to this phone (the stand-in's SMS). */
    public synchronized String verifyCode(String phone) {
        return verifyCodes.get(phone);
    }

    public synchronized byte[] uploadedFile(String key) {
        return files.get(key);
    }

    // ---- HTTP (plain sockets: the Qiniu SDK wants the header name "X-Reqid" exactly as written) ----

    /** One request per connection: request line, headers, Content-Length body. */
    private void serve(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(c.getInputStream()));
            String path = line(in).split(" ")[1].split("\\?")[0];
            Map<String, String> headers = new HashMap<>();
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                headers.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(), h.substring(h.indexOf(':') + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
            in.readFully(body);
            String reqId = UUID.randomUUID().toString();
            String json = path.startsWith("/api/") ? api(path.substring(5), body) : upload(headers.get("content-type"), body);
            byte[] out = json.getBytes(StandardCharsets.UTF_8);
            String head = "HTTP/1.1 " + (json.startsWith("{\"error\"") ? "400 Bad Request" : "200 OK") + "\r\nContent-Type: application/json; charset=utf-8"
                    + "\r\nContent-Length: " + out.length + "\r\nConnection: close\r\nX-Reqid: " + reqId + "\r\n\r\n";
            c.getOutputStream().write(head.getBytes(StandardCharsets.ISO_8859_1));
            c.getOutputStream().write(out);
        } catch (IOException | RuntimeException broken) {
            broken.printStackTrace();
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int b = in.read(); b >= 0 && b != '\n'; b = in.read()) if (b != '\r') sb.append((char) b);
        return sb.toString();
    }

    private String api(String path, byte[] body) {
        PostData post = gson.fromJson(new String(body, StandardCharsets.UTF_8), PostData.class);
        ApiResponse<Object> r = new ApiResponse<>();
        r.Command = post == null ? null : post.command;
        synchronized (this) {
            try {
                Command c = post == null ? null : commands.get(path + "/" + post.command);
                if (c == null) throw new Fail(404, "未知命令 " + path + "/" + r.Command);
                Account me = signedBy(post);
                boolean open = path.equals("Account") || post.command.equals("Register") || post.command.equals("ResetPassword");
                if (!open && (me == null || me.token == null)) throw new Fail(401, "请先登录");
                JsonObject d = post.data == null ? new JsonObject() : new JsonParser().parse(post.data).getAsJsonObject();
                r.Data = c.run(me, d);
                r.ErrorDes = "";
            } catch (Fail f) {
                r.ErrorId = f.id;
                r.ErrorDes = f.getMessage();
            }
            return gson.toJson(r); // while locked: the answer is computed for this asker
        }
    }

    /** Qiniu form upload: multipart fields token, key (optional), file; answers key and hash. */
    private String upload(String type, byte[] raw) {
        if (type == null || !type.contains("boundary=")) return "{\"error\":\"not a form upload\"}";
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, String> fields = new HashMap<>();
        for (String part : body.split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) continue;
            String value = part.substring(split + 4);
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        // Any non-empty token passes this check, and the token is never parsed. Qiniu itself
        // verifies the upload token and rejects an invalid one.
        if (fields.get("file") == null || fields.get("token") == null || fields.get("token").isEmpty()) {
            return "{\"error\":\"file or token missing\"}";
        }
        byte[] bytes = fields.get("file").getBytes(StandardCharsets.ISO_8859_1);
        String hash = hex(bytes);
        String key = fields.containsKey("key") ? fields.get("key") : hash;
        synchronized (this) {
            files.put(key, bytes);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", hash);
        return answer.toString();
    }

    private static String hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    /** The sign is the app's own: digest of userId + command + token (no token before sign-in). */
    private Account signedBy(PostData post) throws Fail {
        Account me = null;
        try {
            me = accounts.get(Integer.parseInt(post.userId));
        } catch (NumberFormatException ignored) {
        }
        String salt = me != null && me.token != null ? me.token : "";
        if (!AppUtils.digestHex(post.userId + post.command + salt).equals(post.sign)) throw new Fail(401, "签名错误");
        return me;
    }


    private Account account(int id) throws Fail {
        Account a = accounts.get(id);
        if (a == null) throw new Fail(101, "用户不存在");
        return a;
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) if (phone.equals(a.phone)) return a;
        return null;
    }

    private PartyInfo party(JsonObject d) throws Fail {
        PartyInfo p = parties.get(num(d, "PartyId"));
        if (p == null) throw new Fail(201, "饭局不存在");
        return p;
    }

    private static String str(JsonObject d, String key) {
        JsonElement e = d.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject d, String key) {
        JsonElement e = d.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) e.getAsDouble();
    }

    private static double dbl(JsonObject d, String key) {
        return d.get(key).getAsDouble();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static <T> List<T> page(List<T> list, JsonObject d) {
        int count = num(d, "Count") > 0 ? num(d, "Count") : 20;
        int from = d.has("Offset") ? num(d, "Offset") : num(d, "PageIndex") * count;
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + count, list.size())));
    }

    private void checkCode(JsonObject d) throws Fail {
        String code = verifyCodes.get(str(d, "Phone"));
        if (code == null || !code.equals(str(d, "VerifyCode"))) throw new Fail(103, "验证码错误");
        verifyCodes.remove(str(d, "Phone"));
    }

    private UserToken signIn(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        return new UserToken(a.info.UserId, a.token);
    }

    private Account newAccount(String phone, String password) {
        Account a = new Account();
        a.phone = phone;
        a.password = password;
        a.info.UserId = nextId++;
        a.info.NickName = phone;
        a.info.BindPhone = phone;
        a.info.JoinDate = now();
        a.info.TicketCount = START_TICKETS;
        a.info.Rescuers = new ArrayList<>();
        accounts.put(a.info.UserId, a);
        return a;
    }

    private User user(Account a) {
        User u = new User();
        u.UserId = a.info.UserId;
        u.UserName = a.info.NickName;
        u.UserAvatar = a.info.Avatar;
        u.UserFansCount = fans(a.info.UserId).size();
        return u;
    }

    private List<Account> fans(int userId) {
        return accounts.values().stream().filter(a -> a.following.contains(userId)).collect(Collectors.toList());
    }

    private UserProfile profile(Account me, Account a) {
        UserProfile p = new UserProfile();
        p.user = a.info;
        a.info.FollowingCount = a.following.size();
        a.info.FansCount = fans(a.info.UserId).size();
        a.info.OrgnizedPartyCount = (int) parties.values().stream().filter(x -> x.OrgnizerId == a.info.UserId).count();
        a.info.ParticipantPartyCount = (int) parties.values().stream().filter(x -> isMember(x, a.info.UserId)).count();
        p.isFollowing = me.following.contains(a.info.UserId);
        return p;
    }

    private static boolean isMember(PartyInfo p, int userId) {
        return p.Members != null && p.Members.stream().anyMatch(u -> u.UserId == userId);
    }

    /** Kilometres between two points. */
    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat1 - lat2) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng1 - lng2) / 2), 2);
        return 2 * 6378.137 * Math.asin(Math.sqrt(a));
    }

    private List<PartyInfo> near(JsonObject d, Predicate<PartyInfo> filter) {
        return parties.values().stream()
                .filter(p -> distance(dbl(d, "Longitude"), dbl(d, "Latitude"), p.Logitude, p.Latitiude) <= dbl(d, "Radius"))
                .filter(filter).collect(Collectors.toList());
    }

    /** Home tabs: 1 cheaper meals (types 0-2), 2 chef in civil (3), 3 theme activity (4). */
    private static boolean ofCategory(PartyInfo p, int category) {
        return category == 1 ? p.PartyType <= 2 : category == 2 ? p.PartyType == 3 : category != 3 || p.PartyType == 4;
    }

    private static Set<Integer> of(Map<Integer, Set<Integer>> byParty, int partyId) {
        return byParty.computeIfAbsent(partyId, k -> new HashSet<>());
    }

    private PartyInfo view(Account me, PartyInfo p) {
        int id = me.info.UserId;
        p.JoinedCount = p.getJoinedMemberCount();
        p.Joined = isMember(p, id);
        boolean begun = p.BeginTime.compareTo(now()) <= 0; // both "yyyy-MM-dd HH:mm:ss"
        boolean ok = of(approved, p.PartyId).contains(id);
        if (p.OrgnizerId == id) {
            p.PartyStatusDetail = begun ? PartyInfo.STATE_COMPLETE : PartyInfo.STATE_NO_COMPLETE;
        } else if (p.Joined && !begun) {
            p.PartyStatusDetail = ok ? PartyInfo.STATE_WAITING_BEGIN : PartyInfo.STATE_WAITING_CONFIRM;
        } else if (p.Joined) {
            p.PartyStatusDetail = of(commented, p.PartyId).contains(id) ? PartyInfo.STATE_HAS_COMMENT
                    : ok ? PartyInfo.STATE_NO_COMMENT : PartyInfo.STATE_HAS_END;
        } else {
            p.PartyStatusDetail = begun ? PartyInfo.STATE_HAS_END
                    : p.MemberCount > 0 && p.JoinedCount >= p.MemberCount ? PartyInfo.STATE_HAS_FILL : PartyInfo.STATE_NO_APPLY;
        }
        return p;
    }

    private void message(int to, Account from, int partyId, int approveType) {
        MsgInfo m = new MsgInfo();
        m.MessageId = nextId++;
        m.CreateDate = now();
        m.UserId = to;
        m.SenderId = from.info.UserId;
        m.SenderName = from.info.NickName;
        m.SenderAvatar = from.info.Avatar;
        m.PartyId = partyId;
        m.ApproveType = approveType;
        messages.add(0, m);
    }

    private Post post(JsonObject d) throws Fail {
        Post p = posts.get(num(d, "PostId"));
        if (p == null) throw new Fail(301, "动态不存在");
        return p;
    }

    private LifeCircle view(Account me, Post p) {
        p.post.LikeCount = p.likes.size();
        p.post.DislikeCount = p.dislikes.size();
        p.post.CommentCount = p.comments.size();
        p.post.Liked = p.likes.contains(me.info.UserId);
        p.post.Disliked = p.dislikes.contains(me.info.UserId);
        p.post.PreviewComments = new ArrayList<>(p.comments.subList(0, Math.min(3, p.comments.size())));
        return p.post;
    }

    private static boolean toggle(Set<Integer> set, int id) {
        if (!set.remove(id)) set.add(id);
        return set.contains(id);
    }

    // ---- commands ----

    public ApiServer() {
        commands.put("Account/SendVerifyCode", (me, d) -> {
            String code = String.format("%06d", random.nextInt(1000000));
            verifyCodes.put(str(d, "Phone"), code);
            System.out.println("verify code for " + str(d, "Phone") + ": " + code);
            return null;
        });
        commands.put("Account/Login", (me, d) -> {
            Account a = byPhone(str(d, "Phone"));
            if (a == null) throw new Fail(101, "用户不存在");
            if (!a.password.equals(str(d, "Password"))) throw new Fail(102, "密码错误");
            return signIn(a);
        });
        commands.put("Account/ThirdPartyLogin", (me, d) -> {
            if (str(d, "OpenId").isEmpty() || str(d, "AccessToken").isEmpty()) throw new Fail(105, "授权无效");
            String openId = str(d, "PlatformType") + ":" + str(d, "OpenId");
            for (Account a : accounts.values()) if (openId.equals(a.openId)) return signIn(a);
            Account a = newAccount(null, null);
            a.openId = openId;
            return signIn(a);
        });
        commands.put("User/Register", (me, d) -> {
            checkCode(d);
            if (byPhone(str(d, "Phone")) != null) throw new Fail(106, "手机号已注册");
            if (str(d, "Password").isEmpty()) throw new Fail(107, "密码不能为空");
            return signIn(newAccount(str(d, "Phone"), str(d, "Password")));
        });
        commands.put("User/ResetPassword", (me, d) -> {
            checkCode(d);
            Account a = byPhone(str(d, "Phone"));
            if (a == null) throw new Fail(101, "用户不存在");
            a.password = str(d, "Password");
            return null;
        });
        commands.put("User/BindPhone", (me, d) -> {
            checkCode(d);
            Account other = byPhone(str(d, "Phone"));
            if (other != null && other != me) throw new Fail(106, "手机号已注册");
            me.phone = me.info.BindPhone = str(d, "Phone");
            return null;
        });
        commands.put("User/GetUserProfile", (me, d) -> profile(me, account(num(d, "TargetUserId"))));
        commands.put("User/UpdateProfile", (me, d) -> {
            JsonObject info = gson.toJsonTree(me.info).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : d.entrySet()) {
                if (!e.getKey().equals("UserId") && info.has(e.getKey())) info.add(e.getKey(), e.getValue());
            }
            me.info = gson.fromJson(info, UserProfile.Info.class);
            return null;
        });
        commands.put("User/SearchUsers", (me, d) -> {
            String keyword = str(d, "Keyword");
            int type = num(d, "UserType");
            return page(accounts.values().stream()
                    .filter(a -> a.info.NickName != null && a.info.NickName.contains(keyword)
                            || a.phone != null && a.phone.contains(keyword))
                    .filter(a -> type == 1 ? a.info.isChef() : type == 2 ? a.info.isPlanner() : type != 3 || a.info.isServer())
                    .map(this::user).collect(Collectors.toList()), d);
        });
        commands.put("User/GetUserParties", (me, d) -> {
            int id = num(d, "TargetUserId"), type = num(d, "Type");
            // 1: organized, 2: joined; favourites (0) are never marked, so that list stays empty
            return page(parties.values().stream()
                    .filter(p -> type == 1 ? p.OrgnizerId == id : type == 2 && isMember(p, id))
                    .map(p -> view(me, p)).collect(Collectors.toList()), d);
        });
        commands.put("User/GiveTicket", (me, d) -> {
            Account target = account(num(d, "TargetUserId"));
            int n = num(d, "TicketCount");
            if (n <= 0 || me.info.TicketCount < n) throw new Fail(108, "饭票不足");
            if (target == me) throw new Fail(109, "不能赠送给自己");
            me.info.TicketCount -= n;
            target.info.TicketCount += n;
            GiveTicketResult r = new GiveTicketResult();
            r.senderTicket = me.info.TicketCount;
            r.senderCreditTicket = me.info.CreditTicketCount;
            r.targetCreditTicket = target.info.CreditTicketCount;
            return r;
        });
        commands.put("Follow/Follow", (me, d) -> {
            Account target = account(num(d, "TargetUserId"));
            if (target == me) throw new Fail(110, "不能关注自己");
            FollowResult r = new FollowResult();
            r.nowFollowed = toggle(me.following, target.info.UserId);
            return r;
        });
        commands.put("Follow/GetFollowing", (me, d) -> {
            UserList r = new UserList();
            Account a = account(num(d, "TargetUserId"));
            List<Account> list = new ArrayList<>();
            for (int id : a.following) list.add(accounts.get(id));
            r.followCount = list.size();
            r.list = page(list.stream().map(this::user).collect(Collectors.toList()), d);
            return r;
        });
        commands.put("Follow/GetFans", (me, d) -> {
            UserList r = new UserList();
            List<Account> list = fans(account(num(d, "TargetUserId")).info.UserId);
            r.followCount = list.size();
            r.list = page(list.stream().map(this::user).collect(Collectors.toList()), d);
            return r;
        });
        commands.put("Message/GetMessages", (me, d) -> {
            int id = me.info.UserId;
            return messages.stream().filter(m -> m.UserId == id).collect(Collectors.toList());
        });
        commands.put("Message/HandleMessage", (me, d) -> {
            for (MsgInfo m : messages) {
                if (m.MessageId == num(d, "MessageId") && m.UserId == me.info.UserId) {
                    m.Handled = true;
                    return null;
                }
            }
            throw new Fail(401, "消息不存在");
        });
        commands.put("Message/ApproveJoin", (me, d) -> {
            PartyInfo p = party(d);
            if (p.OrgnizerId != me.info.UserId) throw new Fail(202, "只有发起者可以同意");
            if (p.Members != null) for (User u : p.Members) of(approved, p.PartyId).add(u.UserId); // the guests who applied so far
            return null;
        });
        commands.put("Party/AddParty", (me, d) -> {
            PartyInfo p = gson.fromJson(d.get("Party"), PartyInfo.class);
            if (p == null || p.BeginTime == null || p.BeginTime.isEmpty()) throw new Fail(203, "饭局信息不完整");
            p.PartyId = nextId++;
            p.OrgnizerId = me.info.UserId;
            p.OrgnizerName = me.info.NickName;
            p.CreateTime = now();
            p.Latitiude = p.LocationLatitude;
            p.Logitude = p.LocationLongitude;
            me.info.CreditTicketCount++; // publishing earns the credit ticket a cheaper-meal party asks of its guests
            if (p.Dishes != null) for (Dishes dish : p.Dishes) dish.DishId = nextId++;
            parties.put(p.PartyId, p);
            AddPartyResult r = new AddPartyResult();
            r.partyId = p.PartyId;
            return r;
        });
        commands.put("Party/SearchParties", (me, d) ->
                near(d, p -> ofCategory(p, num(d, "SortType"))).stream().map(p -> view(me, p)).collect(Collectors.toList()));
        commands.put("Party/PublishMealRequest", (me, d) -> {
            Set<Integer> organizers = new HashSet<>();
            for (PartyInfo p : near(d, p -> ofCategory(p, num(d, "PartyType")))) organizers.add(p.OrgnizerId);
            organizers.remove(me.info.UserId);
            for (int id : organizers) message(id, me, 0, 0);
            return null;
        });
        commands.put("Party/SearchDishes", (me, d) -> {
            String keyword = str(d, "Keyword");
            return page(parties.values().stream().filter(p -> keyword.isEmpty()
                    || p.DishName != null && p.DishName.contains(keyword)
                    || p.Dishes != null && p.Dishes.stream().anyMatch(x -> x.DishName != null && x.DishName.contains(keyword)))
                    .peek(p -> { if (p.Dishes != null) p.Dishes.stream().filter(x -> x.DishName != null && x.DishName.contains(keyword))
                            .findFirst().ifPresent(x -> p.DishName = x.DishName); }) // a result names the dish it was found by
                    .map(p -> view(me, p)).collect(Collectors.toList()), d);
        });
        commands.put("Party/GetParty", (me, d) -> view(me, party(d)));
        commands.put("Party/JoinParty", (me, d) -> {
            PartyInfo p = party(d);
            if (p.OrgnizerId == me.info.UserId) throw new Fail(204, "不能加入自己发起的饭局");
            if (isMember(p, me.info.UserId)) throw new Fail(205, "已经加入该饭局");
            if (p.MemberCount > 0 && p.getJoinedMemberCount() >= p.MemberCount) throw new Fail(206, "人数已满");
            if (p.PartyType <= 1 && me.info.CreditTicketCount < 1) throw new Fail(208, "信用饭票不足");
            if (p.PartyType == 2 && me.info.TicketCount < p.NeedTicket) throw new Fail(108, "饭票不足");
            if (p.PartyType <= 1) me.info.CreditTicketCount--; // a cheaper-meal invite or share costs one credit ticket
            if (p.PartyType == 2) me.info.TicketCount -= p.NeedTicket;
            if (p.Members == null) p.Members = new ArrayList<>();
            p.Members.add(user(me));
            message(p.OrgnizerId, me, p.PartyId, 1);
            return null;
        });
        commands.put("Party/ChooseDish", (me, d) -> {
            List<Dishes> all = party(d).getEatDishes();
            if (all == null || all.isEmpty()) throw new Fail(207, "还没有菜品");
            return all.get(random.nextInt(all.size()));
        });
        commands.put("Party/CommentParty", (me, d) -> {
            PartyInfo p = party(d);
            Account target = account(num(d, "TargetUserId"));
            UserComment c = new UserComment();
            c.FromUserId = me.info.UserId;
            c.FromUserName = me.info.NickName;
            c.FromUserAvatar = me.info.Avatar;
            c.Score = num(d, "Score");
            c.Rank = num(d, "CommentType");
            c.CommentText = str(d, "CommentText");
            c.CreateDate = now();
            c.ToUserId = target.info.UserId;
            userComments.add(0, c);
            if (p.OrgnizerId == target.info.UserId && c.Score > 0) of(commented, p.PartyId).add(me.info.UserId); // a complaint has no score
            return null;
        });
        commands.put("LivingCircle/GetUserComments", (me, d) -> {
            int id = num(d, "TargetUserId");
            return page(userComments.stream().filter(c -> c.ToUserId == id).collect(Collectors.toList()), d);
        });
        commands.put("LivingCircle/GetPosts", (me, d) -> {
            List<LifeCircle> list = new ArrayList<>();
            for (Post p : posts.values()) list.add(0, view(me, p));
            return page(list, d);
        });
        commands.put("LivingCircle/CreatePost", (me, d) -> {
            if (str(d, "Text").isEmpty() && str(d, "Images").isEmpty()) throw new Fail(302, "内容不能为空");
            Post p = new Post();
            p.post.PostId = nextId++;
            p.post.UserId = me.info.UserId;
            p.post.UserText = me.info.NickName;
            p.post.UserAvatar = me.info.Avatar;
            p.post.CreateDate = p.post.LastReplyDate = now();
            p.post.Text = str(d, "Text");
            p.post.Images = str(d, "Images");
            posts.put(p.post.PostId, p);
            return null;
        });
        commands.put("LivingCircle/DeletePost", (me, d) -> {
            if (post(d).post.UserId != me.info.UserId) throw new Fail(303, "只能删除自己的动态");
            posts.remove(num(d, "PostId"));
            return null;
        });
        commands.put("LivingCircle/LikePost", (me, d) -> {
            LikeResult r = new LikeResult();
            r.nowLiked = toggle(post(d).likes, me.info.UserId);
            return r;
        });
        commands.put("LivingCircle/DislikePost", (me, d) -> {
            DisLikeResult r = new DisLikeResult();
            r.nowDisliked = toggle(post(d).dislikes, me.info.UserId);
            return r;
        });
        commands.put("LivingCircle/GetComments", (me, d) -> {
            return page(post(d).comments, d);
        });
        commands.put("LivingCircle/ReplyPost", (me, d) -> {
            Post p = post(d);
            if (str(d, "Text").isEmpty()) throw new Fail(302, "内容不能为空");
            LifeCircleComment c = new LifeCircleComment();
            c.CommentId = nextId++;
            c.PostId = p.post.PostId;
            c.UserId = me.info.UserId;
            c.UserText = me.info.NickName;
            c.UserAvatar = me.info.Avatar;
            c.CreateDate = p.post.LastReplyDate = now();
            c.Text = str(d, "Text");
            p.comments.add(c);
            return null;
        });
    }
}
