/*
 * The endpoints of the backend stand-in, each doing the work its name says on the store.
 */
package com.quavifen.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

class Endpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static long number(JsonObject o, String key, long otherwise) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : otherwise;
    }

    /** The login answer (CheckCodeResult) for a known user. */
    static JsonObject loginResult(JsonObject user, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("uid", user.get("id").getAsString());
        result.addProperty("token", text(user, "token"));
        result.addProperty("avatar", text(user, "avatar"));
        result.addProperty("imSign", imSign(user.get("id").getAsString()));
        result.addProperty("message", message);
        return result;
    }

    /** The IM signature of a user id: HMAC-SHA256 of the id under the stand-in's key, as an IM backend signs a user id. */
    static String imSign(String userId) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec("talent-im-stand-in".getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
            return java.util.Base64.getEncoder().encodeToString(mac.doFinal(userId.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page (1-based pageNum) of the items, with hasMore and totalCount. */
    static BackendServer.Page page(List<JsonObject> items, long pageNum, long pageSize) {
        int from = (int) Math.max(0, (pageNum - 1) * pageSize);
        int to = (int) Math.min(items.size(), from + pageSize);
        List<JsonObject> slice = from >= items.size() ? List.of() : items.subList(from, to);
        return new BackendServer.Page(Store.array(slice), to < items.size(), items.size());
    }

    /** The user as the app's UserInfo, seen by the viewer. */
    static JsonObject userInfo(Store store, JsonObject user, JsonObject viewer) {
        long id = user.get("id").getAsLong();
        JsonObject info = new JsonObject();
        info.addProperty("id", id);
        info.addProperty("avatar", text(user, "avatar"));
        info.addProperty("nickname", text(user, "nickname"));
        info.addProperty("letter", text(user, "letter"));
        info.addProperty("phoneNumber", text(user, "phoneNumber"));
        info.addProperty("sign", text(user, "sign"));
        info.addProperty("gender", text(user, "gender"));
        info.addProperty("isCompany", number(user, "accountType", 0) == 1 ? 1 : 0);
        info.addProperty("fans", String.valueOf(store.where("follows", f -> f.get("authorId").getAsLong() == id).size()));
        info.addProperty("follows", String.valueOf(store.where("follows", f -> f.get("userId").getAsLong() == id).size()));
        info.addProperty("isFollowed", viewer != null && store.first("follows",
                f -> f.get("authorId").getAsLong() == id && f.get("userId").getAsLong() == viewer.get("id").getAsLong()) != null);
        return info;
    }

    static long uid(JsonObject user) {
        return user.get("id").getAsLong();
    }

    /** Whether the user has a mark (like, thumb, help) on the thing. */
    static boolean marked(Store store, String marks, JsonObject user, String key, long id) {
        return user != null && store.first(marks, m -> m.get("userId").getAsLong() == uid(user) && m.get(key).getAsLong() == id) != null;
    }

    /** Sets or clears the user's mark and moves the counter on the target by one. */
    static void mark(Store store, String marks, JsonObject user, String key, long id, boolean on, JsonObject target, String counter) {
        boolean had = marked(store, marks, user, key, id);
        if (on && !had) {
            JsonObject mark = new JsonObject();
            mark.addProperty("userId", uid(user));
            mark.addProperty(key, id);
            store.insert(marks, mark);
            target.addProperty(counter, number(target, counter, 0) + 1);
        } else if (!on && had) {
            store.all(marks).removeIf(m -> m.get("userId").getAsLong() == uid(user) && m.get(key).getAsLong() == id);
            target.addProperty(counter, Math.max(0, number(target, counter, 0) - 1));
        }
    }

    /** The user as the app's User (author rows). */
    static JsonObject author(Store store, long id) {
        JsonObject user = store.byId("users", id);
        JsonObject author = new JsonObject();
        author.addProperty("id", id);
        author.addProperty("avatar", user == null ? "" : String.valueOf(text(user, "avatar")));
        author.addProperty("letter", user == null ? "" : text(user, "letter"));
        author.addProperty("nickname", user == null ? "" : text(user, "nickname"));
        author.addProperty("fans", String.valueOf(store.where("follows", f -> f.get("authorId").getAsLong() == id).size()));
        author.addProperty("phoneNumber", user == null ? "" : text(user, "phoneNumber"));
        return author;
    }

    /** A comment as the app's BaseCommentData, with up to childMax replies, seen by the viewer. */
    static JsonObject comment(Store store, JsonObject c, JsonObject viewer, int childMax) {
        JsonObject out = c.deepCopy();
        long id = uid(c);
        JsonObject poster = store.byId("users", c.get("poster").getAsLong());
        out.addProperty("outPosterName", poster == null ? "" : text(poster, "nickname"));
        out.addProperty("outPosterThumb", poster == null ? null : text(poster, "avatar"));
        out.addProperty("myHasThumb", marked(store, "commentThumbs", viewer, "commentId", id));
        out.addProperty("myHasHelp", marked(store, "commentHelps", viewer, "commentId", id));
        List<JsonObject> replies = store.where("comments", r -> r.get("firstId").getAsLong() == id);
        out.addProperty("childCount", replies.size());
        JsonArray children = new JsonArray();
        replies.stream().limit(childMax).forEach(r -> children.add(comment(store, r, viewer, 0)));
        out.add("childList", children);
        return out;
    }

    /** The book as the app's MaterialBook. */
    static JsonObject book(JsonObject b) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "state", "isPrivate", "createTime", "updateTime"}) {
            out.add(key, b.get(key));
        }
        return out;
    }

    /** The book with its newest publishes (at most max) and their count. */
    static JsonObject bookWithPublishes(Store store, JsonObject b, int max) {
        JsonObject out = new JsonObject();
        out.add("book", book(b));
        JsonArray ids = b.getAsJsonArray("publishIds");
        JsonArray publishes = new JsonArray();
        for (int i = ids.size() - 1; i >= 0 && publishes.size() < max; i--) {
            JsonObject m = store.byId("materials", ids.get(i).getAsLong());
            if (m != null) {
                publishes.add(m);
            }
        }
        out.add("publishes", publishes);
        out.addProperty("count", ids.size());
        return out;
    }

    static List<JsonObject> booksOf(Store store, long userId) {
        List<JsonObject> books = store.where("books", b -> b.get("userId").getAsLong() == userId);
        books.sort(Comparator.comparingLong((JsonObject b) -> b.get("updateTime").getAsLong()).reversed());
        return books;
    }

    static String format(long millis, String pattern) {
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.CHINA).format(new java.util.Date(millis));
    }

    /** The order as the app's OrderDetail. */
    static JsonObject orderDetail(Store store, JsonObject order) {
        JsonObject detail = new JsonObject();
        JsonObject o = order.deepCopy();
        JsonObject route = store.byId("routes", number(order, "productId", 0));
        o.add("yachtRoute", route);
        o.add("yacht", store.byId("yachts", number(order, "yachtId", 0)));
        o.add("businessInfo", author(store, number(order, "businessId", 0)));
        o.addProperty("orderMaxPin", route == null ? 0 : number(route, "maxPinNum", 0));
        String tip = text(store.settings().getAsJsonObject("stateTips"), order.get("state").getAsString());
        o.addProperty("orderStateTip", tip);
        detail.add("order", o);
        JsonObject pay = store.first("payInfos", p -> p.get("orderId").getAsLong() == uid(order));
        if (pay != null && order.get("state").getAsInt() != 1) {
            // the pay remark only while the order waits for payment
            pay = pay.deepCopy();
            pay.addProperty("remark", tip);
        }
        detail.add("payInfo", pay);
        detail.add("safeOrg", order.get("safeOrg"));
        detail.add("safeUsers", order.get("safeUsers"));
        detail.add("sportList", order.get("sportList"));
        detail.add("mdUsers", order.get("mdUsers"));
        return detail;
    }

    static JsonObject ownOrder(Store store, JsonObject user, long orderId) {
        JsonObject order = store.byId("orders", orderId);
        if (order == null || (order.get("userId").getAsLong() != uid(user) && order.get("businessId").getAsLong() != uid(user))) {
            throw new BackendServer.Fail(1016, "订单不存在");
        }
        return order;
    }

    static JsonArray users(JsonArray from, long orderId, String nameKey, String codeKey) {
        JsonArray out = new JsonArray();
        if (from == null) {
            return out;
        }
        for (JsonElement e : from) {
            JsonObject u = new JsonObject();
            u.addProperty("id", out.size() + 1);
            u.addProperty("orderUserTbId", orderId);
            u.addProperty(nameKey, text(e.getAsJsonObject(), "userName"));
            u.addProperty(codeKey, text(e.getAsJsonObject(), "userCode"));
            out.add(u);
        }
        return out;
    }

    /** WeChat prepay parameters for the pay record (the app hands them to WeChat). */
    static JsonObject prePay(JsonObject pay) {
        JsonObject p = new JsonObject();
        p.addProperty("appid", "YOUR_WX_APP_ID");
        p.addProperty("partnerid", "1900000109");
        // In this stub, the prepay id is built from the pay id and the clock, while in WeChat Pay
        // it comes from WeChat's unified order call.
        p.addProperty("prepayid", "wx" + pay.get("id").getAsString() + Long.toHexString(System.nanoTime()));
        p.addProperty("package", "Sign=WXPay");
        p.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign here is the hex of the JSON text's Java hash, while WeChat Pay signs the sorted
        // fields together with the merchant key using MD5 or HMAC-SHA256.
        p.addProperty("sign", Integer.toHexString(p.toString().hashCode()));
        return p;
    }

    /** Checks and keeps the SMS code issued for the number. */
    static void checkSmsCode(Store store, String number, String code) {
        JsonObject issued = store.first("smsCodes", c -> c.get("number").getAsString().equals(number));
        if (issued == null || code == null || !issued.get("code").getAsString().equals(code)) {
            throw new BackendServer.Fail(1001, "验证码错误");
        }
    }

    static void register(BackendServer server) {
        Store store = server.store;

        // 小程序/渠道配置：按渠道返回，未知渠道用默认配置
        server.route("POST", "/api/common/applet/v1/detail", call -> {
            String channel = call.body.has("channel") ? call.body.get("channel").getAsString() : "";
            JsonObject applet = store.first("applets", a -> a.get("channel").getAsString().equals(channel));
            return applet != null ? applet : store.first("applets", a -> a.get("channel").getAsString().equals("default"));
        });

        // 发送短信验证码：每个号码一个，写入日志（没有短信网关）
        server.route("POST", "/api/common/user/v1/sendCode", call -> {
            String number = text(call.body, "number");
            if (number == null || !number.matches("1\\d{10}")) {
                throw new BackendServer.Fail(1000, "手机号格式错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.all("smsCodes").removeIf(c -> c.get("number").getAsString().equals(number));
            JsonObject issued = new JsonObject();
            issued.addProperty("number", number);
            issued.addProperty("type", text(call.body, "type"));
            issued.addProperty("code", code);
            store.all("smsCodes").add(issued);
            BackendServer.log("SMS code for " + number + ": " + code);
            return "验证码已发送";
        });

        // 校验验证码：老用户直接登录，新用户返回无uid的结果，继续注册
        server.route("POST", "/api/common/user/v1/checkCode", call -> {
            String number = text(call.body, "number");
            checkSmsCode(store, number, text(call.body, "code"));
            JsonObject user = store.first("users", u -> number.equals(text(u, "phoneNumber")));
            if (user != null) {
                return loginResult(user, "登录成功");
            }
            JsonObject result = new JsonObject();
            result.addProperty("message", "新用户，请完善资料");
            return result;
        });

        // 注册：手机号（校验验证码）或微信openId，创建用户并发放token
        server.route("POST", "/api/common/user/v1/generate", call -> {
            String phone = text(call.body, "phoneNumber"), openId = text(call.body, "openId");
            String nickName = text(call.body, "nickName");
            if (nickName == null || nickName.trim().isEmpty()) {
                throw new BackendServer.Fail(1002, "请输入名字");
            }
            if (phone != null) {
                checkSmsCode(store, phone, text(call.body, "phoneCode"));
                if (store.first("users", u -> phone.equals(text(u, "phoneNumber"))) != null) {
                    throw new BackendServer.Fail(1003, "该手机号已注册");
                }
            } else if (openId == null) {
                throw new BackendServer.Fail(1004, "缺少手机号或微信授权");
            }
            JsonObject user = new JsonObject();
            user.addProperty("nickname", nickName);
            user.addProperty("letter", nickName.substring(0, 1));
            user.add("avatar", null);
            user.addProperty("phoneNumber", phone == null ? "" : phone);
            user.addProperty("openId", openId);
            user.addProperty("accountType", number(call.body, "accountType", 0));
            user.addProperty("age", text(call.body, "age"));
            user.add("sign", null);
            user.add("themeIds", new JsonArray());
            store.insert("users", user);
            user.addProperty("token", UUID.randomUUID().toString());
            if (phone != null) {
                store.all("smsCodes").removeIf(c -> c.get("number").getAsString().equals(phone));
            }
            return loginResult(user, "注册成功");
        });

        // 微信登录：授权码换openId（openId 为 wx-open- 加授权码），已绑定的登录，未绑定的返回thirdId继续注册
        server.route("GET", "/api/common/user/v1/wxLogin", call -> {
            String code = call.query.get("code");
            if (code == null || code.isEmpty()) {
                throw new BackendServer.Fail(1005, "微信授权失败");
            }
            // The openId depends on the code here, so a fresh code from a later WeChat
            // authorization gives a new openId that matches no stored user. WeChat hands out a new
            // code each time but the same openid for the same user of an app.
            String openId = "wx-open-" + code;
            JsonObject user = store.first("users", u -> openId.equals(text(u, "openId")));
            if (user != null) {
                return loginResult(user, "登录成功");
            }
            JsonObject result = new JsonObject();
            result.addProperty("thirdId", openId);
            return result;
        });

        // 用户协议与隐私政策
        server.route("GET", "/api/common/user/v1/agree", call -> store.all("agreements").get(0));

        // 兴趣主题：按顺序，带当前用户是否已选
        server.route("GET", "/api/common/publish/theme/v1/getList", call -> {
            JsonArray chosen = call.user == null ? new JsonArray() : call.user.getAsJsonArray("themeIds");
            List<JsonObject> themes = store.all("themes").stream()
                    .sorted(Comparator.comparingInt(t -> t.get("orders").getAsInt()))
                    .map(t -> {
                        JsonObject theme = t.deepCopy();
                        theme.addProperty("selected", chosen.contains(t.get("id")));
                        return theme;
                    }).collect(Collectors.toList());
            return themes;
        });

        // 素材列表：按发布者过滤，否则为推荐流，新发布的在前，分页
        server.route("POST", "/api/common/material/v1/list", call -> {
            long userId = number(call.body, "userId", -1);
            List<JsonObject> materials = store.where("materials", m -> userId < 0 || m.get("userId").getAsLong() == userId);
            materials.sort(Comparator.comparingLong((JsonObject m) -> m.get("id").getAsLong()).reversed());
            return page(materials, number(call.body, "pageNum", 1), number(call.body, "pageSize", 20));
        });

        // 用户信息
        server.route("GET", "/api/common/user/v1/info", call -> {
            JsonObject user = store.byId("users", Long.parseLong(call.query.getOrDefault("userId", "0")));
            if (user == null) {
                throw new BackendServer.Fail(1007, "用户不存在");
            }
            return userInfo(store, user, call.user);
        });

        // 素材详情：图片、作者、游艇，以及当前用户是否已喜欢、已收藏、已关注
        server.route("GET", "/api/common/material/v1/detail", call -> {
            JsonObject material = store.byId("materials", Long.parseLong(call.query.getOrDefault("id", "0")));
            if (material == null) {
                throw new BackendServer.Fail(1008, "内容不存在");
            }
            long id = uid(material), authorId = material.get("userId").getAsLong();
            JsonObject detail = new JsonObject();
            detail.add("covers", material.get("covers"));
            detail.addProperty("hasLike", marked(store, "likes", call.user, "publishId", id));
            detail.addProperty("hasBook", call.user != null && store.first("books", b -> b.get("userId").getAsLong() == uid(call.user)
                    && b.getAsJsonArray("publishIds").contains(material.get("id"))) != null);
            detail.addProperty("hasFollow", marked(store, "follows", call.user, "authorId", authorId));
            detail.add("publish", material);
            detail.add("yacht", store.byId("yachts", number(material, "yachtId", 0)));
            detail.add("user", author(store, authorId));
            return detail;
        });

        // 喜欢/取消喜欢：type 为新状态，1 喜欢，0 取消
        server.route("POST", "/api/common/material/like/v1/doLike", call -> {
            JsonObject user = call.requireUser();
            JsonObject material = store.byId("materials", number(call.body, "publishId", 0));
            if (material == null) {
                throw new BackendServer.Fail(1008, "内容不存在");
            }
            mark(store, "likes", user, "publishId", uid(material), number(call.body, "type", 0) == 1, material, "likeCount");
            return 1;
        });

        // 关注与取消关注作者
        server.route("POST", "/api/common/user/fans/v1/createFans", call -> {
            JsonObject user = call.requireUser();
            long authorId = number(call.body, "authorId", 0);
            if (authorId == uid(user)) {
                throw new BackendServer.Fail(1009, "不能关注自己");
            }
            mark(store, "follows", user, "authorId", authorId, true, new JsonObject(), "count");
            return "关注成功";
        });
        server.route("POST", "/api/common/user/fans/v1/cancelFans", call -> {
            mark(store, "follows", call.requireUser(), "authorId", number(call.body, "authorId", 0), false, new JsonObject(), "count");
            return "已取消关注";
        });

        // 一级评论列表：新的在前，带前几条回复
        server.route("POST", "/api/common/publish/comment/v1/queryFirstList", call -> {
            long publishId = number(call.body, "publishId", 0);
            int childMax = (int) number(call.body, "childMaxCount", 0);
            List<JsonObject> firsts = store.where("comments", c -> c.get("publishId").getAsLong() == publishId && c.get("firstId").getAsLong() == 0);
            firsts.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
            List<JsonObject> shown = firsts.stream().map(c -> comment(store, c, call.user, childMax)).collect(Collectors.toList());
            return page(shown, number(call.body, "pageNum", 1), number(call.body, "pageSize", 15));
        });

        // 发表评论：firstId 为 0 或空时是一级评论，否则是回复
        server.route("POST", "/api/common/publish/comment/v1/post", call -> {
            JsonObject user = call.requireUser();
            String content = text(call.body, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new BackendServer.Fail(1010, "评论内容不能为空");
            }
            long now = System.currentTimeMillis();
            JsonObject c = new JsonObject();
            c.addProperty("poster", uid(user));
            c.addProperty("publishId", number(call.body, "publishId", 0));
            c.addProperty("firstId", number(call.body, "firstId", 0));
            c.addProperty("replayId", number(call.body, "replayId", 0));
            c.addProperty("content", content);
            c.addProperty("createTime", now);
            c.addProperty("updateTime", now);
            c.addProperty("likeCount", 0);
            c.addProperty("helpCount", 0);
            c.addProperty("state", 1);
            c.addProperty("read", 0);
            store.insert("comments", c);
            return "评论成功";
        });

        // 评论互动：1 点赞，2 有用，3 取消点赞，4 取消有用
        server.route("POST", "/api/common/publish/comment/v1/interactionComment", call -> {
            JsonObject user = call.requireUser();
            JsonObject c = store.byId("comments", number(call.body, "commentId", 0));
            if (c == null) {
                throw new BackendServer.Fail(1011, "评论不存在");
            }
            int type = (int) number(call.body, "type", 0);
            boolean thumb = type == 1 || type == 3;
            mark(store, thumb ? "commentThumbs" : "commentHelps", user, "commentId", uid(c), type <= 2, c, thumb ? "likeCount" : "helpCount");
            return "操作成功";
        });

        // 素材关联游艇的航线
        server.route("GET", "/api/common/yacht/product/v1/list", call -> {
            JsonObject material = store.byId("materials", Long.parseLong(call.query.getOrDefault("publishId", "0")));
            long yachtId = material == null ? -1 : number(material, "yachtId", -1);
            return store.where("routes", r -> r.get("entityId").getAsLong() == yachtId);
        });

        // 我的船板（收藏夹）列表：每个船板带最新的几条作品，isPrivate 为 0 时不过滤
        server.route("GET", "/api/common/material/book/v1/list", call -> {
            long isPrivate = Long.parseLong(call.query.getOrDefault("isPrivate", "0"));
            int publishCount = Integer.parseInt(call.query.getOrDefault("publishCount", "4"));
            List<JsonObject> books = booksOf(store, uid(call.requireUser())).stream()
                    .filter(b -> isPrivate == 0 || b.get("isPrivate").getAsLong() == isPrivate)
                    .map(b -> bookWithPublishes(store, b, publishCount)).collect(Collectors.toList());
            return page(books, Long.parseLong(call.query.getOrDefault("pageNum", "1")), Long.parseLong(call.query.getOrDefault("pageSize", "10")));
        });

        // 某用户的收藏：全部收藏的汇总与各船板
        server.route("GET", "/api/common/material/book/v1/userList", call -> {
            long userId = Long.parseLong(call.query.getOrDefault("userId", "0"));
            int publishCount = Integer.parseInt(call.query.getOrDefault("publishCount", "3"));
            List<JsonObject> books = booksOf(store, userId);
            if (call.user == null || uid(call.user) != userId) {
                books.removeIf(b -> b.get("isPrivate").getAsInt() == 1);
            }
            JsonArray newList = new JsonArray();
            long lastUpdate = 0;
            int sum = 0;
            for (JsonObject b : books) {
                sum += b.getAsJsonArray("publishIds").size();
                lastUpdate = Math.max(lastUpdate, b.get("updateTime").getAsLong());
                for (JsonElement p : bookWithPublishes(store, b, 5).getAsJsonArray("publishes")) {
                    if (newList.size() < 5) {
                        newList.add(p);
                    }
                }
            }
            BackendServer.Page paged = page(books.stream().map(b -> bookWithPublishes(store, b, publishCount)).collect(Collectors.toList()),
                    Long.parseLong(call.query.getOrDefault("pageNum", "1")), Long.parseLong(call.query.getOrDefault("pageSize", "10")));
            JsonObject all = new JsonObject();
            all.addProperty("lastUpdateTime", lastUpdate);
            all.add("newList", newList);
            all.addProperty("sumCount", sum);
            JsonObject data = new JsonObject();
            data.add("all", all);
            data.add("list", (JsonElement) paged.list);
            return new BackendServer.Page(data, paged.hasMore, paged.totalCount);
        });

        // 新建船板，可带上要收进去的作品
        server.route("POST", "/api/common/material/book/v1/createBook", call -> {
            JsonObject user = call.requireUser();
            String name = text(call.body, "bookName");
            if (name == null || name.trim().isEmpty()) {
                throw new BackendServer.Fail(1012, "请输入船板名称");
            }
            long now = System.currentTimeMillis();
            JsonObject b = new JsonObject();
            b.addProperty("userId", uid(user));
            b.addProperty("name", name);
            b.addProperty("state", 1);
            b.addProperty("isPrivate", number(call.body, "isPrivate", 0));
            b.addProperty("createTime", now);
            b.addProperty("updateTime", now);
            b.add("publishIds", call.body.has("publishIds") ? call.body.getAsJsonArray("publishIds") : new JsonArray());
            return book(store.insert("books", b));
        });

        // 收藏作品到船板
        server.route("POST", "/api/common/material/book/v1/addPublishToBook", call -> {
            JsonObject user = call.requireUser();
            JsonObject b = store.byId("books", number(call.body, "bookId", 0));
            JsonObject material = store.byId("materials", number(call.body, "publishId", 0));
            if (b == null || b.get("userId").getAsLong() != uid(user) || material == null) {
                throw new BackendServer.Fail(1013, "船板或作品不存在");
            }
            if (!b.getAsJsonArray("publishIds").contains(material.get("id"))) {
                b.getAsJsonArray("publishIds").add(material.get("id"));
                material.addProperty("favCount", number(material, "favCount", 0) + 1);
            }
            b.addProperty("updateTime", System.currentTimeMillis());
            return book(b);
        });

        // 修改昵称：2 到 10 个字
        server.route("POST", "/api/common/user/v1/updateName", call -> {
            JsonObject user = call.requireUser();
            String name = text(call.body, "nickName");
            if (name == null || name.trim().length() < 2 || name.trim().length() > 10) {
                throw new BackendServer.Fail(1014, "昵称为2到10个字");
            }
            user.addProperty("nickname", name.trim());
            user.addProperty("letter", name.trim().substring(0, 1));
            return "修改成功";
        });

        // 修改头像：已上传文件的地址
        server.route("POST", "/api/common/user/v1/updateAvatar", call -> {
            JsonObject user = call.requireUser();
            String url = text(call.body, "ossUrl");
            if (url == null || url.isEmpty()) {
                throw new BackendServer.Fail(1015, "头像地址为空");
            }
            user.addProperty("avatar", url);
            return "头像已更新";
        });

        // 登船人员（常用联系人）
        server.route("POST", "/api/common/user/safe/v1/queryList", call -> {
            long userId = uid(call.requireUser());
            return page(store.where("contacts", c -> c.get("userId").getAsLong() == userId),
                    number(call.body, "pageNum", 1), number(call.body, "pageSize", 20));
        });
        server.route("POST", "/api/common/user/safe/v1/create", call -> {
            JsonObject user = call.requireUser();
            String name = text(call.body, "name"), code = text(call.body, "code");
            if (name == null || name.trim().isEmpty() || code == null || !code.matches("\\d{17}[\\dXx]")) {
                throw new BackendServer.Fail(1017, "请填写姓名和正确的身份证号");
            }
            JsonObject contact = new JsonObject();
            contact.addProperty("userId", uid(user));
            contact.addProperty("name", name.trim());
            contact.addProperty("code", code);
            contact.addProperty("phone", text(call.body, "phone"));
            store.insert("contacts", contact);
            return "添加成功";
        });
        server.route("GET", "/api/common/user/safe/v1/delete", call -> {
            long userId = uid(call.requireUser()), id = Long.parseLong(call.query.getOrDefault("id", "0"));
            if (!store.all("contacts").removeIf(c -> c.get("id").getAsLong() == id && c.get("userId").getAsLong() == userId)) {
                throw new BackendServer.Fail(1018, "联系人不存在");
            }
            return "删除成功";
        });

        // 预下单：航线、可选日期（从给定日期起，按预售天数）、活动项目与保险
        server.route("GET", "/api/common/yacht/product/createPreOrder", call -> {
            JsonObject route = store.byId("routes", Long.parseLong(call.query.getOrDefault("product_id", "0")));
            if (route == null) {
                throw new BackendServer.Fail(1019, "航线不存在");
            }
            long start;
            try {
                start = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(call.query.get("date_str")).getTime();
            } catch (Exception e) {
                throw new BackendServer.Fail(1020, "日期格式错误");
            }
            JsonArray dates = new JsonArray();
            long day = 24L * 3600 * 1000;
            for (long i = number(route, "presaleMinDate", 0); i < number(route, "presaleDate", 7); i++) {
                JsonObject d = new JsonObject();
                d.addProperty("date", format(start + i * day, "yyyy-MM-dd"));
                d.addProperty("isCurrent", dates.size() == 0);
                d.addProperty("dateStr", format(start + i * day, "M月d日"));
                d.addProperty("dateTip", "¥" + (number(route, "isPin", 0) == 1 ? route.get("pinPrice").getAsDouble() : route.get("packPrice").getAsDouble()));
                d.addProperty("isEnable", true);
                dates.add(d);
            }
            long yachtId = number(route, "entityId", 0);
            JsonObject pre = new JsonObject();
            pre.add("product", route);
            pre.add("chooseDateList", dates);
            pre.add("sportList", Store.array(store.where("sports", sp -> sp.get("yachtId").getAsLong() == yachtId)));
            pre.add("safeOrgList", Store.array(store.all("insurances")));
            return pre;
        });

        // 下单：待付款订单、支付单（30分钟内支付）与微信预支付参数
        server.route("POST", "/api/common/order/v1/createYachtOrder", call -> {
            JsonObject user = call.requireUser();
            JsonArray md = call.body.has("mdUsers") ? call.body.getAsJsonArray("mdUsers") : new JsonArray();
            if (md.size() == 0) {
                throw new BackendServer.Fail(1021, "请添加登船人员");
            }
            if (text(call.body, "contactName") == null || text(call.body, "contactName").trim().isEmpty()) {
                throw new BackendServer.Fail(1022, "请填写联系人");
            }
            long now = System.currentTimeMillis();
            JsonObject order = new JsonObject();
            order.addProperty("userId", uid(user));
            order.addProperty("businessId", number(call.body, "businessId", 0));
            order.addProperty("productId", number(call.body, "productId", 0));
            order.addProperty("yachtId", number(call.body, "yachtId", 0));
            order.addProperty("mode", number(call.body, "mode", 1));
            order.addProperty("count", number(call.body, "count", 1));
            order.addProperty("state", 1);
            order.addProperty("stateRemark", "待付款");
            order.addProperty("preDate", text(call.body, "preDate"));
            for (String key : new String[]{"contactName", "contactPhone", "contactRemark"}) {
                order.addProperty(key, text(call.body, key));
            }
            store.insert("orders", order);
            long orderId = uid(order);
            order.add("mdUsers", users(md, orderId, "userName", "userCode"));
            order.add("safeUsers", users(call.body.has("safeUsers") ? call.body.getAsJsonArray("safeUsers") : null, orderId, "safeUserName", "safeUserCode"));
            JsonObject insurance = store.byId("insurances", number(call.body, "safeId", 0));
            if (insurance != null) {
                JsonObject safeOrg = new JsonObject();
                safeOrg.addProperty("id", 1);
                safeOrg.addProperty("orgId", uid(insurance));
                safeOrg.addProperty("orderUserTbId", orderId);
                safeOrg.addProperty("safeName", text(insurance, "title"));
                safeOrg.addProperty("safePrice", Double.parseDouble(text(insurance, "sellPrice")));
                safeOrg.addProperty("safePriceUnit", text(insurance, "sellUnit"));
                safeOrg.addProperty("safeTips", text(insurance, "tipTxt"));
                safeOrg.addProperty("createDate", format(now, "yyyy-MM-dd HH:mm"));
                order.add("safeOrg", safeOrg);
            }
            JsonArray sports = new JsonArray();
            if (call.body.has("yachtSport")) {
                for (JsonElement e : call.body.getAsJsonArray("yachtSport")) {
                    JsonObject sport = store.byId("sports", number(e.getAsJsonObject(), "sportId", 0));
                    JsonObject made = new JsonObject();
                    made.addProperty("id", sports.size() + 1);
                    made.addProperty("orderUserTbId", orderId);
                    made.addProperty("madeId", number(e.getAsJsonObject(), "sportId", 0));
                    made.addProperty("madeNum", number(e.getAsJsonObject(), "count", 0));
                    made.addProperty("madeFee", e.getAsJsonObject().get("price").getAsDouble());
                    made.addProperty("sportTitle", sport == null ? "" : text(sport, "title"));
                    made.addProperty("sportPic", sport == null ? "" : text(sport, "picUrl"));
                    made.addProperty("sportSellUnit", sport == null ? "" : text(sport, "sellUnit"));
                    made.addProperty("createDate", format(now, "yyyy-MM-dd HH:mm"));
                    sports.add(made);
                }
            }
            order.add("sportList", sports);
            JsonObject pay = new JsonObject();
            pay.addProperty("orderId", orderId);
            pay.addProperty("userId", uid(user));
            pay.addProperty("payable", call.body.get("payable").getAsDouble());
            pay.addProperty("realPay", call.body.get("realPay").getAsDouble());
            pay.addProperty("state", 0);
            pay.addProperty("remark", store.settings().get("payRemark").getAsString());
            pay.addProperty("createDate", format(now, "yyyy-MM-dd HH:mm"));
            pay.addProperty("endDate", format(now + 30 * 60 * 1000, "yyyy-MM-dd HH:mm"));
            pay.add("finishDate", null);
            store.insert("payInfos", pay);
            JsonObject result = new JsonObject();
            result.addProperty("orderId", orderId);
            result.add("wxPrePay", prePay(pay));
            return result;
        });

        // 微信预支付参数：只发放，不会变成已支付（计费为外部服务）
        server.route("GET", "/api/common/order/pay/v1/wxPrePay", call -> {
            JsonObject pay = store.byId("payInfos", Long.parseLong(call.query.getOrDefault("payId", "0")));
            if (pay == null || pay.get("userId").getAsLong() != uid(call.requireUser())) {
                throw new BackendServer.Fail(1023, "支付单不存在");
            }
            return prePay(pay);
        });

        // 支付结果
        server.route("GET", "/api/common/order/pay/v1/detail", call -> {
            long orderId = Long.parseLong(call.query.getOrDefault("orderId", "0"));
            JsonObject pay = store.first("payInfos", p -> p.get("orderId").getAsLong() == orderId);
            if (pay == null) {
                throw new BackendServer.Fail(1023, "支付单不存在");
            }
            return pay;
        });

        // 订单列表：买家（toB=false）或商家（toB=true），按状态、订单号过滤
        server.route("POST", "/api/common/order/v1/queryList", call -> {
            long userId = uid(call.requireUser());
            boolean toB = call.body.has("toB") && call.body.get("toB").getAsBoolean();
            long state = number(call.body, "state", Long.MIN_VALUE);
            String id = text(call.body, "id");
            List<JsonObject> orders = store.where("orders", o -> (toB ? o.get("businessId") : o.get("userId")).getAsLong() == userId
                    && (state == Long.MIN_VALUE || o.get("state").getAsLong() == state)
                    && (id == null || id.isEmpty() || o.get("id").getAsString().equals(id)));
            orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("id").getAsLong()).reversed());
            List<JsonObject> shown = orders.stream().map(o -> orderDetail(store, o).getAsJsonObject("order")).collect(Collectors.toList());
            return page(shown, number(call.body, "pageNum", 1), number(call.body, "pageSize", 10));
        });

        // 订单详情
        server.route("GET", "/api/common/order/v1/getYachtOrderDetail", call ->
                orderDetail(store, ownOrder(store, call.requireUser(), Long.parseLong(call.query.getOrDefault("id", "0")))));

        // 买家确认完成：已完成(4) → 已确认(5)
        server.route("GET", "/api/common/order/userConfirm", call -> {
            long orderId = Long.parseLong(call.query.getOrDefault("orderId", "0"));
            JsonObject order = call.user == null ? store.byId("orders", orderId) : ownOrder(store, call.user, orderId);
            if (order == null || order.get("state").getAsInt() != 4) {
                throw new BackendServer.Fail(1024, "订单当前不能确认");
            }
            order.addProperty("state", 5);
            order.addProperty("stateRemark", "已确认");
            return "已确认订单";
        });

        // 评价：已确认(5) → 已评价(6)
        server.route("POST", "/api/common/order/feedback", call -> {
            JsonObject order = ownOrder(store, call.requireUser(), number(call.body, "orderId", 0));
            if (order.get("state").getAsInt() != 5) {
                throw new BackendServer.Fail(1025, "订单当前不能评价");
            }
            order.addProperty("state", 6);
            order.addProperty("stateRemark", "已评价");
            order.addProperty("score", number(call.body, "score", 0));
            order.addProperty("feedback", text(call.body, "remark"));
            return "评价成功";
        });

        // 技能分类、标签（字典）
        server.route("POST", "/api/common/skill/dictionary/v1/categories", call -> store.all("skillCategories"));
        server.route("POST", "/api/common/skill/dictionary/v1/tags", call -> {
            long categoryId = number(call.body, "categoryId", 0);
            return store.where("skillTags", t -> t.get("categoryId").getAsLong() == categoryId);
        });
        server.route("GET", "/api/common/skill/publish/v1/getDurations", call -> {
            JsonArray times = new JsonArray();
            String[] names = {"上午", "下午", "晚上"};
            for (int i = 0; i < names.length; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("id", i + 1);
                t.addProperty("name", names[i]);
                times.add(t);
            }
            return times;
        });

        // 发布技能：价格（元，最多2000）按分存
        server.route("POST", "/api/common/skill/publish/v1/save", call -> {
            JsonObject user = call.requireUser();
            JsonObject category = store.byId("skillCategories", number(call.body, "categoryId", 0));
            double price;
            try {
                price = Double.parseDouble(text(call.body, "price"));
            } catch (RuntimeException e) {
                throw new BackendServer.Fail(1026, "请输入价格");
            }
            if (category == null || price <= 0 || price > 2000) {
                throw new BackendServer.Fail(1027, "分类或价格不正确");
            }
            JsonObject skill = new JsonObject();
            skill.addProperty("userId", uid(user));
            skill.addProperty("categoryId", uid(category));
            skill.addProperty("outCategoryName", text(category, "name"));
            skill.addProperty("price", Math.round(price * 100));
            skill.addProperty("unit", text(call.body, "unit"));
            skill.addProperty("remark", text(call.body, "remark"));
            JsonArray tags = new JsonArray(), times = new JsonArray();
            if (call.body.has("tagIds")) {
                for (JsonElement id : call.body.getAsJsonArray("tagIds")) {
                    JsonObject tag = store.byId("skillTags", id.getAsLong());
                    if (tag != null) {
                        tags.add(tag);
                    }
                }
            }
            String[] names = {"上午", "下午", "晚上"};
            if (call.body.has("timeIds")) {
                for (JsonElement id : call.body.getAsJsonArray("timeIds")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("id", id.getAsInt());
                    t.addProperty("name", names[Math.max(0, Math.min(2, id.getAsInt() - 1))]);
                    times.add(t);
                }
            }
            skill.add("tags", tags);
            skill.add("times", times);
            skill.add("medias", call.body.has("media") ? call.body.getAsJsonArray("media") : new JsonArray());
            store.insert("skills", skill);
            return "发布成功，等待审核";
        });

        // 我的技能列表
        server.route("POST", "/api/common/skill/publish/v1/getPageList", call -> {
            long userId = uid(call.requireUser());
            List<JsonObject> skills = store.where("skills", k -> k.get("userId").getAsLong() == userId);
            skills.sort(Comparator.comparingLong((JsonObject k) -> k.get("id").getAsLong()).reversed());
            BackendServer.Page page = page(skills, number(call.body, "pageNum", 1), number(call.body, "pageSize", 10));
            return page.list;
        });

        // 技能详情与删除
        server.route("POST", "/api/common/skill/publish/v1/get", call -> {
            JsonObject skill = store.byId("skills", number(call.body, "publishId", 0));
            if (skill == null) {
                throw new BackendServer.Fail(1028, "技能不存在");
            }
            return skill;
        });
        server.route("POST", "/api/common/skill/publish/v1/delete", call -> {
            long userId = uid(call.requireUser()), id = number(call.body, "publishId", 0);
            if (!store.all("skills").removeIf(k -> k.get("id").getAsLong() == id && k.get("userId").getAsLong() == userId)) {
                throw new BackendServer.Fail(1028, "技能不存在");
            }
            return "删除成功";
        });

        // 保存兴趣主题：替换当前用户的选择
        server.route("POST", "/api/common/user/theme/v1/save", call -> {
            JsonObject user = call.requireUser();
            JsonArray ids = call.body.has("ids") ? call.body.getAsJsonArray("ids") : new JsonArray();
            for (JsonElement id : ids) {
                if (store.byId("themes", id.getAsLong()) == null) {
                    throw new BackendServer.Fail(1006, "主题不存在");
                }
            }
            user.add("themeIds", ids);
            return "保存成功";
        });
    }
}
