// Stand-in for the app's backend server: routes of the friends circle.
package standin.server;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the friends circle from the posts, post_likes and post_comments tables. foneinfo lists
 * posts and builds each row through post, which counts likes, marks whether the caller liked it
 * and nests its comments. addfinfo stores posts and comments, likefinfo adds at most one like per
 * user and post, and upload_shop answers with an upload path. One Gson both parses posted image
 * lists and writes imgs and child back as JSON text.
 */
final class FriendsRoutes {

    private static final Gson GSON = new Gson();

    private FriendsRoutes() {
    }

    static void register(StandInServer s) {
        s.seed("/friends.json");
        // type 1: all posts, 2: my posts; an id asks for that one post. Newest first.
        s.on("Zht/foneinfo", s.withUser((u, p) -> {
            String id = StandInServer.str(p.get("id"));
            // The table is copied so the reverse below reorders only this list; with an id the
            // list is the matching post alone.
            List<Map<String, Object>> posts = id.isEmpty() ? new ArrayList<>(s.table("posts")) : s.where("posts", "id", id);
            // Type 2 replaces the list with the caller's posts, even when an id was also sent.
            if ("2".equals(p.get("type"))) posts = s.where("posts", "user_id", u.get("id"));
            Collections.reverse(posts);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> post : posts) l.add(post(s, u, post));
            return StandInServer.ok("", l);
        }));
        s.on("Zht/likefinfo", p -> {
            // No withUser here: the liker is the user named by the likeuid parameter.
            Map<String, Object> u = s.find("users", p.get("likeuid"));
            if (u == null) return StandInServer.fail("用户不存在");
            if (s.find("posts", p.get("rid")) == null) return StandInServer.fail("动态不存在");
            // A second like by the same user on the same post adds no row, so likecount counts
            // each liker once.
            if (liked(s, u, p.get("rid"))) return StandInServer.ok("已赞过", null);
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("rid", p.get("rid"));
            like.put("user_id", u.get("id"));
            s.add("post_likes", like);
            return StandInServer.ok("点赞成功", null);
        });
        // level 0: a new post; 1: a comment on post rid; 2: a reply to the comment's author puid.
        s.on("Zht/addfinfo", s.withUser((u, p) -> {
            String content = StandInServer.str(p.get("content"));
            String level = StandInServer.str(p.get("level"));
            if ("0".equals(level)) {
                List<?> imgs;
                try {
                    // A blank imgs gives an empty list; otherwise it must parse as a JSON array,
                    // and a parse error gives the image-format message instead of an exception.
                    imgs = StandInServer.str(p.get("imgs")).isEmpty() ? new ArrayList<>() : GSON.fromJson(p.get("imgs"), List.class);
                } catch (RuntimeException e) {
                    return StandInServer.fail("图片格式错误");
                }
                // A post needs text or at least one image.
                if (content.isEmpty() && imgs.isEmpty()) return StandInServer.fail("请编辑发布内容");
                Map<String, Object> post = new LinkedHashMap<>();
                post.put("user_id", u.get("id"));
                post.put("content", content);
                post.put("imgs", GSON.toJson(imgs));
                // Time to the minute, in the server's default time zone.
                post.put("cre_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                s.add("posts", post);
                return StandInServer.ok("发布成功", null);
            }
            if (content.isEmpty()) return StandInServer.fail("请输入评论内容");
            if (s.find("posts", p.get("rid")) == null) return StandInServer.fail("动态不存在");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("rid", p.get("rid"));
            c.put("user_id", u.get("id"));
            c.put("to_uid", p.get("puid"));
            c.put("content", content);
            // Any level but "2", including a blank one, is stored as a level-1 comment.
            c.put("level", "2".equals(level) ? "2" : "1");
            s.add("post_comments", c);
            return StandInServer.ok("评论成功", null);
        }));
        s.on("User1/upload_shop", p -> {
            String kind = StandInServer.str(p.get("case"));
            // case names the parameter that holds the file name: case=head with head=a.png answers
            // Public/upload/head/<nanoTime>_a.png; a missing case or empty file name fails.
            if (kind.isEmpty() || StandInServer.str(p.get(kind)).isEmpty()) return StandInServer.fail("上传失败");
            return StandInServer.ok("上传成功", "Public/upload/" + kind + "/" + System.nanoTime() + "_" + p.get(kind));
        });
    }

    private static boolean liked(StandInServer s, Map<String, Object> u, Object rid) {
        for (Map<String, Object> l : s.where("post_likes", "rid", rid)) {
            // Both ids go through str, so the comparison is on their text.
            if (StandInServer.str(l.get("user_id")).equals(StandInServer.str(u.get("id")))) return true;
        }
        return false;
    }

    private static String name(StandInServer s, Object userId) {
        Map<String, Object> u = s.find("users", userId);
        // An unknown user gives an empty name.
        return u == null ? "" : StandInServer.str(u.get("nickname"));
    }

    // imgs and child go out as JSON text, the form the app's list parses.
    private static Map<String, Object> post(StandInServer s, Map<String, Object> u, Map<String, Object> post) {
        Map<String, Object> m = StandInServer.pick(post, "id", "user_id", "content", "imgs", "cre_time");
        Map<String, Object> author = s.find("users", post.get("user_id"));
        m.put("user_name", author == null ? "" : StandInServer.str(author.get("nickname")));
        m.put("head_pic", author == null ? "" : StandInServer.str(author.get("head_pic")));
        // likecount goes out as text, islike as the number 1 or 0.
        m.put("likecount", String.valueOf(s.where("post_likes", "rid", post.get("id")).size()));
        m.put("islike", liked(s, u, post.get("id")) ? 1 : 0);
        List<Object> child = new ArrayList<>();
        // Comments come in table order, each with the names of its author and of to_uid.
        for (Map<String, Object> c : s.where("post_comments", "rid", post.get("id"))) {
            Map<String, Object> cm = StandInServer.pick(c, "id", "rid", "user_id", "content", "level");
            cm.put("user_name", name(s, c.get("user_id")));
            cm.put("to_name", name(s, c.get("to_uid")));
            child.add(cm);
        }
        m.put("child", GSON.toJson(child));
        return m;
    }
}
