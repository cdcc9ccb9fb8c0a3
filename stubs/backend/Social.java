// Part of the backend stand-in (see BackendServer): forum threads and replies (an info's comments
// are the thread with the info's id), likes, votes, user posts with uploaded images, tags, post
// replies, and duels (v1/forums, v1/votes, v1/tags, v1/ugcs, v1/duels), all kept in memory.
package backend;

import static backend.BackendServer.arr;
import static backend.BackendServer.err;
import static backend.BackendServer.html;
import static backend.BackendServer.o;
import static backend.BackendServer.str;
import static backend.BackendServer.toInt;
import static backend.BackendServer.toLong;

import backend.BackendServer.Fail;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import backend.Users.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

class Social {

    static final int PAGE = Users.PAGE;

    static final class Reply {
        String id, author, content, replyTo;
        long time;
        final Set<String> likes = new HashSet<>();
    }

    static final class Topic {
        String id, program, episode, info, author, content;
        long time, replyTime;
        final Set<String> likes = new HashSet<>();
        final List<Reply> replies = new ArrayList<>();
    }

    static final class Post {
        String id, author, content;
        long time;
        JsonArray resources;
        final List<String> tags = new ArrayList<>();
        final Set<String> likes = new HashSet<>(), reports = new HashSet<>();
        final List<Reply> replies = new ArrayList<>();
    }

    static final class Duel {
        String id, creator, creatorAnswer, competitor;
        JsonObject template;
        int creatorCost, competitorCost;
        long created;
        Long accepted;
        boolean refunded;
        final Set<String> checked = new HashSet<>();
    }

    final BackendServer s;
    final Map<String, Topic> threads = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    /** Tag names by id. */
    final Map<String, String> tags = new LinkedHashMap<>();
    final Map<String, Map<String, String>> votes = new HashMap<>();
    final List<JsonObject> topics = new ArrayList<>();
    final Map<String, JsonObject> templates = new HashMap<>();
    final Map<String, String> correct = new HashMap<>();
    final Map<String, Duel> duels = new LinkedHashMap<>();
    final Map<String, String> uploads = new HashMap<>();

    Social(BackendServer s) {
        this.s = s;
    }

    Object route(Req r) {
        String[] p = r.path.split("/");
        String root = p.length > 1 ? p[1] : "";
        String rest = r.path.substring(Math.min(r.path.length(), 4 + root.length())).replaceFirst("^/", "");
        switch (root) {
            case "forums": return forums(r, rest);
            case "votes": return votes(r, rest);
            case "tags": return rest.equals("hot") ? hotTags() : findTags(r.p("s"));
            case "ugcs": return ugcs(r, rest.split("/"));
            case "duels": return duels(r, rest.split("/"));
            default: throw new Fail(404, null);
        }
    }

    // ---- forums ----

    /** The thread of an id; an info's comments live in a thread made on first use. */
    Topic thread(String id) {
        Topic t = threads.get(id);
        if (t == null && id != null && s.infos.containsKey(id)) {
            JsonObject info = s.infos.get(id);
            t = new Topic();
            t.id = id;
            t.info = id;
            t.episode = str(info, "episodeId");
            t.program = str(s.episodes.get(t.episode), "programId");
            t.content = str(info, "name");
            t.time = t.replyTime = info.has("time")
                    ? s.episodes.get(t.episode).get("start").getAsLong() + info.get("time").getAsLong() : s.now();
            threads.put(id, t);
        }
        if (t == null) throw new Fail(404, null);
        return t;
    }

