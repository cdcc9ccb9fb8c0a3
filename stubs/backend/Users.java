// Part of the backend stand-in (see BackendServer): accounts and sessions, profiles and their
// images, follows, scores and point history, notifications, favourites and feedback
// (v1/users/..., v1/scores/...), all kept in memory.
package backend;

import static backend.BackendServer.arr;
import static backend.BackendServer.err;
import static backend.BackendServer.o;
import static backend.BackendServer.str;
import static backend.BackendServer.toInt;
import static backend.BackendServer.toLong;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class Users {

    static final int PAGE = 20;

    static final class User {
        String username, nick, mobile, email, password, birthday, signature, location;
        String profileImage, profileBanner, invite, invitedBy, device, pushClientId;
        Integer gender;
        boolean firstLogin = true;
        int total;
        final List<JsonObject> points = new ArrayList<>();
        /** Followed users, each with the id of the follow. */
        final LinkedHashMap<String, Long> following = new LinkedHashMap<>();
        final List<Msg> messages = new ArrayList<>();
        /** Favourite info ids, each with the time it was added. */
        final LinkedHashMap<String, Long> favorites = new LinkedHashMap<>();
    }

    /** A notification: kind is reply, like or follow. */
    static final class Msg {
        long id, time;
        int rstatus;
        String kind, type, from, detail, t, r, p, quote;
    }

    final BackendServer s;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> thirdParty = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();

    Users(BackendServer s) {
        this.s = s;
    }

    Object route(Req r) {
        String p = r.path;
        if (p.startsWith("v1/scores/")) return scores(r, p.substring("v1/scores/".length()));
        p = p.substring("v1/users/".length());
        switch (p) {
            case "loginer/mobile": return loginMobile(r);
            case "loginer/weixin": return loginThirdParty(r, "weixin", r.need("code"));
            case "loginer/weibo":
            case "loginer/twitter":
            case "loginer/facebook": return loginThirdParty(r, p.substring(8), r.need("uid"));
            case "register_email": return registerEmail(r);
            case "bind_email": return bindEmail(r);
            case "thirdparty/bindmobile": return bindMobile(r);
            case "sms/code": checkCode(mobile(r), r.p("code")); return null;
            case "reset_password": return resetPassword(r);
            case "check_invite": return checkInvite(r);
            case "update_userinfo": return updateUserInfo(r);
            case "userinfo": return userInfo(r);
            case "follow": return follow(r, true);
            case "unfollow": return follow(r, false);
            case "following_list": return followList(r, true);
            case "followed_list": return followList(r, false);
            case "check_friend": return o("is_friend", follows(r.need("username"), r.need("me")) && follows(r.need("me"), r.need("username")));
            case "search_user": return searchUsers(r);
            case "messages/reply": return messages(r, "reply");
            case "messages/like": return messages(r, "like");
            case "messages/follow": return messages(r, "follow");
            case "query_unread_count": return unread(auth(r));
            case "delete_notification": return deleteNotification(r);
            case "favorites/infos": return favoriteInfos(r);
            case "favor": return favor(r);
            case "favorite": return favorites(r);
            case "unfavor": auth(r).favorites.remove(r.need("t")); return null;
            case "upload_pushclientid": auth(r).pushClientId = r.p("clientId"); return null;
            case "feedback":
                feedback.add(o("content", r.need("content"), "username", r.p("username"), "device", r.p("device"),
                        "device_model", r.p("device_model"), "time", s.now()));
                return null;
            case "profiles/profile": return uploadImage(r, "profile", false);
            case "profiles/profile_banner": return uploadImage(r, "image", true);
            default: throw new Fail(404, null);
        }
    }

    // ---- sessions ----

    /** The user named by the username + session params (or the session header); 401 otherwise. */
    User auth(Req r) {
        String session = r.p("session") != null ? r.p("session") : r.session();
        String name = session == null ? null : sessions.get(session);
        if (name == null || (r.p("username") != null && !r.p("username").equals(name))) throw new Fail(401, null);
        return users.get(name);
    }

    /** The user of the session header, or null. */
    User viewer(Req r) {
        String name = r.session() == null ? null : sessions.get(r.session());
        return name == null ? null : users.get(name);
    }

    /** The user of the session header; 401 when there is none. */
    User headerAuth(Req r) {
        User u = viewer(r);
        if (u == null) throw new Fail(401, null);
        return u;
    }

    User user(String username) {
        User u = username == null ? null : users.get(username);
        if (u == null) throw new Fail(404, null);
        return u;
    }

    private String sessionOf(User u, Req r) {
        String session = r.p("session") != null ? r.p("session") : r.session();
        return session != null && u.username.equals(sessions.get(session)) ? session : null;
    }

    // ---- accounts ----

    private User newUser() {
        User u = new User();
        u.username = "u" + s.id();
        u.nick = "User" + u.username.substring(1);
        u.invite = "I" + u.username.substring(1);
        users.put(u.username, u);
        addPoints(u, s.data.get("signup_points").getAsInt(), "signup", "Welcome bonus");
        return u;
    }

    private JsonObject login(User u, Req r) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, u.username);
        u.device = r.p("device");
        JsonObject account = account(u, session);
        u.firstLogin = false;
        return account;
    }

    JsonObject account(User u, String session) {
        return o("username", u.username, "session", session, "first_login", u.firstLogin, "has_password", u.password != null,
                "email", u.email, "mobile", u.mobile, "nick", u.nick, "gender", u.gender, "location", u.location,
                "signature", u.signature, "profile_image", u.profileImage, "profile_banner", u.profileBanner,
                "score", score(u), "invite", u.invite, "invited_by", u.invitedBy, "birthday", u.birthday);
    }

    /** A mobile in the app's "code-number" form; 131 otherwise. */
    private static String mobile(Req r) {
        String mobile = r.p("mobile");
        if (mobile == null || !mobile.matches("\\d{1,4}-\\d{4,15}")) throw err(131);
        return mobile;
    }

    private static void checkCode(String mobile, String code) {
        if (!SmsCodes.check(mobile, code)) throw err(129);
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    private User byEmail(String email) {
        for (User u : users.values()) if (email.equalsIgnoreCase(String.valueOf(u.email))) return u;
        return null;
    }

    private JsonObject loginMobile(Req r) {
        String mobile = mobile(r);
        User u = byMobile(mobile);
        if (r.p("password") != null) {
            if (u == null || u.password == null || !u.password.equals(r.p("password"))) throw err(128);
        } else {
            checkCode(mobile, r.p("code"));
            if (u == null) {
                u = newUser();
                u.mobile = mobile;
            }
        }
        return login(u, r);
    }

    private JsonObject loginThirdParty(Req r, String service, String uid) {
        String key = service + ":" + uid;
        User u = users.get(thirdParty.get(key));
        if (u == null) {
            u = newUser();
            String name = r.p("screen_name");
            if (name != null && name.trim().length() > 0 && name.trim().length() <= 16 && byNick(name.trim()) == null) u.nick = name.trim();
            thirdParty.put(key, u.username);
        }
        return login(u, r);
    }

    private static void checkEmail(String email) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(101);
    }

    private static String checkPassword(String password, int lengthCode) {
        if (password == null || password.length() < 6 || password.length() > 20) throw err(lengthCode);
        if (!password.matches("\\p{Graph}+")) throw err(lengthCode + 1);
        return password;
    }

    private User byNick(String nick) {
        for (User u : users.values()) if (nick.equalsIgnoreCase(u.nick)) return u;
        return null;
    }

    private String checkNick(String nick, User self) {
        String n = nick == null ? "" : nick.trim();
        if (n.isEmpty() || n.length() > 16) throw err(115);
        User other = byNick(n);
        if (other != null && other != self) throw err(103);
        return n;
    }

    private JsonObject registerEmail(Req r) {
        String email = r.p("email");
        checkEmail(email);
        if (byEmail(email) != null) throw err(102);
        String nick = checkNick(r.p("nick"), null);
        String password = checkPassword(r.p("newpassword"), 109);
        User u = newUser();
        u.email = email;
        u.nick = nick;
        u.password = password;
        int gender = toInt(r.p("gender"), 0);
        u.gender = gender == 1 || gender == 2 ? gender : null;
        return login(u, r);
    }

    private JsonObject bindEmail(Req r) {
        User u = auth(r);
        String email = r.p("email");
        checkEmail(email);
        if (u.email != null) throw err(106);
        if (byEmail(email) != null) throw err(102);
        String nick = r.p("nick") == null ? u.nick : checkNick(r.p("nick"), u);
        u.password = checkPassword(r.p("newpassword"), 109);
        u.email = email;
        u.nick = nick;
        return account(u, sessionOf(u, r));
    }

    private Object bindMobile(Req r) {
        User u = auth(r);
        String mobile = mobile(r);
        checkCode(mobile, r.p("code"));
        User other = byMobile(mobile);
        if (other != null && other != u) throw err(124);
        u.mobile = mobile;
        return null;
    }

    private JsonObject resetPassword(Req r) {
        User u = auth(r);
        if (u.password != null && !u.password.equals(r.p("oldpassword"))) throw err(111);
        u.password = checkPassword(r.p("newpassword"), 112);
        return o("session", sessionOf(u, r));
    }

    private JsonObject checkInvite(Req r) {
        User u = auth(r);
        String code = r.p("invite");
        User inviter = null;
        for (User x : users.values()) if (x.invite.equalsIgnoreCase(String.valueOf(code).trim())) inviter = x;
        if (inviter == null) throw err(125);
        if (inviter == u) throw err(127);
        if (u.invitedBy != null) throw err(126);
        u.invitedBy = inviter.invite;
        int points = s.data.get("invite_points").getAsInt();
        addPoints(u, points, "invited", "Joined with an invitation code");
        addPoints(inviter, points, "invite", "Invited " + u.nick);
        return o("points", points);
    }

    private Object updateUserInfo(Req r) {
        User u = auth(r);
        String nick = r.p("nickname") == null ? u.nick : checkNick(r.p("nickname"), u);
        if (r.p("gender") != null) {
            int gender = toInt(r.p("gender"), 0);
            u.gender = gender == 1 || gender == 2 ? gender : null;
        }
        if (r.p("birthday") != null) u.birthday = r.p("birthday");
        if (r.p("signature") != null) u.signature = r.p("signature");
        u.nick = nick;
        return null;
    }

    private Object uploadImage(Req r, String part, boolean banner) {
        User u = auth(r);
        byte[] image = r.files.get(part);
        if (image == null || image.length == 0) throw err(0);
        String path = "users/" + u.username + "/" + (banner ? "banner-" : "profile-") + s.id() + ".jpg";
        s.files.put(path, image);
        if (banner) u.profileBanner = path;
        else u.profileImage = path;
        return null;
    }

    // ---- profiles and follows ----

    boolean follows(String who, String whom) {
        User u = users.get(who);
        return u != null && u.following.containsKey(whom);
    }

    private JsonObject userInfo(Req r) {
        User u = user(r.need("username"));
        int followers = 0;
        for (User x : users.values()) if (x.following.containsKey(u.username)) followers++;
        return o("nick", u.nick, "profile_image", u.profileImage, "profile_banner", u.profileBanner, "signature", u.signature,
                "followed_count", followers, "following_count", u.following.size(), "post_count", s.social.postCount(u.username),
                "location", u.location, "gender", u.gender, "birthday", u.birthday,
                "follow_me", r.p("me") == null ? null : follows(u.username, r.p("me")), "score", score(u), "rank", rank(u));
    }

    private Object follow(Req r, boolean follow) {
        User u = auth(r);
        User target = user(r.need("target"));
        if (target == u) throw err(0);
        if (!follow) {
            u.following.remove(target.username);
        } else if (!u.following.containsKey(target.username)) {
            u.following.put(target.username, Long.parseLong(s.id()));
            notify(target.username, "follow", "follow", u, "", null, null, null, null);
        }
        return null;
    }

    /** following: whom username follows; else: who follows username. Newest first, paged by start. */
    private JsonObject followList(Req r, boolean following) {
        User u = user(r.need("username"));
        String me = r.p("me");
        List<JsonObject> rows = new ArrayList<>();
        if (following) {
            for (Map.Entry<String, Long> e : u.following.entrySet()) rows.add(follow(e.getValue(), users.get(e.getKey()), me));
        } else {
            for (User x : users.values()) {
                if (x.following.containsKey(u.username)) rows.add(follow(x.following.get(u.username), x, me));
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        long start = toLong(r.p("start"), Long.MAX_VALUE);
        rows.removeIf(row -> row.get("id").getAsLong() >= start);
        boolean all = following && "1".equals(r.p("get_all"));
        boolean more = !all && rows.size() > PAGE;
        return o("more", more, "users", arr(all || !more ? rows : rows.subList(0, PAGE)));
    }

    private JsonObject follow(long id, User u, String me) {
        return o("id", String.valueOf(id), "username", u.username, "nick", u.nick, "profile_image", u.profileImage,
                "follow_me", me == null ? null : follows(u.username, me));
    }

    private JsonObject searchUsers(Req r) {
        String keyword = r.need("keyword").trim().toLowerCase();
        String me = r.p("username");
        List<JsonObject> rows = new ArrayList<>();
        for (User u : users.values()) {
            if (u.username.equals(me) || !(u.nick.toLowerCase().contains(keyword) || u.username.equals(keyword))) continue;
            int relation = (follows(me, u.username) ? 1 : 0) | (follows(u.username, me) ? 2 : 0);
            rows.add(o("username", u.username, "nick", u.nick, "profile_image", u.profileImage, "relation", relation));
        }
        int from = Math.min(rows.size(), toInt(r.p("pagenum"), 0) * PAGE);
        int to = Math.min(rows.size(), from + PAGE);
        return o("users", arr(rows.subList(from, to)), "more", to < rows.size());
    }

    // ---- scores and points ----

    void addPoints(User u, int points, String task, String description) {
        u.total += points;
        u.points.add(0, o("task_id", task, "points", points, "timestamp", s.now(), "description", description));
    }

    JsonObject score(User u) {
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + s.clockOffset;
        int today = 0;
        for (JsonObject p : u.points) {
            if (p.get("timestamp").getAsLong() >= midnight && p.get("points").getAsInt() > 0) today += p.get("points").getAsInt();
        }
        return o("earn_daily", today, "total", u.total);
    }

    private List<User> ranked() {
        List<User> list = new ArrayList<>(users.values());
        list.sort((a, b) -> Integer.compare(b.total, a.total));
        return list;
    }

    private int rank(User u) {
        return ranked().indexOf(u) + 1;
    }

    private Object scores(Req r, String p) {
        if (p.equals("history")) {
            User u = user(r.need("username"));
            int from = Math.min(u.points.size(), toInt(r.p("pagenum"), 0) * PAGE);
            int to = Math.min(u.points.size(), from + PAGE);
            return o("data", arr(u.points.subList(from, to)), "more", to < u.points.size());
        }
        if (p.startsWith("users/") && p.endsWith("/top")) {
            user(p.substring(6, p.length() - 4));
            List<JsonObject> rows = new ArrayList<>();
            List<User> ranked = ranked();
            for (int i = 0; i < Math.min(50, ranked.size()); i++) {
                User u = ranked.get(i);
                rows.add(o("username", u.username, "nick", u.nick, "rank", i + 1, "score", score(u),
                        "profile_image", u.profileImage != null ? u.profileImage : "img/gray.png"));
            }
            return arr(rows);
        }
        if (p.startsWith("users/")) return score(user(p.substring(6)));
        throw new Fail(404, null);
    }

    // ---- notifications ----

    void notify(String to, String kind, String type, User from, String detail, String t, String r, String p, String quote) {
        User u = to == null ? null : users.get(to);
        if (u == null || u == from) return;
        Msg m = new Msg();
        m.id = Long.parseLong(s.id());
        m.time = s.now();
        m.kind = kind;
        m.type = type;
        m.from = from.username;
        m.detail = detail == null ? "" : detail;
        m.t = t;
        m.r = r;
        m.p = p;
        m.quote = quote;
        u.messages.add(0, m);
    }

    /** Newest first; start=id gives the newer ones, end=id the older ones. Listed ones become read. */
    private JsonObject messages(Req r, String kind) {
        User u = auth(r);
        long start = toLong(r.p("start"), -1), end = toLong(r.p("end"), Long.MAX_VALUE);
        List<Msg> rows = new ArrayList<>();
        for (Msg m : u.messages) if (m.kind.equals(kind) && m.id > start && m.id < end) rows.add(m);
        boolean more = rows.size() > PAGE;
        List<JsonObject> out = new ArrayList<>();
        for (Msg m : more ? rows.subList(0, PAGE) : rows) {
            User f = users.get(m.from);
            out.add(o("id", String.valueOf(m.id), "username", f.username, "nick", f.nick, "profile_image", f.profileImage,
                    "rstatus", m.rstatus, "detail", m.detail, "time", m.time, "t", m.t, "r", m.r, "type", m.type,
                    "quote", m.quote, "p", m.p));
            m.rstatus = 1;
        }
        return o("messages", arr(out), "more", more);
    }

    private JsonObject unread(User u) {
        Map<String, Integer> n = new HashMap<>(Map.of("reply", 0, "like", 0, "follow", 0));
        for (Msg m : u.messages) if (m.rstatus == 0) n.merge(m.kind, 1, Integer::sum);
        return o("reply", n.get("reply"), "like", n.get("like"), "follow", n.get("follow"));
    }

    private Object deleteNotification(Req r) {
        User u = auth(r);
        String id = r.need("id");
        if (!u.messages.removeIf(m -> String.valueOf(m.id).equals(id))) throw new Fail(404, null);
        return null;
    }

    // ---- favourites ----

    private JsonArray favoriteInfos(Req r) {
        User u = auth(r);
        List<String> ids = new ArrayList<>(u.favorites.keySet());
        Collections.reverse(ids);
        int from = 0, to = ids.size();
        if (r.p("start") != null && ids.contains(r.p("start"))) from = ids.indexOf(r.p("start")) + 1;
        if (r.p("end") != null && ids.contains(r.p("end"))) to = ids.indexOf(r.p("end"));
        List<JsonElement> out = new ArrayList<>();
        for (String id : ids.subList(from, Math.max(from, to))) {
            if (out.size() < PAGE && s.infos.containsKey(id)) out.add(s.infos.get(id));
        }
        return arr(out);
    }

    private Object favor(Req r) {
        User u = auth(r);
        for (JsonElement e : JsonParser.parseString(r.need("items")).getAsJsonArray()) {
            String t = str(e.getAsJsonObject(), "t");
            if (!s.infos.containsKey(t)) throw new Fail(404, null);
            u.favorites.remove(t);
            u.favorites.put(t, e.getAsJsonObject().has("time") ? e.getAsJsonObject().get("time").getAsLong() : s.now());
        }
        return null;
    }

    private JsonArray favorites(Req r) {
        User u = auth(r);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : u.favorites.entrySet()) {
            rows.add(o("t", e.getKey(), "p", str(s.infos.get(e.getKey()), "episodeId"), "time", e.getValue()));
        }
        return arr(rows);
    }
}
