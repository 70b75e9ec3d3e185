/*
 * State and actions of the stand-in backend (see BackendServer). Everything lives in memory,
 * seeded from backend-seed.json; accounts, tokens, SMS codes, likes, favourites, follows,
 * comments, play counts, notification switches, upload signatures and created videos change it,
 * and later lists read it back. SMS codes are random and written to stdout in place of an SMS
 * gateway. Passwords arrive under the parameter key "" already encrypted by the app, and are
 * stored and compared as they come.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** data.code for a missing or unknown token; the app then signs the user out. */
    public static final int CODE_TOKEN_INVALID = 1001;
    /** data.code for every other business error. */
    public static final int CODE_FAIL = 1;

    private static final long CODE_TTL_MS = 10 * 60 * 1000L;
    private static final int MAX_PAGE_SIZE = 100;
    private static final String PASSWORD = "";

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, String> lastSmsCode = new HashMap<>();
    private final List<JsonObject> videos = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> courseComments = new ArrayList<>();
    private final Map<String, JsonObject> music = new LinkedHashMap<>();
    private final Map<String, JsonObject> wxTokens = new HashMap<>();
    private final Map<String, String> scans = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private int nextUserId = 1000;
    private int nextVideoId = 5000;
    private long nextCommentId = 9000;

    public Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(str(u, "id"), u);
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            videos.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject().deepCopy());
            nextCommentId = Math.max(nextCommentId, e.getAsJsonObject().get("id").getAsLong() + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("music")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            music.put(str(m, "id"), m);
        }
    }

    /** The LRC text of the seed song whose lrcUrl ends with path (its timed lines), or null. */
    public synchronized String lyric(String path) {
        for (JsonObject m : music.values()) {
            if (str(m, "lrcUrl").endsWith(path)) {
                StringBuilder lrc = new StringBuilder();
                for (JsonElement line : array(m, "lyrics")) {
                    lrc.append(line.getAsString()).append('\n');
                }
                return lrc.toString();
            }
        }
        return null;
    }

    /**
     * The length (ms) of the seed MP4 at path: a section's files last the duration ("mm:ss") its
     * row in the course shows, a video its "seconds"; -1 for no seed MP4.
     */
    public synchronized long mediaDurationMs(String path) {
        for (JsonElement c : seed.getAsJsonArray("courses")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("sectionList")) {
                JsonObject row = e.getAsJsonObject();
                JsonElement section = seed.getAsJsonObject("sections").get(str(row, "sectionId"));
                if (section != null && section.toString().contains(path + "\"")) {
                    String[] mmss = str(row, "duration").split(":");
                    return (parseInt(mmss[0], 0) * 60L + parseInt(mmss[1], 0)) * 1000;
                }
            }
        }
        for (JsonObject v : videos) {
            if (str(v, "videourl").endsWith(path)) {
                return parseInt(str(v, "seconds"), 0) * 1000L;
            }
        }
        return -1;
    }

    /** The last SMS code sent to this mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSmsCode.get(mobile);
    }

    // ---------------------------------------------------------------- dispatch

    public synchronized JsonObject call(String service, Map<String, String> p) {
        if (service == null || service.isEmpty()) {
            return outer(400, "service is missing");
        }
        try {
            return ok(dispatch(service, p), "ok");
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        } catch (Done d) {
            return ok(d.info, d.msg);
        } catch (Unknown u) {
            return outer(400, u.getMessage());
        }
    }

    private JsonElement dispatch(String s, Map<String, String> p) {
        switch (s) {
            // system and home
            case "System.GetSet": return seed.get("systemConfig");
            case "System.GetTabList": return tabList(p);
            case "System.GetVersion": return version(p);
            case "Home.GetBannerList": return list(copyList(byKey("banners", opt(p, "showtype"))));
            case "Home.GetNaviconList": return list(copyList(byKey("navicons", opt(p, "showtype"))));
            case "Home.SetRegistrationid": return setRegistrationId(p);
            case "Msg.UpdateSet": return updateMessageSetting(p);
            case "Topic.GetShareInfo": return shareInfo(p);
            // courses
            case "Course.GetCourseList": return courseList(p);
            case "Lector.GetLectorList": return lectorList(p);
            case "Course.GetSectionDetail": return sectionDetail(p);
            case "Course.CreateComment": return createCourseComment(p);
            case "Course.CreateCoupon": return createCoupon(p);
            case "Course.GetHasCoupon": return hasCoupon(p);
            // activities
            case "Activity.GetActivityList": return activityList(p);
            case "Activity.GetCateList": return list(copyList(byKey("activityCates", opt(p, "type"))));
            // music
            case "Signer.GetSignerList": return signerList(p);
            case "Music.GetAlbumList": return albumList(p);
            case "Music.GetMusicList": return musicList(p);
            case "Music.GetMusicDetail": return musicDetail(p);
            case "Music.CreateFavorite": return musicFavorite(p);
            case "Music.PlayMusic": return playMusic(p);
            case "Music.PostPlay": return postPlay(p);
            // small videos
            case "Home.GetSmallVideoList": return smallVideoList(p);
            case "SmallVideo.GetSmallVideoInfo": return videoOut(video(req(p, "id")), viewer(p));
            case "User.ToggleFavoriteSmallVideo": return toggleFavoriteVideo(p);
            case "SmallVideo.CreateLike": return likeVideo(p);
            case "Merch.Togglemerch": return follow(p);
            case "SmallVideo.Sharecallback": return shareVideo(p);
            case "SmallVideo.CheckMerch": return checkMerch(p);
            case "SmallVideo.GetCateList": return list(copyList(byKey("thumbCates", opt(p, "type"))));
            case "SmallVideo.GetThumbList": return thumbList(p);
            case "SmallVideo.GetMusicList": return bgmList(p);
            case "SmallVideo.UpSignature": return upSignature(p);
            case "SmallVideo.CreateSmallVideo": return createVideo(p);
            case "Merch.DeleteSmallVideo": return deleteVideo(p);
            case "Member.MemberSmallVideoList": return memberVideos(p);
            case "Member.MemberFavoriteSmallVideoList": return memberLikedVideos(p);
            case "SmallVideo.GetCommentList": return commentList(p);
            case "SmallVideo.SendComment": return sendComment(p);
            case "SmallVideo.CreateCommentPraise": return praiseComment(p);
            case "SmallVideo.PostReport": return report(p);
            // accounts
            case "User.Verifycode": return sendCode(p);
            case "User.Register": return register(p);
            case "User.Loginphone": return loginPhone(p);
            case "User.Getuserinfo": return userOut(login(p), p.get("token"));
            case "User.Forget": return forget(p);
            case "User.Loginout": return logout(p);
            case "Member.GetMobileStatus": return mobileStatus(p);
            case "Member.ChangeMobile": return changeMobile(p);
            case "Member.ChangePwd": return changePassword(p);
            case "Merch.GetMerchinfoUser": return merchInfo(p);
            case "Third.GetBindList": return bindList(p);
            case "Third.UpdateBind": return unbind(p);
            case "Third.CreateBind": return createBind(p);
            case "Third.LoginBind": return wechatLogin(p);
            case "Third.BindMobile": return bindMobile(p);
            case "Scan.UpdateScan": return updateScan(p);
            case "Scan.LoginScan": return loginScan(p);
            case "Logout.GetLogoutList": return seed.get("logoutInfo");
            case "Logout.CreateLogoutMember": return removeAccount(p);
            default:
                throw new Unknown("非法请求：服务" + s + "不存在");
        }
    }

    // ---------------------------------------------------------------- system

    private JsonElement tabList(Map<String, String> p) {
        String type = opt(p, "type");
        JsonArray tabs = copyList(byKey("tabs", type));
        JsonObject user = viewer(p);
        if (user != null && user.has("settings")) {
            JsonObject settings = user.getAsJsonObject("settings");
            for (JsonElement e : tabs) {
                JsonObject tab = e.getAsJsonObject();
                String key = type + ":" + str(tab, "type");
                if (settings.has(key)) {
                    tab.addProperty("status", settings.get(key).getAsInt());
                }
            }
        }
        return list(tabs);
    }

    private JsonElement version(Map<String, String> p) {
        JsonObject v = seed.getAsJsonObject("version").deepCopy();
        String current = opt(p, "ver");
        boolean newer = current != null && compareVersions(str(v, "version"), current) > 0;
        v.addProperty("update", newer ? "1" : "0");
        if (!newer) {
            v.addProperty("need", "0");
        }
        return v;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? parseInt(x[i], 0) : 0;
            int n = i < y.length ? parseInt(y[i], 0) : 0;
            if (m != n) {
                return Integer.compare(m, n);
            }
        }
        return 0;
    }

    private JsonElement setRegistrationId(Map<String, String> p) {
        String id = req(p, "registrationid");
        JsonObject user = login(p);
        user.addProperty("registrationid", id);
        return JsonNull.INSTANCE;
    }

    private JsonElement updateMessageSetting(Map<String, String> p) {
        JsonObject user = login(p);
        String type = req(p, "type");
        String status = req(p, "status");
        if (!user.has("settings")) {
            user.add("settings", new JsonObject());
        }
        user.getAsJsonObject("settings").addProperty("12:" + type, parseInt(status, 0));
        throw new Done(JsonNull.INSTANCE, "设置成功");
    }

    private JsonElement shareInfo(Map<String, String> p) {
        String shareId = opt(p, "shareid");
        JsonObject templates = seed.getAsJsonObject("share");
        JsonObject share = (templates.has(shareId == null ? "" : shareId) ? templates.getAsJsonObject(shareId)
                : templates.getAsJsonObject("default")).deepCopy();
        String data = opt(p, "data");
        if (data != null) {
            share.addProperty("share_url", str(share, "share_url") + "?data=" + java.net.URLEncoder.encode(data, java.nio.charset.StandardCharsets.UTF_8));
        }
        return share;
    }

    // ---------------------------------------------------------------- courses

    private JsonElement courseList(Map<String, String> p) {
        String type = opt(p, "type");
        String cateId = opt(p, "cateId");
        String userid = opt(p, "userid");
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if ((type == null || type.equals(str(c, "type"))) && (cateId == null || cateId.equals(str(c, "cateId")))
                    && (userid == null || userid.equals(str(c, "userid")))) {
                all.add(c.deepCopy());
            }
        }
        JsonObject out = page(all, p, "pagesize");
        JsonObject group = byKeyObject("courseGroups", type);
        if (group != null) {
            copyInto(group, out);
        }
        return out;
    }

    private JsonElement lectorList(Map<String, String> p) {
        JsonArray all = new JsonArray();
        String type = opt(p, "type");
        for (JsonElement e : seed.getAsJsonArray("lectors")) {
            if (type == null || type.equals(str(e.getAsJsonObject(), "type"))) {
                all.add(e.deepCopy());
            }
        }
        JsonObject out = page(all, p, "pagesize");
        copyInto(seed.getAsJsonObject("lectorGroup"), out);
        return out;
    }

    private JsonElement sectionDetail(Map<String, String> p) {
        String sectionId = req(p, "sectionId");
        JsonObject sections = seed.getAsJsonObject("sections");
        if (!sections.has(sectionId)) {
            throw new Fail(CODE_FAIL, "课程不存在");
        }
        JsonObject detail = sections.getAsJsonObject(sectionId).deepCopy();
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonArray list = e.getAsJsonObject().getAsJsonArray("sectionList");
            if (list == null) {
                continue;
            }
            boolean contains = false;
            for (JsonElement s : list) {
                contains |= sectionId.equals(str(s.getAsJsonObject(), "sectionId"));
            }
            if (contains) {
                JsonArray sectionList = new JsonArray();
                for (JsonElement s : list) {
                    JsonObject section = s.getAsJsonObject().deepCopy();
                    section.addProperty("isSelected", sectionId.equals(str(section, "sectionId")) ? "1" : "0");
                    sectionList.add(section);
                }
                detail.add("sectionList", sectionList);
                break;
            }
        }
        return detail;
    }

    private JsonElement createCourseComment(Map<String, String> p) {
        JsonObject user = login(p);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(nextCommentId++));
        comment.addProperty("sectionId", req(p, "sectionId"));
        comment.addProperty("content", req(p, "content"));
        comment.addProperty("commentId", opt(p, "commentId"));
        comment.addProperty("replyId", opt(p, "replyId"));
        comment.addProperty("uid", str(user, "id"));
        comment.addProperty("createtime", now());
        courseComments.add(comment);
        throw new Done(comment, "评论成功");
    }

    private JsonElement createCoupon(Map<String, String> p) {
        JsonObject user = login(p);
        String type = req(p, "type");
        JsonArray got = array(user, "coupons");
        for (JsonElement e : got) {
            if (type.equals(e.getAsString())) {
                throw new Fail(CODE_FAIL, "已领取过优惠券");
            }
        }
        got.add(type);
        throw new Done(JsonNull.INSTANCE, "领取成功");
    }

    private JsonElement hasCoupon(Map<String, String> p) {
        JsonObject user = login(p);
        String type = req(p, "type");
        JsonObject coupon = seed.getAsJsonObject("coupon").deepCopy();
        boolean got = false;
        for (JsonElement e : array(user, "coupons")) {
            got |= type.equals(e.getAsString());
        }
        coupon.addProperty("isGet", got ? "1" : "0");
        return coupon;
    }

    // ---------------------------------------------------------------- activities

    private JsonElement activityList(Map<String, String> p) {
        String type = opt(p, "type");
        String cateId = opt(p, "cateId");
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("activities")) {
            JsonObject a = e.getAsJsonObject();
            if ((type == null || type.equals(str(a, "type"))) && (cateId == null || cateId.equals(str(a, "cateId")))) {
                all.add(a.deepCopy());
            }
        }
        return page(all, p, "pagesize");
    }

    // ---------------------------------------------------------------- music

    private JsonElement signerList(Map<String, String> p) {
        String keywords = opt(p, "keywords");
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("singers")) {
            JsonObject s = e.getAsJsonObject();
            if (keywords == null || str(s, "name").contains(keywords)) {
                all.add(s.deepCopy());
            }
        }
        JsonObject out = page(all, p, "pagesize");
        copyInto(seed.getAsJsonObject("singerGroup"), out);
        return out;
    }

    private JsonElement albumList(Map<String, String> p) {
        String keywords = opt(p, "keywords");
        String signerId = opt(p, "signerId");
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("albums")) {
            JsonObject a = e.getAsJsonObject();
            if ((keywords == null || str(a, "title").contains(keywords)) && (signerId == null || signerId.equals(str(a, "signerId")))) {
                all.add(a.deepCopy());
            }
        }
        JsonObject out = page(all, p, "pagesize");
        copyInto(seed.getAsJsonObject("albumGroup"), out);
        return out;
    }

    private JsonElement musicList(Map<String, String> p) {
        String type = opt(p, "type");
        String keywords = opt(p, "keywords");
        String albumId = opt(p, "albumId");
        String signerId = opt(p, "signerId");
        JsonObject user = viewer(p);
        JsonArray all = new JsonArray();
        for (JsonObject m : music.values()) {
            if (type != null && !contains(m.getAsJsonArray("types"), type)) {
                continue;
            }
            if ((keywords == null || str(m, "title").contains(keywords)) && (albumId == null || albumId.equals(str(m, "albumId")))
                    && (signerId == null || signerId.equals(str(m, "signerId")))) {
                all.add(musicOut(m, user));
            }
        }
        JsonObject out = page(all, p, "pagesize");
        out.addProperty("total", String.valueOf(all.size()));
        JsonObject group = byKeyObject("musicGroups", type);
        if (group != null) {
            copyInto(group, out);
        }
        return out;
    }

    private JsonObject musicOut(JsonObject m, JsonObject user) {
        JsonObject out = m.deepCopy();
        out.remove("types");
        out.remove("lyrics");
        out.addProperty("isFavorite", user != null && contains(array(user, "musicFavorites"), str(m, "id")) ? "1" : "0");
        return out;
    }

    private JsonObject musicRecord(String id) {
        JsonObject m = music.get(id);
        if (m == null) {
            throw new Fail(CODE_FAIL, "音乐不存在");
        }
        return m;
    }

    private JsonElement musicDetail(Map<String, String> p) {
        return musicOut(musicRecord(req(p, "musicId")), viewer(p));
    }

    private JsonElement musicFavorite(Map<String, String> p) {
        JsonObject user = login(p);
        String id = req(p, "sourceId");
        musicRecord(id);
        boolean on = "1".equals(req(p, "status"));
        setMember(array(user, "musicFavorites"), id, on);
        throw new Done(JsonNull.INSTANCE, on ? "收藏成功" : "已取消收藏");
    }

    private JsonElement playMusic(Map<String, String> p) {
        JsonObject m = musicRecord(req(p, "musicId"));
        m.addProperty("playNum", String.valueOf(parseInt(str(m, "playNum"), 0) + 1));
        return JsonNull.INSTANCE;
    }

    private JsonElement postPlay(Map<String, String> p) {
        JsonObject user = login(p);
        String id = req(p, "sourceId");
        musicRecord(id);
        JsonArray playlist = array(user, "playlist");
        setMember(playlist, id, false);
        playlist.add(id);
        throw new Done(JsonNull.INSTANCE, "已加入播放列表");
    }

    // ---------------------------------------------------------------- small videos

    private JsonObject video(String id) {
        for (JsonObject v : videos) {
            if (id.equals(str(v, "id"))) {
                return v;
            }
        }
        throw new Fail(CODE_FAIL, "视频不存在");
    }

    private JsonObject videoOut(JsonObject v, JsonObject user) {
        JsonObject out = v.deepCopy();
        out.remove("likedBy");
        out.remove("favoritedBy");
        out.remove("contestId");
        String uid = user == null ? null : str(user, "id");
        out.addProperty("isGood", uid != null && contains(array(v, "likedBy"), uid) ? "1" : "0");
        out.addProperty("isfavorite", uid != null && contains(array(v, "favoritedBy"), uid) ? "1" : "0");
        out.addProperty("isfocus", user != null && contains(array(user, "follows"), str(v, "userid")) ? "1" : "0");
        out.addProperty("goodNum", String.valueOf(array(v, "likedBy").size()));
        out.addProperty("favcount", String.valueOf(array(v, "favoritedBy").size()));
        JsonObject author = users.get(str(v, "userid"));
        if (author != null) {
            out.addProperty("logo", str(author, "avatar"));
            out.addProperty("storename", str(author, "nickname"));
            out.addProperty("merchid", str(author, "merchid"));
        }
        return out;
    }

    private JsonArray videosOut(List<JsonObject> list, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject v : list) {
            out.add(videoOut(v, user));
        }
        return out;
    }

    /** type "1" with sourceId: videos with that background music; type "6": entries of contest sourceId. */
    private JsonElement smallVideoList(Map<String, String> p) {
        String type = opt(p, "type");
        String sourceId = opt(p, "sourceId");
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject v : videos) {
            if (sourceId != null && "6".equals(type) && !sourceId.equals(str(v, "contestId"))) {
                continue;
            }
            if (sourceId != null && "1".equals(type) && !sourceId.equals(str(v, "musicid"))) {
                continue;
            }
            selected.add(v);
        }
        return page(videosOut(selected, viewer(p)), p, "count");
    }

    private JsonElement toggleFavoriteVideo(Map<String, String> p) {
        JsonObject user = login(p);
        JsonObject v = video(req(p, "zhiboid"));
        boolean on = "1".equals(req(p, "isfavorite"));
        setMember(array(v, "favoritedBy"), str(user, "id"), on);
        JsonObject out = videoOut(v, user);
        JsonObject info = new JsonObject();
        info.addProperty("isfavorite", str(out, "isfavorite"));
        info.addProperty("goodNum", str(out, "favcount"));
        throw new Done(info, on ? "收藏成功" : "已取消收藏");
    }

    private JsonElement likeVideo(Map<String, String> p) {
        JsonObject user = login(p);
        JsonObject v = video(req(p, "sourceId"));
        boolean on = "1".equals(req(p, "status"));
        setMember(array(v, "likedBy"), str(user, "id"), on);
        JsonObject out = videoOut(v, user);
        JsonObject info = new JsonObject();
        info.addProperty("goodNum", str(out, "goodNum"));
        info.addProperty("isfavorite", str(out, "isGood"));
        return info;
    }

    private JsonElement follow(Map<String, String> p) {
        JsonObject user = login(p);
        String target = opt(p, "userid");
        if (target == null) {
            String merchid = req(p, "merchid");
            for (JsonObject u : users.values()) {
                if (merchid.equals(str(u, "merchid"))) {
                    target = str(u, "id");
                }
            }
        }
        JsonObject followed = target == null ? null : users.get(target);
        if (followed == null) {
            throw new Fail(CODE_FAIL, "用户不存在");
        }
        if (target.equals(str(user, "id"))) {
            throw new Fail(CODE_FAIL, "不能关注自己");
        }
        boolean on = !"0".equals(opt(p, "isfavorite"));
        boolean was = contains(array(user, "follows"), target);
        setMember(array(user, "follows"), target, on);
        if (was != on) {
            user.addProperty("focus_count", String.valueOf(parseInt(str(user, "focus_count"), 0) + (on ? 1 : -1)));
            followed.addProperty("fans", String.valueOf(parseInt(str(followed, "fans"), 0) + (on ? 1 : -1)));
        }
        JsonObject info = new JsonObject();
        info.addProperty("isfavorite", on ? "1" : "0");
        throw new Done(info, on ? "关注成功" : "已取消关注");
    }

    private JsonElement shareVideo(Map<String, String> p) {
        JsonObject v = video(req(p, "id"));
        v.addProperty("sharecount", String.valueOf(parseInt(str(v, "sharecount"), 0) + 1));
        JsonObject info = new JsonObject();
        info.addProperty("sharecount", str(v, "sharecount"));
        return info;
    }

    private JsonElement checkMerch(Map<String, String> p) {
        login(p);
        return seed.get("smallVideoPermission");
    }

    private JsonElement thumbList(Map<String, String> p) {
        return page(copyList(byKey("thumbs", opt(p, "cateId"))), p, "pagesize");
    }

    /** type "1": the music of the user's own videos (common use); otherwise all, by keywords. */
    private JsonElement bgmList(Map<String, String> p) {
        String keywords = opt(p, "keywords");
        String type = opt(p, "type");
        JsonObject user = viewer(p);
        Set<String> used = new HashSet<>();
        if (user != null) {
            for (JsonObject v : videos) {
                if (str(user, "id").equals(str(v, "userid")) && str(v, "musicid") != null) {
                    used.add(str(v, "musicid"));
                }
            }
        }
        JsonArray all = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("bgm")) {
            JsonObject m = e.getAsJsonObject();
            if ("1".equals(type) && !used.contains(str(m, "id"))) {
                continue;
            }
            if (keywords == null || str(m, "title").contains(keywords) || (str(m, "signerName") != null && str(m, "signerName").contains(keywords))) {
                all.add(m.deepCopy());
            }
        }
        return page(all, p, "count");
    }

    private JsonElement upSignature(Map<String, String> p) {
        JsonObject user = login(p);
        String signature = UUID.randomUUID().toString().replace("-", "");
        array(user, "signatures").add(signature);
        JsonObject info = new JsonObject();
        info.addProperty("signature", signature);
        return info;
    }

    /**
     * The upload that VideoUploader sends with a signature from SmallVideo.UpSignature (each is used
     * once); the files are already stored by the server under the given URLs.
     */
    public synchronized JsonObject upload(String signature, String fileId, String videoUrl, String coverUrl) {
        for (JsonObject user : users.values()) {
            JsonArray signatures = user.getAsJsonArray("signatures");
            if (signature != null && signatures != null && contains(signatures, signature)) {
                setMember(signatures, signature, false);
                JsonObject info = new JsonObject();
                info.addProperty("fileId", fileId);
                info.addProperty("videoUrl", videoUrl);
                info.addProperty("coverUrl", coverUrl);
                return ok(info, "ok");
            }
        }
        return fail(CODE_FAIL, "签名无效");
    }

    private JsonElement createVideo(Map<String, String> p) {
        JsonObject user = login(p);
        JsonObject v = new JsonObject();
        v.addProperty("id", String.valueOf(nextVideoId++));
        v.addProperty("thumb", req(p, "thumb"));
        v.addProperty("videourl", req(p, "videourl"));
        v.addProperty("title", opt(p, "title"));
        v.addProperty("description", opt(p, "desc"));
        v.addProperty("musicid", opt(p, "musicid"));
        v.addProperty("lat", opt(p, "lat"));
        v.addProperty("lng", opt(p, "lng"));
        v.addProperty("videoid", opt(p, "videoid"));
        v.addProperty("userid", str(user, "id"));
        v.addProperty("commentcount", "0");
        v.addProperty("sharecount", "0");
        v.addProperty("createtime", now());
        v.addProperty("status", "1");
        videos.add(0, v);
        user.addProperty("dynamic_count", String.valueOf(parseInt(str(user, "dynamic_count"), 0) + 1));
        throw new Done(JsonNull.INSTANCE, "发布成功");
    }

    private JsonElement deleteVideo(Map<String, String> p) {
        JsonObject user = login(p);
        JsonObject v = video(req(p, "videoid"));
        if (!str(user, "id").equals(str(v, "userid"))) {
            throw new Fail(CODE_FAIL, "只能删除自己的视频");
        }
        videos.remove(v);
        user.addProperty("dynamic_count", String.valueOf(Math.max(0, parseInt(str(user, "dynamic_count"), 0) - 1)));
        throw new Done(JsonNull.INSTANCE, "删除成功");
    }

    private JsonElement memberVideos(Map<String, String> p) {
        String userid = opt(p, "userid");
        String merchid = opt(p, "merchid");
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject v : videos) {
            JsonObject author = users.get(str(v, "userid"));
            boolean byUser = userid != null && userid.equals(str(v, "userid"));
            boolean byMerch = merchid != null && author != null && merchid.equals(str(author, "merchid"));
            if (byUser || byMerch) {
                selected.add(v);
            }
        }
        return page(videosOut(selected, viewer(p)), p, 10);
    }

    private JsonElement memberLikedVideos(Map<String, String> p) {
        String userid = req(p, "userid");
        List<JsonObject> selected = new ArrayList<>();
        for (JsonObject v : videos) {
            if (contains(array(v, "likedBy"), userid)) {
                selected.add(v);
            }
        }
        return page(videosOut(selected, viewer(p)), p, 10);
    }

    private JsonObject commentOut(JsonObject c, JsonObject user) {
        JsonObject out = c.deepCopy();
        out.remove("likedBy");
        String uid = user == null ? null : str(user, "id");
        out.addProperty("likes", String.valueOf(array(c, "likedBy").size()));
        out.addProperty("is_likes", uid != null && contains(array(c, "likedBy"), uid) ? "1" : "0");
        out.addProperty("isself", uid != null && uid.equals(str(c, "uid")) ? "1" : "0");
        JsonObject author = users.get(str(c, "uid"));
        if (author != null) {
            out.addProperty("nickname", str(author, "nickname"));
            out.addProperty("headimgurl", str(author, "avatar"));
            out.addProperty("merchid", str(author, "merchid"));
        }
        JsonArray replies = new JsonArray();
        for (JsonObject r : comments) {
            if (str(c, "id").equals(str(r, "parent_id"))) {
                replies.add(commentOut(r, user));
            }
        }
        out.addProperty("reply_total", String.valueOf(replies.size()));
        out.add("commentList", replies);
        return out;
    }

    /** type (from tab list 14): "1" newest first, "2" most liked first; start = last id seen ("0" = from the top). */
    private JsonElement commentList(Map<String, String> p) {
        String videoId = req(p, "id");
        video(videoId);
        JsonObject user = viewer(p);
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : comments) {
            if (videoId.equals(str(c, "videoId")) && str(c, "parent_id") == null) {
                top.add(c);
            }
        }
        top.sort((a, b) -> Long.compare(a.get("id").getAsLong(), b.get("id").getAsLong()) * -1);
        if ("2".equals(opt(p, "type"))) {
            top.sort((a, b) -> Integer.compare(array(b, "likedBy").size(), array(a, "likedBy").size()));
        }
        int size = pageSize(p, "count", 20);
        String start = opt(p, "start");
        List<JsonObject> window;
        if (start != null && !"0".equals(start)) {
            int from = 0;
            for (int i = 0; i < top.size(); i++) {
                if (start.equals(str(top.get(i), "id"))) {
                    from = i + 1;
                }
            }
            window = top.subList(Math.min(from, top.size()), Math.min(from + size, top.size()));
        } else {
            int page = Math.max(1, parseInt(opt(p, "page"), 1));
            long from = (long) (page - 1) * size;
            window = from >= top.size() ? new ArrayList<>() : top.subList((int) from, (int) Math.min(from + size, top.size()));
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : window) {
            list.add(commentOut(c, user));
        }
        JsonObject info = new JsonObject();
        info.addProperty("total", String.valueOf(top.size()));
        info.addProperty("count", String.valueOf(list.size()));
        info.addProperty("endid", window.isEmpty() ? "0" : str(window.get(window.size() - 1), "id"));
        info.add("list", list);
        return info;
    }

    private JsonElement sendComment(Map<String, String> p) {
        JsonObject user = login(p);
        JsonObject v = video(req(p, "id"));
        String content = req(p, "content");
        String parentId = opt(p, "parent_id");
        String toCommentId = opt(p, "tocommentid");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCommentId++);
        c.addProperty("videoId", str(v, "id"));
        c.addProperty("uid", str(user, "id"));
        c.addProperty("content", content);
        c.addProperty("createtime", now());
        if (parentId != null) {
            comment(parentId);
            c.addProperty("parent_id", parentId);
        }
        if (toCommentId != null) {
            JsonObject target = users.get(str(comment(toCommentId), "uid"));
            if (target != null) {
                c.addProperty("reply_nickname", str(target, "nickname"));
            }
        }
        comments.add(c);
        v.addProperty("commentcount", String.valueOf(parseInt(str(v, "commentcount"), 0) + 1));
        throw new Done(commentOut(c, user), "评论成功");
    }

    private JsonObject comment(String id) {
        for (JsonObject c : comments) {
            if (id.equals(str(c, "id"))) {
                return c;
            }
        }
        throw new Fail(CODE_FAIL, "评论不存在");
    }

    private JsonElement praiseComment(Map<String, String> p) {
        JsonObject user = login(p);
        JsonObject c = comment(req(p, "commentid"));
        setMember(array(c, "likedBy"), str(user, "id"), "1".equals(req(p, "type")));
        JsonObject info = new JsonObject();
        info.addProperty("likes", String.valueOf(array(c, "likedBy").size()));
        return info;
    }

    private JsonElement report(Map<String, String> p) {
        JsonObject user = login(p);
        JsonObject r = new JsonObject();
        r.addProperty("videoId", str(video(req(p, "videoId")), "id"));
        r.addProperty("uid", str(user, "id"));
        reports.add(r);
        throw new Done(JsonNull.INSTANCE, "举报成功");
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement sendCode(Map<String, String> p) {
        String mobile = mobile(p, "mobile");
        String scene = opt(p, "temp") == null ? "" : opt(p, "temp").trim();
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        lastSmsCode.put(mobile, code);
        System.out.println("[sms] mobile=" + mobile + " scene=" + scene + " code=" + code);
        throw new Done(JsonNull.INSTANCE, "验证码已发送");
    }

    private void checkCode(String mobile, String code) {
        String[] sent = smsCodes.get(mobile);
        if (code == null) {
            throw new Fail(CODE_FAIL, "请输入验证码");
        }
        if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis() || !sent[0].equals(code)) {
            throw new Fail(CODE_FAIL, "验证码错误");
        }
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (mobile.equals(str(u, "mobile"))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject newUser(String mobile, String nickname, String password) {
        JsonObject u = new JsonObject();
        String id = String.valueOf(nextUserId++);
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("nickname", nickname != null ? nickname : "用户" + mobile.substring(mobile.length() - 4));
        u.addProperty("avatar", seed.get("defaultAvatar").getAsString());
        u.addProperty("fans", "0");
        u.addProperty("focus_count", "0");
        u.addProperty("dynamic_count", "0");
        u.addProperty("desc", "");
        u.addProperty("showNotice", "0");
        if (password != null) {
            u.addProperty("password", password);
        }
        users.put(id, u);
        return u;
    }

    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "id"));
        return userOut(user, token);
    }

    private JsonObject userOut(JsonObject user, String token) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "avatar", "nickname", "merchid", "mobile", "fans", "dynamic_count", "desc", "focus_count", "showNotice"}) {
            out.addProperty(key, str(user, key));
        }
        out.addProperty("token", token == null ? "" : token);
        return out;
    }

    private JsonElement register(Map<String, String> p) {
        String mobile = mobile(p, "mobile");
        checkCode(mobile, opt(p, "verifycode"));
        if (userByMobile(mobile) != null) {
            throw new Fail(CODE_FAIL, "该手机号已注册");
        }
        if ("1".equals(opt(p, "isverify"))) {
            throw new Done(JsonNull.INSTANCE, "验证成功");
        }
        String password = req(p, PASSWORD, "请设置密码");
        JsonObject user = newUser(mobile, opt(p, "nickname"), password);
        throw new Done(session(user), "注册成功");
    }

    private JsonElement loginPhone(Map<String, String> p) {
        String mobile = mobile(p, "mobile");
        String password = opt(p, PASSWORD);
        String code = opt(p, "verifycode");
        JsonObject user = userByMobile(mobile);
        if (code != null) {
            checkCode(mobile, code);
            if (user == null) {
                user = newUser(mobile, null, null);
            }
        } else if (password != null) {
            if (user == null || !password.equals(str(user, "password"))) {
                throw new Fail(CODE_FAIL, "手机号或密码错误");
            }
        } else {
            throw new Fail(CODE_FAIL, "请输入密码或验证码");
        }
        throw new Done(session(user), "登录成功");
    }

    private JsonElement forget(Map<String, String> p) {
        String mobile = mobile(p, "mobile");
        checkCode(mobile, opt(p, "verifycode"));
        // isverify=1 checks the code only: the code login also uses it for a new number.
        if ("1".equals(opt(p, "isverify"))) {
            throw new Done(JsonNull.INSTANCE, "验证成功");
        }
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            throw new Fail(CODE_FAIL, "该手机号未注册");
        }
        user.addProperty("password", req(p, PASSWORD, "请设置密码"));
        throw new Done(JsonNull.INSTANCE, "密码设置成功");
    }

    private JsonElement logout(Map<String, String> p) {
        login(p);
        tokens.remove(p.get("token"));
        throw new Done(JsonNull.INSTANCE, "已退出登录");
    }

    /** "0": not registered (the app then registers it), "1": registered without a password, "2": registered with a password. */
    private JsonElement mobileStatus(Map<String, String> p) {
        JsonObject user = userByMobile(mobile(p, "mobile"));
        JsonObject info = new JsonObject();
        info.addProperty("status", user == null ? "0" : user.has("password") ? "2" : "1");
        return info;
    }

    private JsonElement changeMobile(Map<String, String> p) {
        JsonObject user = login(p);
        String mobile = mobile(p, "mobile");
        checkCode(mobile, opt(p, "verifyCode"));
        checkCode(str(user, "mobile"), opt(p, "verifyCodeOld"));
        JsonObject owner = userByMobile(mobile);
        if (owner != null && owner != user) {
            throw new Fail(CODE_FAIL, "该手机号已被绑定");
        }
        user.addProperty("mobile", mobile);
        if (opt(p, PASSWORD) != null) {
            user.addProperty("password", opt(p, PASSWORD));
        }
        throw new Done(JsonNull.INSTANCE, "手机号修改成功");
    }

    private JsonElement changePassword(Map<String, String> p) {
        JsonObject user = login(p);
        checkCode(str(user, "mobile"), opt(p, "verifyCode"));
        user.addProperty("password", req(p, PASSWORD, "请输入新密码"));
        throw new Done(JsonNull.INSTANCE, "密码修改成功");
    }

    private JsonElement merchInfo(Map<String, String> p) {
        JsonObject viewer = viewer(p);
        String userid = opt(p, "userid");
        JsonObject user = userid == null ? null : users.get(userid);
        if (user == null && opt(p, "merchid") != null) {
            for (JsonObject u : users.values()) {
                if (opt(p, "merchid").equals(str(u, "merchid"))) {
                    user = u;
                }
            }
        }
        if (user == null) {
            throw new Fail(CODE_FAIL, "用户不存在");
        }
        int likes = 0;
        for (JsonObject v : videos) {
            if (str(user, "id").equals(str(v, "userid"))) {
                likes += array(v, "likedBy").size();
            }
        }
        JsonObject info = new JsonObject();
        info.addProperty("merchname", str(user, "nickname"));
        info.addProperty("logo", str(user, "avatar"));
        info.addProperty("desc", str(user, "desc"));
        info.addProperty("content", str(user, "desc"));
        info.addProperty("bg", seed.get("merchBg").getAsString());
        info.addProperty("fans", str(user, "fans"));
        info.addProperty("favorites", String.valueOf(likes));
        info.addProperty("gender", str(user, "gender"));
        info.addProperty("isShowSigner", "0");
        info.addProperty("is_favorites", viewer != null && contains(array(viewer, "follows"), str(user, "id")) ? "1" : "0");
        return info;
    }

    private JsonElement bindList(Map<String, String> p) {
        JsonObject user = login(p);
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("bindTypes")) {
            JsonObject bind = e.getAsJsonObject().deepCopy();
            JsonObject bound = user.has("binds") && user.getAsJsonObject("binds").has(str(bind, "type"))
                    ? user.getAsJsonObject("binds").getAsJsonObject(str(bind, "type")) : null;
            bind.addProperty("status", bound != null ? "1" : "0");
            bind.addProperty("statusDesc", bound != null ? "已绑定" : "绑定");
            bind.addProperty("nickname", bound != null ? str(bound, "nickname") : "");
            list.add(bind);
        }
        return list(list);
    }

    private JsonElement unbind(Map<String, String> p) {
        JsonObject user = login(p);
        String type = req(p, "type");
        if (!user.has("binds") || !user.getAsJsonObject("binds").has(type)) {
            throw new Fail(CODE_FAIL, "未绑定");
        }
        user.getAsJsonObject("binds").remove(type);
        throw new Done(JsonNull.INSTANCE, "解绑成功");
    }

    private JsonObject userByUnion(String type, String unionId) {
        for (JsonObject u : users.values()) {
            if (u.has("binds") && u.getAsJsonObject("binds").has(type)
                    && unionId.equals(str(u.getAsJsonObject("binds").getAsJsonObject(type), "unionId"))) {
                return u;
            }
        }
        return null;
    }

    private void bind(JsonObject user, String type, Map<String, String> p) {
        JsonObject owner = userByUnion(type, req(p, "unionId"));
        if (owner != null && owner != user) {
            throw new Fail(CODE_FAIL, "该微信已绑定其他账号");
        }
        JsonObject bind = new JsonObject();
        bind.addProperty("unionId", req(p, "unionId"));
        bind.addProperty("openid", opt(p, "appOpenid"));
        bind.addProperty("nickname", opt(p, "nickname"));
        bind.addProperty("avatar", opt(p, "avatar"));
        bind.addProperty("gender", opt(p, "gender"));
        if (!user.has("binds")) {
            user.add("binds", new JsonObject());
        }
        user.getAsJsonObject("binds").add(type, bind);
    }

    private JsonElement createBind(Map<String, String> p) {
        JsonObject user = login(p);
        bind(user, req(p, "type"), p);
        throw new Done(JsonNull.INSTANCE, "绑定成功");
    }

    /** A WeChat account that is bound signs in; an unbound one gets an empty token (bind a phone next). */
    private JsonElement wechatLogin(Map<String, String> p) {
        JsonObject user = userByUnion(req(p, "type"), req(p, "unionId"));
        if (user == null) {
            JsonObject info = new JsonObject();
            info.addProperty("nickname", opt(p, "nickname"));
            info.addProperty("avatar", opt(p, "avatar"));
            info.addProperty("token", "");
            throw new Done(info, "请绑定手机号");
        }
        throw new Done(session(user), "登录成功");
    }

    private JsonElement bindMobile(Map<String, String> p) {
        String mobile = mobile(p, "mobile");
        checkCode(mobile, opt(p, "verifyCode"));
        String type = req(p, "type");
        JsonObject user = userByMobile(mobile);
        if (user == null) {
            user = newUser(mobile, opt(p, "nickname"), null);
            if (opt(p, "avatar") != null) {
                user.addProperty("avatar", opt(p, "avatar"));
            }
        }
        if (opt(p, PASSWORD) != null) {
            user.addProperty("password", opt(p, PASSWORD));
        }
        bind(user, type, p);
        throw new Done(session(user), "绑定成功");
    }

    private JsonElement updateScan(Map<String, String> p) {
        login(p);
        scans.put(req(p, "code"), req(p, "status"));
        return JsonNull.INSTANCE;
    }

    private JsonElement loginScan(Map<String, String> p) {
        JsonObject user = login(p);
        String code = req(p, "code");
        if (!scans.containsKey(code)) {
            throw new Fail(CODE_FAIL, "二维码已失效");
        }
        scans.put(code, "login:" + str(user, "id"));
        throw new Done(JsonNull.INSTANCE, "登录成功");
    }

    private JsonElement removeAccount(Map<String, String> p) {
        JsonObject user = login(p);
        req(p, "logoutId", "请选择注销原因");
        String id = str(user, "id");
        users.remove(id);
        tokens.values().removeIf(id::equals);
        videos.removeIf(v -> id.equals(str(v, "userid")));
        throw new Done(JsonNull.INSTANCE, "账号已注销");
    }

    // ---------------------------------------------------------------- WeChat sign-in stand-in

    /** Any non-empty code signs in the WeChat identity derived from it. */
    public synchronized JsonObject wxAccessToken(Map<String, String> p) {
        String code = p.get("code");
        JsonObject out = new JsonObject();
        // Only the presence of appid is checked here, and secret and grant_type are never read,
        // whereas the WeChat service rejects a wrong appid or secret. The same code can also be
        // exchanged again for a fresh token in this stub, while WeChat accepts each code only
        // once.
        if (code == null || code.isEmpty() || p.get("appid") == null) {
            out.addProperty("errcode", 40029);
            out.addProperty("errmsg", "invalid code");
            return out;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject identity = new JsonObject();
        identity.addProperty("openid", "openid_" + code);
        identity.addProperty("unionid", "unionid_" + code);
        // Tokens are kept in wxTokens for as long as the store lives, so one still works after the
        // 7200 s that expires_in reports, unlike WeChat, where it lapses.
        wxTokens.put(token, identity);
        out.addProperty("access_token", token);
        out.addProperty("expires_in", 7200);
        out.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        out.addProperty("openid", str(identity, "openid"));
        out.addProperty("scope", "snsapi_userinfo");
        out.addProperty("unionid", str(identity, "unionid"));
        return out;
    }

    public synchronized JsonObject wxUserInfo(Map<String, String> p) {
        JsonObject identity = wxTokens.get(p.get("access_token"));
        JsonObject out = new JsonObject();
        if (identity == null || !str(identity, "openid").equals(p.get("openid"))) {
            out.addProperty("errcode", 40003);
            out.addProperty("errmsg", "invalid openid");
            return out;
        }
        out.addProperty("openid", str(identity, "openid"));
        out.addProperty("unionid", str(identity, "unionid"));
        // The profile is built from the token's identity instead of a real account: the nickname
        // is a fixed prefix plus the openid after "openid_" (the code "abc" gives the prefix plus
        // "abc"), sex is always 1 and the picture is the seed's default avatar. WeChat returns the
        // signed-in account's own profile.
        out.addProperty("nickname", "微信用户" + str(identity, "openid").substring(7));
        out.addProperty("sex", 1);
        out.addProperty("headimgurl", seed.get("defaultAvatar").getAsString());
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Unknown extends RuntimeException {
        Unknown(String msg) {
            super(msg);
        }
    }

    /** A success with its own message. */
    private static final class Done extends RuntimeException {
        final JsonElement info;
        final String msg;

        Done(JsonElement info, String msg) {
            super(msg, null, false, false);
            this.info = info;
            this.msg = msg;
        }
    }

    /** The signed-in user, or a token error. */
    private JsonObject login(Map<String, String> p) {
        String token = p.get("token");
        if (token == null || token.isEmpty()) {
            throw new Fail(CODE_TOKEN_INVALID, "请先登录");
        }
        String id = tokens.get(token);
        JsonObject user = id == null ? null : users.get(id);
        if (user == null) {
            throw new Fail(CODE_TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The signed-in user if a valid token came, else null. */
    private JsonObject viewer(Map<String, String> p) {
        String id = p.get("token") == null ? null : tokens.get(p.get("token"));
        return id == null ? null : users.get(id);
    }

    private static String opt(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null || value.trim().isEmpty() ? null : value;
    }

    private static String req(Map<String, String> p, String key) {
        return req(p, key, "缺少参数: " + key);
    }

    private static String req(Map<String, String> p, String key, String message) {
        String value = opt(p, key);
        if (value == null) {
            throw new Fail(CODE_FAIL, message);
        }
        return value;
    }

    private static String mobile(Map<String, String> p, String key) {
        String mobile = req(p, key, "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(CODE_FAIL, "手机号格式不正确");
        }
        return mobile;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    private static boolean contains(JsonArray a, String value) {
        if (a == null) {
            return false;
        }
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static void setMember(JsonArray a, String value, boolean on) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).getAsString().equals(value)) {
                a.remove(i);
            }
        }
        if (on) {
            a.add(value);
        }
    }

    private JsonArray byKey(String group, String key) {
        JsonObject o = seed.getAsJsonObject(group);
        return key != null && o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private JsonObject byKeyObject(String group, String key) {
        JsonObject o = seed.getAsJsonObject(group);
        return key != null && o.has(key) ? o.getAsJsonObject(key) : null;
    }

    private static JsonArray copyList(JsonArray a) {
        return a.deepCopy();
    }

    private static void copyInto(JsonObject from, JsonObject to) {
        if (from != null) {
            for (Map.Entry<String, JsonElement> e : from.entrySet()) {
                to.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    private static JsonObject list(JsonArray list) {
        JsonObject info = new JsonObject();
        info.add("list", list);
        return info;
    }

    private static int pageSize(Map<String, String> p, String key, int fallback) {
        int size = parseInt(opt(p, key), fallback);
        return Math.max(1, Math.min(size, MAX_PAGE_SIZE));
    }

    /** One page of the list: page (from 1) and the page size under sizeKey, capped. */
    private static JsonObject page(JsonArray all, Map<String, String> p, String sizeKey) {
        return page(all, p, pageSize(p, sizeKey, 20));
    }

    private static JsonObject page(JsonArray all, Map<String, String> p, int size) {
        int page = Math.max(1, parseInt(opt(p, "page"), 1));
        long from = (long) (page - 1) * size;
        JsonArray out = new JsonArray();
        for (long i = from; i < Math.min(all.size(), from + size); i++) {
            out.add(all.get((int) i));
        }
        return list(out);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject outer(int ret, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("msg", msg);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static JsonObject ok(JsonElement info, String msg) {
        return envelope(0, msg, info);
    }

    private static JsonObject fail(int code, String msg) {
        return envelope(code, msg, JsonNull.INSTANCE);
    }

    private static JsonObject envelope(int code, String msg, JsonElement info) {
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("msg", msg);
        data.add("info", info == null ? JsonNull.INSTANCE : info);
        JsonObject o = new JsonObject();
        o.addProperty("ret", 200);
        o.addProperty("msg", "");
        o.add("data", data);
        return o;
    }
}