    private Object forums(Req r, String p) {
        switch (p) {
            case "threads": {
                List<Topic> list = new ArrayList<>();
                for (Topic t : threads.values()) if (t.info == null && t.program.equals(r.need("p"))) list.add(t);
                list.sort((a, b) -> Long.compare(b.replyTime, a.replyTime));
                int from = Math.min(list.size(), Math.max(0, toInt(r.p("start"), 0)));
                List<JsonObject> out = new ArrayList<>();
                for (Topic t : list.subList(from, Math.min(list.size(), from + PAGE))) out.add(threadJson(t));
                return arr(out);
            }
            case "replies2":
                return repliesAround(thread(r.need("t")).replies, r.p("start"), r.p("end"), r.p("exclusive") != null);
            case "replies_and_thread2": {
                Topic t = thread(r.need("t"));
                JsonObject page = repliesAround(t.replies, null, r.p("end"), false);
                page.add("thread", threadJson(t));
                return page;
            }
            case "replies/hot_new": {
                List<Reply> list = thread(r.need("t")).replies;
                int at = r.p("start") == null ? -1 : indexOf(list, r.p("start"));
                return sorted(list, r.p("flag"), r.p("pagenum"), x -> list.indexOf(x) > at);
            }
            case "new_thread": {
                User u = s.users.auth(r);
                String content = r.p("content") == null ? "" : r.p("content").trim();
                if (content.isEmpty() || content.length() > 1000) throw err(117);
                Topic t = new Topic();
                t.id = "t" + s.id();
                t.program = r.need("p");
                t.author = u.username;
                t.content = content;
                t.time = t.replyTime = s.now();
                threads.put(t.id, t);
                return o("t", t.id);
            }
            case "new_reply2": {
                User u = s.users.auth(r);
                Topic t = thread(r.need("t"));
                Reply reply = reply(u, r.p("content"), r.p("reply_to"), 118);
                t.replies.add(reply);
                t.replyTime = reply.time;
                String type = t.info != null ? "replyInfo" : "replyThread";
                String where = t.info != null ? t.episode : t.program;
                s.users.notify(t.author, "reply", type, u, reply.content, t.id, reply.id, where, t.content);
                if (!String.valueOf(reply.replyTo).equals(t.author)) {
                    s.users.notify(reply.replyTo, "reply", type, u, reply.content, t.id, reply.id, where, t.content);
                }
                return o("more", false, "replies", arr(List.of(replyJson(reply))));
            }
            case "like":
            case "unlike": {
                User u = s.users.auth(r);
                boolean like = p.equals("like");
                if (r.p("r") != null) {
                    Topic t = null;
                    Reply reply = null;
                    for (Topic x : threads.values()) for (Reply y : x.replies) if (y.id.equals(r.p("r"))) { t = x; reply = y; }
                    if (reply == null) throw new Fail(404, null);
                    toggle(reply.likes, u, like);
                    if (like) s.users.notify(reply.author, "like", "likeReply", u, reply.content, t.id, reply.id,
                            t.info != null ? t.episode : t.program, t.content);
                } else {
                    Topic t = thread(r.need("t"));
                    toggle(t.likes, u, like);
                    if (like) s.users.notify(t.author, "like", "likeThread", u, t.content, t.id, null, t.program, t.content);
                }
                return null;
            }
            default: throw new Fail(404, null);
        }
    }

    private static void toggle(Set<String> likes, User u, boolean like) {
        if (like && !likes.add(u.username)) throw err(501);
        if (!like && !likes.remove(u.username)) throw err(502);
    }

    /** Empty gives 118 (reply length), over 500 characters tooLongCode. */
    private Reply reply(User u, String text, String replyTo, int tooLongCode) {
        String content = text == null ? "" : text.trim();
        if (content.isEmpty()) throw err(118);
        if (content.length() > 500) throw err(tooLongCode);
        Reply reply = new Reply();
        reply.id = "r" + s.id();
        reply.author = u.username;
        reply.content = content;
        reply.replyTo = replyTo != null && s.users.users.containsKey(replyTo) ? replyTo : null;
        reply.time = s.now();
        return reply;
    }

    private JsonObject threadJson(Topic t) {
        User a = t.author == null ? null : s.users.users.get(t.author);
        List<JsonObject> last = new ArrayList<>();
        for (Reply reply : t.replies.subList(Math.max(0, t.replies.size() - 3), t.replies.size())) last.add(replyJson(reply));
        return o("t", t.id, "content", t.content, "like", t.likes.size(), "publish_time", t.time, "reply_count", t.replies.size(),
                "reply_time", t.replyTime, "replies", arr(last), "username", t.author,
                "nick", a == null ? null : a.nick, "profile_image", a == null ? null : a.profileImage);
    }

    private JsonObject replyJson(Reply reply) {
        User a = s.users.users.get(reply.author);
        User to = reply.replyTo == null ? null : s.users.users.get(reply.replyTo);
        return o("r", reply.id, "username", a.username, "nick", a.nick, "profile_image", a.profileImage, "content", reply.content,
                "publish_time", reply.time, "like", reply.likes.size(), "reply_to", reply.replyTo,
                "reply_to_nick", to == null ? null : to.nick);
    }

    private static int indexOf(List<Reply> list, String id) {
        for (int i = 0; i < list.size(); i++) if (list.get(i).id.equals(id)) return i;
        return -1;
    }

    /** Oldest first: after start, up to end, or the latest page. */
    private JsonObject repliesAround(List<Reply> list, String start, String end, boolean exclusive) {
        int from, to;
        boolean more;
        if (start != null && indexOf(list, start) >= 0) {
            from = indexOf(list, start) + (exclusive ? 1 : 0);
            to = Math.min(list.size(), from + PAGE);
            more = to < list.size();
        } else {
            to = end != null && indexOf(list, end) >= 0 ? indexOf(list, end) + (exclusive ? 0 : 1) : list.size();
            from = Math.max(0, to - PAGE);
            more = from > 0;
        }
        List<JsonObject> out = new ArrayList<>();
        for (Reply reply : list.subList(from, to)) out.add(replyJson(reply));
        return o("more", more, "replies", arr(out));
    }

    /** flag 2: newest first, page pagenum; else oldest first, those that pass newer (after a cursor). */
    private JsonObject sorted(List<Reply> list, String flag, String pagenum, Predicate<Reply> newer) {
        List<Reply> rows = new ArrayList<>(list);
        boolean more;
        if ("2".equals(flag)) {
            Collections.reverse(rows);
            int from = Math.min(rows.size(), toInt(pagenum, 0) * PAGE);
            more = from + PAGE < rows.size();
            rows = rows.subList(from, Math.min(rows.size(), from + PAGE));
        } else {
            rows.removeIf(newer.negate());
            more = rows.size() > PAGE;
            if (more) rows = rows.subList(0, PAGE);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Reply reply : rows) out.add(replyJson(reply));
        return o("more", more, "replies", arr(out));
    }

    // ---- votes ----

    /** The choice codes of a vote or guess target (an info id, or a guess's answer_id). */
    private JsonArray choices(String t) {
        JsonObject info = s.infos.get(t);
        if (info == null) {
            for (JsonObject i : s.infos.values()) if (t.equals(str(i.getAsJsonObject("brief"), "answer_id"))) info = i;
        }
        if (info == null) throw new Fail(404, null);
        JsonObject brief = info.getAsJsonObject("brief");
        if (brief != null && brief.has("choices")) return brief.getAsJsonArray("choices");
        JsonObject detail = info.getAsJsonObject("detail");
        if (detail != null && detail.has("choices")) return detail.getAsJsonArray("choices");
        throw err(0);
    }

    private Object votes(Req r, String p) {
        String t = r.need("t");
        JsonArray choices = choices(t);
        Map<String, String> byUser = votes.computeIfAbsent(t, k -> new HashMap<>());
        if (p.equals("vote")) {
            User u = s.users.auth(r);
            String choice = r.need("choice");
            boolean valid = false;
            for (JsonElement c : choices) valid |= c.getAsString().equals(choice);
            if (!valid) throw err(0);
            byUser.put(u.username, choice);
        } else if (!p.equals("vote_result")) {
            throw new Fail(404, null);
        }
        JsonObject counts = new JsonObject();
        for (JsonElement c : choices) {
            counts.addProperty(c.getAsString(), byUser.values().stream().filter(c.getAsString()::equals).count());
        }
        return counts;
    }

    // ---- tags ----

    /** The id of a tag by its name, or null. */
    String findTag(String name) {
        for (Map.Entry<String, String> e : tags.entrySet()) if (e.getValue().equalsIgnoreCase(name)) return e.getKey();
        return null;
    }

    /** The id of a tag by its name, made (with the given id, or a new one) when there is none. */
    String tag(String name, String id) {
        if (findTag(name) != null) return findTag(name);
        String tagId = id != null ? id : "t" + s.id();
        tags.put(tagId, name);
        return tagId;
    }

    private int tagCount(String id) {
        int n = 0;
        for (Post post : posts.values()) if (post.tags.contains(id)) n++;
        return n;
    }

    private JsonObject tagJson(String id) {
        return o("id", id, "name", tags.get(id), "post_count", tagCount(id));
    }

    private JsonArray hotTags() {
        List<String> ids = new ArrayList<>(tags.keySet());
        ids.sort((a, b) -> Integer.compare(tagCount(b), tagCount(a)));
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids.subList(0, Math.min(PAGE, ids.size()))) out.add(tagJson(id));
        return arr(out);
    }

    private JsonArray findTags(String text) {
        String needle = text == null ? "" : text.trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (String id : tags.keySet()) if (tags.get(id).toLowerCase().contains(needle)) out.add(tagJson(id));
        return arr(out);
    }

    // ---- user posts ----

    int postCount(String username) {
        int n = 0;
        for (Post post : posts.values()) if (post.author.equals(username)) n++;
        return n;
    }

    private Post post(String id) {
        Post post = posts.get(id);
        if (post == null) throw err(119);
        return post;
    }

    private Object ugcs(Req r, String[] p) {
        String what = p[0];
        if (what.equals("resources") && p.length > 1 && p[1].equals("uploadurl")) return uploadUrls(r);
        if (what.equals("resources") && p.length > 2 && p[1].equals("upload") && r.method.equals("PUT")) {
            String path = uploads.remove(p[2]);
            if (path == null) throw new Fail(404, null);
            s.files.put(path, r.body);
            return null;
        }
        if (what.equals("pages") && p.length > 1) return postPage(post(p[1]));
        if (what.equals("replies") && p.length > 2) {
            User u = s.users.headerAuth(r);
            for (Post post : posts.values()) {
                for (Reply reply : post.replies) {
                    if (!reply.id.equals(p[1])) continue;
                    boolean like = p[2].equals("like");
                    toggle(reply.likes, u, like);
                    if (like) s.users.notify(reply.author, "like", "likeUgcReply", u, reply.content, post.id, reply.id, null, post.content);
                    return null;
                }
            }
            throw new Fail(404, null);
        }
        if (!what.equals("posts") && p.length < 2) throw new Fail(404, null);
        User viewer = s.users.viewer(r);
        if (what.equals("posts") && p.length == 1) {
            if (r.method.equals("POST")) return createPost(r);
            boolean trending = "trending".equals(r.p("sort"));
            return postList(x -> true, trending, r, viewer);
        }
        if (what.equals("users")) return postList(x -> x.author.equals(p[1]), false, r, viewer);
        if (what.equals("tags")) {
            String id = tags.containsKey(p[1]) ? p[1] : findTag(p[1]);
            return postList(x -> x.tags.contains(id), false, r, viewer);
        }
        if (what.equals("programs")) {
            Set<String> programTags = new HashSet<>();
            for (JsonObject program : s.programs) {
                if (p[1].equals(str(program, "id")) && program.has("tags")) {
                    for (JsonElement t : program.getAsJsonArray("tags")) programTags.add(str(t.getAsJsonObject(), "id"));
                }
            }
            return postList(x -> !Collections.disjoint(x.tags, programTags), false, r, viewer);
        }
        if (!what.equals("posts")) throw new Fail(404, null);
        Post post = post(p[1]);
        String action = p.length > 2 ? p[2] : "";
        if (action.equals("replies") && r.method.equals("GET")) {
            long start = toLong(r.p("start"), Long.MIN_VALUE);
            return sorted(post.replies, r.p("flag"), r.p("pagenum"), x -> x.time > start);
        }
        User u = s.users.headerAuth(r);
        switch (action) {
            case "": {
                if (!r.method.equals("DELETE") || !post.author.equals(u.username)) throw err(500);
                posts.remove(post.id);
                return null;
            }
            case "like":
            case "unlike": {
                boolean like = action.equals("like");
                toggle(post.likes, u, like);
                if (like) s.users.notify(post.author, "like", "likeUgc", u, post.content, post.id, null, null, post.content);
                return o("post_id", post.id, "like", post.likes.size());
            }
            case "report":
                post.reports.add(u.username);
                return null;
            case "replies": {
                JsonObject body = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject() : new JsonObject();
                String replyTo = str(body, "reply_to") != null ? str(body, "reply_to") : str(body, "replyTo");
                Reply reply = reply(u, str(body, "content"), replyTo, 400);
                post.replies.add(reply);
                s.users.notify(post.author, "reply", "replyUgc", u, reply.content, post.id, reply.id, null, post.content);
                if (!String.valueOf(reply.replyTo).equals(post.author)) {
                    s.users.notify(reply.replyTo, "reply", "replyUgc", u, reply.content, post.id, reply.id, null, post.content);
                }
                return replyJson(reply);
            }
            default: throw new Fail(404, null);
        }
    }

    private JsonObject uploadUrls(Req r) {
        s.users.headerAuth(r);
        if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("files")) throw err(0);
        List<JsonObject> files = new ArrayList<>();
        for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray("files")) {
            String name = str(e.getAsJsonObject(), "name");
            String key = s.id();
            String path = "ugc/" + key + "-" + name;
            uploads.put(key, path);
            files.add(o("name", name, "upload_url", r.base + "v1/ugcs/resources/upload/" + key, "access_path", path));
        }
        return o("expiration", s.now() + 3600000L, "files", arr(files));
    }

    /** The body's string is the content, its array of objects the images, its array of strings the tags. */
    private JsonObject createPost(Req r) {
        User u = s.users.headerAuth(r);
        if (r.json == null || !r.json.isJsonObject()) throw err(0);
        Post post = new Post();
        post.resources = new JsonArray();
        for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && e.getKey().equals("content")) post.content = v.getAsString();
            if (!v.isJsonArray()) continue;
            for (JsonElement item : v.getAsJsonArray()) {
                if (item.isJsonObject() && item.getAsJsonObject().has("url")) {
                    JsonObject res = item.getAsJsonObject().deepCopy();
                    if (!res.has("type")) res.addProperty("type", "image");
                    if (!res.has("meta")) res.add("meta", new JsonObject());
                    post.resources.add(res);
                } else if (item.isJsonPrimitive() && !item.getAsString().trim().isEmpty()) {
                    post.tags.add(tag(item.getAsString().trim(), null));
                } else if (item.isJsonObject() && item.getAsJsonObject().has("name")) {
                    post.tags.add(tag(str(item.getAsJsonObject(), "name").trim(), null));
                }
            }
        }
        if ((post.content == null || post.content.trim().isEmpty()) && post.resources.size() == 0) throw err(0);
        post.id = "g" + s.id();
        post.author = u.username;
        post.time = s.now();
        posts.put(post.id, post);
        return postJson(post, u, r.base);
    }

    private JsonArray postList(Predicate<Post> filter, boolean trending, Req r, User viewer) {
        List<Post> list = new ArrayList<>();
        for (Post post : posts.values()) if (filter.test(post)) list.add(post);
        Collections.reverse(list);
        int from = 0;
        if (trending) {
            list.sort((a, b) -> Integer.compare(b.likes.size() * 2 + b.replies.size(), a.likes.size() * 2 + a.replies.size()));
            from = Math.min(list.size(), toInt(r.p("page_number"), 0) * PAGE);
        } else {
            long before = toLong(r.p("timestamp"), Long.MAX_VALUE);
            list.removeIf(x -> x.time * 1000 >= before);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Post post : list.subList(from, Math.min(list.size(), from + PAGE))) out.add(postJson(post, viewer, r.base));
        return arr(out);
    }

    private JsonObject postJson(Post post, User viewer, String base) {
        User a = s.users.users.get(post.author);
        List<JsonObject> tagList = new ArrayList<>();
        for (String id : post.tags) tagList.add(o("id", id, "name", tags.get(id)));
        String page = base + "v1/ugcs/pages/" + post.id;
        // created_time is in microseconds: the app divides it by 1000 to show how long ago
        return o("post_id", post.id, "detail_url", page, "share_url", page, "created_time", post.time * 1000,
                "like", post.likes.size(), "reply", post.replies.size(),
                "liked", viewer != null && post.likes.contains(viewer.username),
                "author", o("username", a.username, "nick", a.nick, "profile_image", a.profileImage),
                "resources", post.resources, "tags", arr(tagList), "content", post.content);
    }

    private Raw postPage(Post post) {
        User a = s.users.users.get(post.author);
        StringBuilder b = new StringBuilder("<html><body><h3>").append(html(a.nick)).append("</h3><p>")
                .append(html(post.content)).append("</p>");
        for (JsonElement res : post.resources) {
            b.append("<img src=\"").append(s.imageUrl(str(res.getAsJsonObject(), "url"))).append("\"/>");
        }
        for (String id : post.tags) b.append(" #").append(html(tags.get(id)));
        b.append("<p>").append(post.likes.size()).append(" likes, ").append(post.replies.size()).append(" replies</p>");
        return BackendServer.page(b);
    }

    // ---- duels ----

    void loadTopics(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject topic = e.getAsJsonObject();
            JsonObject summary = topic.deepCopy();
            summary.remove("templates");
            for (JsonElement te : topic.getAsJsonArray("templates")) {
                JsonObject template = te.getAsJsonObject();
                correct.put(str(template, "id"), str(template, "correct"));
                template.remove("correct");
                template.add("topic", summary);
                templates.put(str(template, "id"), template);
            }
            topics.add(topic);
        }
    }

    private long deadline(Duel d) {
        return d.template.getAsJsonObject("deadline").get("accept").getAsLong();
    }

    /**
     * 0 open, 1 accepted and waiting for the result, 2 result known and not yet checked by this
     * user, 3 checked (or seen by someone else), 4 expired with no taker, 5 refunded.
     */
    private int status(Duel d, String viewer) {
        boolean closed = s.now() >= deadline(d);
        if (d.competitor == null) return !closed ? 0 : d.refunded ? 5 : 4;
        if (!closed) return 1;
        boolean player = d.creator.equals(viewer) || d.competitor.equals(viewer);
        return player && !d.checked.contains(viewer) ? 2 : 3;
    }

    private JsonObject answer(Duel d, boolean creator) {
        JsonObject other = null;
        for (JsonElement a : d.template.getAsJsonArray("answers")) {
            boolean mine = str(a.getAsJsonObject(), "id").equals(d.creatorAnswer);
            if (mine == creator && other == null) other = a.getAsJsonObject();
        }
        return other;
    }

    private boolean won(Duel d, String user) {
        String answer = str(answer(d, user.equals(d.creator)), "id");
        return answer.equals(correct.get(str(d.template, "id")));
    }

    private JsonObject duelJson(Duel d, String viewer) {
        int status = status(d, viewer);
        boolean settled = d.competitor != null && s.now() >= deadline(d);
        return o("id", d.id, "template", d.template, "text", str(d.template, "description"),
                "fg_pic", str(d.template.getAsJsonObject("topic"), "fg_pic"),
                "creator", o("answer", answer(d, true), "cost", d.creatorCost, "username", d.creator),
                "competitor", o("answer", answer(d, false), "cost", d.competitorCost, "username", d.competitor),
                "status", status, "created_time", d.created, "accepted_time", d.accepted,
                "correct_answer", o("id", settled ? correct.get(str(d.template, "id")) : ""));
    }

    private Object duels(Req r, String[] p) {
        String what = p[0];
        if (what.equals("topics")) return arr(topics);
        if (what.equals("instances") && p.length == 1 && r.method.equals("POST")) return createDuel(r);
        if (what.equals("instances") && p.length == 1) {
            User viewer = s.users.viewer(r);
            long before = toLong(r.p("start"), Long.MAX_VALUE);
            List<JsonObject> out = new ArrayList<>();
            List<Duel> list = new ArrayList<>(duels.values());
            Collections.reverse(list);
            for (Duel d : list) {
                if (out.size() < PAGE && d.created < before && status(d, null) == 0) {
                    out.add(duelJson(d, viewer == null ? null : viewer.username));
                }
            }
            return arr(out);
        }
        if (what.equals("instances")) return changeDuel(r, p[1]);
        if (what.equals("users") && p.length > 1) {
            String user = p[1];
            s.users.user(user);
            List<Duel> mine = new ArrayList<>();
            for (Duel d : duels.values()) if (user.equals(d.creator) || user.equals(d.competitor)) mine.add(d);
            Collections.reverse(mine);
            if (p.length > 2 && p[2].equals("win")) {
                int win = 0, lose = 0;
                for (Duel d : mine) {
                    if (d.competitor != null && s.now() >= deadline(d)) {
                        if (won(d, user)) win++;
                        else lose++;
                    }
                }
                return o("win", win, "lose", lose);
            }
            int from = Math.min(mine.size(), toInt(r.p("pagenum"), 0) * PAGE);
            List<JsonObject> out = new ArrayList<>();
            for (Duel d : mine.subList(from, Math.min(mine.size(), from + PAGE))) out.add(duelJson(d, user));
            return o("more", from + PAGE < mine.size(), "instances", arr(out));
        }
        throw new Fail(404, null);
    }

    private JsonObject createDuel(Req r) {
        User u = s.users.headerAuth(r);
        JsonObject template = templates.get(r.need("template_id"));
        if (template == null) throw new Fail(404, null);
        if (s.now() >= template.getAsJsonObject("deadline").get("accept").getAsLong()) throw err(412);
        JsonObject cost = template.getAsJsonObject("cost");
        Duel d = new Duel();
        d.template = template;
        d.creator = u.username;
        d.creatorAnswer = r.need("creator_answer_id");
        d.creatorCost = toInt(r.p("creator_cost"), -1);
        d.competitorCost = toInt(r.p("competitor_cost"), -1);
        if (answer(d, true) == null || answer(d, false) == null) throw err(407);
        if (d.creatorCost < cost.get("creator_min_cost").getAsInt()
                || d.competitorCost < cost.get("competitor_min_cost").getAsInt()
                || d.competitorCost > cost.get("competitor_max_cost").getAsInt()) {
            throw err(407);
        }
        if (u.total < d.creatorCost) throw err(408);
        d.id = "d" + s.id();
        d.created = s.now();
        s.users.addPoints(u, -d.creatorCost, "duel_stake", "Stake on: " + str(template, "description"));
        duels.put(d.id, d);
        return duelJson(d, u.username);
    }

    private JsonObject changeDuel(Req r, String id) {
        User u = s.users.headerAuth(r);
        Duel d = duels.get(id);
        if (d == null) throw new Fail(404, null);
        String type = r.p("type");
        String what = str(d.template, "description");
        if ("accept".equals(type)) {
            if (u.username.equals(d.creator)) throw err(407);
            if (d.competitor != null) throw err(409);
            if (s.now() >= deadline(d)) throw err(410);
            if (u.total < d.competitorCost) throw err(408);
            d.competitor = u.username;
            d.accepted = s.now();
            s.users.addPoints(u, -d.competitorCost, "duel_stake", "Stake on: " + what);
        } else if ("check".equals(type)) {
            int status = status(d, u.username);
            if (status != 2 && status != 3) throw err(407);
            if (status == 2) {
                d.checked.add(u.username);
                if (won(d, u.username)) s.users.addPoints(u, d.creatorCost + d.competitorCost, "duel_win", "Won: " + what);
            }
        } else if ("refund".equals(type)) {
            if (!u.username.equals(d.creator) || status(d, u.username) != 4) throw err(407);
            d.refunded = true;
            s.users.addPoints(u, d.creatorCost, "duel_refund", "Refund: " + what);
        }
        return duelJson(d, u.username);
    }
}
