/*
 * Stand-in for the logic of the app's backend (used by StubServer): the endpoints of
 * dhf.lib.base.base.CommonApiService that the app's working jobs call, with their state kept in
 * memory and seeded from seed.json. Every answer is {status, message, result}; result objects use
 * the field names of the beans the app parses (dhf.lib.base.bean.*).
 *
 * Codes (status) it answers with, as MyDisposableObserver reads them:
 *   200     success
 *   201010  no token / unknown token (also after logout elsewhere, password change, account removal)
 *   201012  token expired                                 -> both show the "login expired" dialog
 *   201017  account is neither a phone number nor an e-mail address
 *   200101  account already registered      200102  account not registered
 *   200103  wrong account or password        200104  password too short / passwords differ
 *   200105  old password wrong               200107  account has no password yet (quick registration)
 *   200401  no verification code requested   200402  wrong verification code
 *   200403  verification code expired        200416  code requested again too soon
 *   400001  a required parameter is missing  400002  no such item
 *   400003  not allowed (the item belongs to another user)
 *   404     unknown endpoint
 * The message field always carries an English sentence saying what went wrong.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Backend {

    // ------------------------------------------------------------------ request model

    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;
    }

    static final class Call {
        String path;
        String base;
        String authorization;
        String language;
        final Map<String, String> params = new HashMap<>();
        JsonObject json;
        final List<Part> parts = new ArrayList<>();
        User user;

        String str(String k) {
            String v = params.get(k);
            return v == null ? null : v.trim();
        }

        String need(String k) {
            String v = str(k);
            if (v == null || v.isEmpty()) throw new ApiException(400001, "Missing parameter: " + k);
            return v;
        }

        int integer(String k, int def) {
            String v = str(k);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiException(400001, "Parameter " + k + " is not a number: " + v);
            }
        }

        double dbl(String k, double def) {
            String v = str(k);
            if (v == null || v.isEmpty()) return def;
            try {
                return Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiException(400001, "Parameter " + k + " is not a number: " + v);
            }
        }
    }

    static final class Blob {
        final byte[] bytes;
        final String contentType;

        Blob(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    static final class ApiException extends RuntimeException {
        final int status;

        ApiException(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private interface Api {
        Object handle(Call c);
    }

    // ------------------------------------------------------------------ state

    static final class User {
        long id;
        String account;
        String areaCode = "86";
        String passwordHash;   // null after a quick registration until a password is set
        String salt;
        String displayName;
        String avatarUrl;
        String birthday;
        int gender;
        int height;
        float weight;
        int cloudStorageSwitch;
        int usedStorage;
    }

    private static final class Token {
        long userId;
        long expiresAt;
    }

    private static final class Code {
        String code;
        long createdAt;
        long expiresAt;
        int attempts;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final JsonObject settings;

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Long> stsTokens = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> bindings = new HashMap<>();      // mac -> {uid, activateTime}
    private final Map<String, String> activateTimes = new HashMap<>();     // mac -> first bind time
    private final Map<String, String> boundColors = new HashMap<>();       // mac -> colour
    private final Map<String, JsonObject> screensavers = new HashMap<>();  // mac -> current screensaver
    private final Map<String, List<JsonObject>> ornaments = new HashMap<>(); // mac -> saved wallpapers
    private final Map<String, JsonObject> dazhiScreens = new HashMap<>();  // mac -> applied dial
    private final List<JsonObject> barrages = new ArrayList<>();
    private final List<JsonObject> photos = new ArrayList<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private final List<JsonObject> windows = new ArrayList<>();
    private final Map<Long, JsonObject> windowUse = new HashMap<>();       // uid -> {used:[], using:[]}
    private final Map<String, Blob> objects = new HashMap<>();             // uploads and OSS objects by path
    private final Map<String, Blob> generated = new HashMap<>();
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, Boolean> routeNeedsUser = new HashMap<>();

    private long nextUserId = 10001;
    private int nextId = 1000;

    Backend(JsonObject seed) {
        this.seed = seed;
        this.settings = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        for (JsonElement e : arr(seed, "users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsLong();
            u.account = normalizeAccount(o.get("account").getAsString());
            u.areaCode = s(o, "areaCode", "86");
            if (o.has("password")) setPassword(u, o.get("password").getAsString());
            u.displayName = s(o, "displayName", defaultName(u.account));
            u.avatarUrl = s(o, "avatarUrl", null);
            u.birthday = s(o, "birthday", null);
            u.gender = o.has("gender") ? o.get("gender").getAsInt() : 0;
            u.height = o.has("height") ? o.get("height").getAsInt() : 0;
            u.weight = o.has("weight") ? o.get("weight").getAsFloat() : 0;
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        for (JsonElement e : arr(seed, "feedback")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            feedback.add(f);
            nextId = Math.max(nextId, f.get("id").getAsInt() + 1);
        }
        if (seed.has("popups")) {
            for (JsonElement e : arr(seed.getAsJsonObject("popups"), "windows")) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                windows.add(w);
                nextId = Math.max(nextId, w.get("id").getAsInt() + 1);
            }
        }
        registerRoutes();
    }

    // ------------------------------------------------------------------ entry points

    /** Answers one API call with the BaseResponse JSON text. */
    synchronized String api(Call c) {
        JsonObject out = new JsonObject();
        Api api = routes.get(c.path);
        try {
            if (api == null) {
                throw new ApiException(404, "No such endpoint: /" + c.path);
            }
            if (routeNeedsUser.get(c.path)) {
                c.user = authenticate(c.authorization);
            }
            Object result = api.handle(c);
            out.addProperty("status", 200);
            out.addProperty("message", "success");
            if (result != null) out.add("result", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        } catch (ApiException e) {
            out.addProperty("status", e.status);
            out.addProperty("message", e.getMessage());
        }
        log("POST /" + c.path + " -> " + out.get("status").getAsInt() + (out.get("status").getAsInt() == 200 ? "" : " " + out.get("message").getAsString()));
        return expand(gson.toJson(out), c.base);
    }

    /** A file by path: something uploaded (avatar, feedback picture, OSS object) or a seeded file. */
    synchronized Blob file(String path, String base) {
        Blob b = objects.get(path);
        if (b != null) return b;
        b = generated.get(path);
        if (b != null) return b;
        Matcher m = Pattern.compile("files/config/(\\d+)_(\\d+)\\.json").matcher(path);
        if (m.matches()) {
            JsonObject d = device(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
            if (d == null || !d.has("config")) return null;
            return new Blob(expand(gson.toJson(d.get("config")), base).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
        JsonObject files = seed.has("files") ? seed.getAsJsonObject("files") : new JsonObject();
        if (!files.has(path)) return null;
        JsonObject d = files.getAsJsonObject(path);
        byte[] bytes = Media.make(path, d);
        if (d.has("text")) bytes = expand(new String(bytes, StandardCharsets.UTF_8), base).getBytes(StandardCharsets.UTF_8);
        b = new Blob(bytes, Media.contentType(path));
        generated.put(path, b);
        return b;
    }

    /** Stores an object PUT by the OSS SDK; null when the security token is not one this server issued. */
    synchronized String ossPut(String path, String securityToken, String contentType, byte[] body) {
        // Only the security token from sts is checked here, and the request's signature is never
        // examined. OSS itself rejects a PUT whose signature does not match the access key's
        // secret, but sts keeps no record of the accessKeySecret it generates.
        Long exp = securityToken == null ? null : stsTokens.get(securityToken);
        if (exp == null || exp < System.currentTimeMillis() || path.isEmpty()) {
            log("PUT /" + path + " -> 403 (no valid STS security token)");
            return null;
        }
        objects.put(path, new Blob(body, contentType == null || contentType.isEmpty() ? Media.contentType(path) : contentType));
        log("PUT /" + path + " -> 200 (" + body.length + " bytes)");
        return md5(body);
    }

    void log(String s) {
        System.out.println("[stubserver] " + s);
    }

    // ------------------------------------------------------------------ routes

    private void open(String path, Api api) {
        routes.put(path, api);
        routeNeedsUser.put(path, false);
    }

    private void user(String path, Api api) {
        routes.put(path, api);
        routeNeedsUser.put(path, true);
    }

    private void registerRoutes() {
        // ---- accounts
        open("userapi/public/account/validateAccount", c -> validFormat(normalizeAccount(c.need("account"))));
        open("userapi/account/accountIsExist", c -> findUser(normalizeAccount(c.need("username"))) != null);
        open("messageapi/verify/create", this::createCode);
        open("userapi/public/account/reg", this::register);
        open("userapi/public/account/login", this::loginByPassword);
        open("userapi/public/verifymsg/login", this::loginByCode);
        open("messageapi/verify/quickRegistration", this::quickRegistration);
        open("userapi/account/passwd/forget", this::forgetPassword);
        user("userapi/account/passwd/change", this::changePassword);
        user("userapi/account/destory", this::destroyAccount);
        user("userapi/userbody/get", c -> userJson(c.user));
        user("userapi/userbody/update/userinfo", this::updateUserInfo);
        user("userapi/userbody/update/avatarUrl", c -> {
            c.user.avatarUrl = saveUpload(c, "avatar");
            return c.user.avatarUrl;
        });
        user("userapi/userbody/update/account", this::changeAccount);

        // ---- mine and help
        user("user/userConfig/get", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("cloudStorageSwitch", c.user.cloudStorageSwitch);
            return o;
        });
        user("userapi/trade/updateUserUserCloudStorag", c -> {
            c.user.cloudStorageSwitch = c.integer("cloudStorageSwitch", 0) == 1 ? 1 : 0;
            return c.user.cloudStorageSwitch;
        });
        user("userapi/trade/updateUserUserCloudStorage", c -> {
            c.user.usedStorage += Math.max(0, c.integer("recordTime", 0));
            return c.user.usedStorage;
        });
        user("userapi/trade/getUserUserCloudStorage", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.user.id);
            o.addProperty("userId", String.valueOf(c.user.id));
            o.addProperty("totalStorage", settings.has("cloudStorageMinutes") ? settings.get("cloudStorageMinutes").getAsInt() : 0);
            o.addProperty("usedStorage", c.user.usedStorage);
            return o;
        });
        // No purchases exist on this server, so every account has no member time.
        user("userapi/trade/time/findUserMemberTime", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("member", 0);
            o.addProperty("memberTotal", 0);
            o.addProperty("memberTime", 0);
            o.addProperty("memberTimeTotal", 0);
            return o;
        });
        // Activation and membership codes: this server issues none, so it knows no code and refuses
        // each one as a licence server would (1: the app's "invalid code" dialog; 0 would read as
        // activated and 2 as a code waiting for its device).
        user("userapi/userbody/receiveUserMember", c -> {
            log("code " + c.need("ewmId") + " refused: no such activation or membership code");
            return 1;
        });
        open("userapi/appSetting/getMemberEntrySwitch", c -> settings.has("memberEntrySwitch") && settings.get("memberEntrySwitch").getAsBoolean());
        open("userapi/appSetting/getMapSwitch", c -> settings.has("mapSwitch") ? settings.get("mapSwitch") : new JsonObject());
        open("userapi/appUpgrade/getLatestVersion", c -> seed.get("appVersion"));
        open("getAppProblemList", this::problemList);
        open("getAppProblemById", c -> {
            String id = c.need("id");
            for (JsonElement e : arr(seed, "problems")) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject().get("content").getAsString();
            }
            throw new ApiException(400002, "No problem with id " + id);
        });
        open("getAPPFeedbackTypeList", c -> {
            String lang = lang(c.str("language"), c.language);
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(seed, "feedbackTypes")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", t.get("id").getAsInt());
                o.addProperty("name", localized(t.get("name"), lang));
                out.add(o);
            }
            return out;
        });
        user("uploadFeedbackImg", c -> saveUpload(c, "feedback"));
        user("saveAppFeedback", this::saveFeedback);
        user("getAPPMyFeedback", this::myFeedback);
        user("getAPPMyFeedbackInfo", c -> feedbackJson(ownFeedback(c)));
        user("STSAuthorizationNew", this::sts);
        user("STSAuthorization", this::sts);

        // ---- devices
        open("api/device/getDevicesType", c -> {
            JsonObject d = device(c.integer("pid", 0), c.integer("vid", 0));
            return d == null ? 0 : d.get("devicesType").getAsInt();
        });
        open("api/device/getDeviceByType", c -> {
            int type = c.integer("deviceType", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(seed, "devices")) {
                JsonObject d = e.getAsJsonObject();
                if (type > 0 && d.get("deviceTypeId").getAsInt() != type) continue;
                JsonObject o = new JsonObject();
                o.addProperty("name", d.get("name").getAsString());
                o.addProperty("pid", d.get("pid").getAsInt());
                o.addProperty("vid", d.get("vid").getAsInt());
                out.add(o);
            }
            return out;
        });
        open("api/device/getDeviceSetting", c -> {
            int pid = c.integer("pid", 0), vid = c.integer("vid", 0);
            JsonObject d = device(pid, vid);
            if (d == null || !d.has("config")) throw new ApiException(400002, "No configuration for pid " + pid + " vid " + vid);
            // The app keeps the answer as the version of its cached file, so the address changes with the content.
            String ver = md5(gson.toJson(d.get("config")).getBytes(StandardCharsets.UTF_8)).substring(0, 8);
            return "{base}files/config/" + pid + "_" + vid + ".json?v=" + ver;
        });
        open("api/device/find/picture", this::devicePictures);
        open("device/color/getColors", c -> {
            JsonObject d = device(c.integer("pid", 0), c.integer("vid", 0));
            return d == null ? new JsonArray() : arr(d, "colors");
        });
        open("device/color/getbindColor", c -> {
            String mac = c.need("mac");
            JsonObject d = device(c.integer("pid", 0), c.integer("vid", 0));
            JsonObject o = new JsonObject();
            o.addProperty("mac", mac);
            o.addProperty("deviceBindColor", boundColors.getOrDefault(mac, ""));
            o.addProperty("manyColorsSetting", d != null && arr(d, "colors").size() > 1);
            return o;
        });
        open("device/color/bindColor", c -> {
            String mac = c.need("mac");
            String color = c.need("color");
            boundColors.put(mac, color);
            return color;
        });
        open("api/device/getScreenDevice", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(seed, "devices")) {
                JsonObject d = e.getAsJsonObject();
                if (!d.has("screen") || !d.get("screen").getAsBoolean()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("pid", d.get("pid").getAsInt());
                o.addProperty("vid", d.get("vid").getAsInt());
                out.add(o);
            }
            return out;
        });
        user("api/device/isBindDevice", c -> {
            String mac = c.need("mac");
            JsonObject b = bindings.get(mac);
            JsonObject o = new JsonObject();
            if (b == null) {
                o.addProperty("isBindDevice", 0);
            } else if (b.get("uid").getAsLong() == c.user.id) {
                o.addProperty("isBindDevice", 1);
                o.addProperty("uid", String.valueOf(c.user.id));
            } else {
                o.addProperty("isBindDevice", 3);
                o.addProperty("uid", b.get("uid").getAsString());
            }
            return o;
        });
        user("api/device/saveUserBindDeviceNew", this::bindDevice);
        open("api/ota/version/check/update", c -> otaCheck(c, "firmware"));
        open("api/ota/version/check/bin/update", c -> otaCheck(c, "caseFirmware"));
        open("api/device/saveOtaLog", c -> saveLog(c, "ota").get("id").getAsString());
        open("api/device/saveAppLog", c -> saveLog(c, "app").get("id").getAsInt());
        open("api/weather/query", this::weather);
        open("device/SizeManagement/getDeviceFaceSize", c -> {
            JsonObject d = null;
            // the sound box screens send the product's pid and vid as screenId and deviceId
            int pid = c.integer("pid", c.integer("screenId", 0)), vid = c.integer("vid", c.integer("deviceId", 0));
            if (pid != 0 || vid != 0) {
                d = device(pid, vid);
            } else {
                int id = c.integer("screenId", c.integer("deviceId", 0));
                for (JsonElement e : arr(seed, "devices")) {
                    JsonObject x = e.getAsJsonObject();
                    if (x.has("faceSize") && x.getAsJsonObject("faceSize").get("id").getAsInt() == id) d = x;
                }
            }
            if (d == null || !d.has("faceSize")) return null;
            JsonObject o = d.getAsJsonObject("faceSize").deepCopy();
            o.addProperty("pid", d.get("pid").getAsInt());
            o.addProperty("vid", d.get("vid").getAsInt());
            return o;
        });
        open("device/screensaver/screensaverPage", c -> {
            int pid = c.integer("pid", 0), vid = c.integer("vid", 0), type = c.integer("type", -1);
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement e : arr(seed, "screensavers")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("pid").getAsInt() != pid || s.get("vid").getAsInt() != vid) continue;
                if (type >= 0 && s.has("type") && s.get("type").getAsInt() != type) continue;
                JsonObject o = new JsonObject();
                o.add("fileName", s.get("fileName"));
                o.add("fileUrl", s.get("fileUrl"));
                o.add("imgUrl", s.get("imgUrl"));
                all.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("screensavers", page(all, c.integer("pageId", 1), c.integer("pageSize", 20)).get("items"));
            return o;
        });
        open("device/screensaver/getDenfineScreensaver", c -> screensavers.getOrDefault(c.need("mac"), dazhiScreens.get(c.str("mac"))));
        // A dial on the case by its uuid (what the case reports for it): one of the product's own dials
        // (seed screensavers with that uuid) or a dial of the server's list (its file name); its picture.
        open("device/screensaver/getLoaclScreensaver", c -> {
            String uuid = c.need("uuid");
            int pid = c.integer("pid", 0), vid = c.integer("vid", 0);
            for (JsonElement e : arr(seed, "screensavers")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("pid").getAsInt() != pid || s.get("vid").getAsInt() != vid) continue;
                if (uuid.equalsIgnoreCase(s(s, "uuid", s.get("fileName").getAsString()))) return s.get("imgUrl").getAsString();
            }
            throw new ApiException(400002, "No screensaver with uuid " + uuid + " for pid " + pid + " vid " + vid);
        });
        open("device/screensaver/saveOrUpdateUserScreensaver", c -> {
            String mac = c.need("mac");
            String url = storedUrl(c.need("fileUrl"), c.base);
            JsonObject s = new JsonObject();
            s.addProperty("mac", mac);
            s.addProperty("fileUrl", url);
            s.addProperty("imgUrl", url);
            s.addProperty("fileName", url.substring(url.lastIndexOf('/') + 1));
            screensavers.put(mac, s);
            return url;
        });
        open("device/screensaver/getOrnamentScreenList", c -> {
            int pid = c.integer("pid", 0), vid = c.integer("vid", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(seed, "ornamentScreens")) {
                JsonObject s = e.getAsJsonObject();
                int p = s.get("pid").getAsInt(), v = s.get("vid").getAsInt();
                if ((p != 0 || v != 0) && (p != pid || v != vid)) continue;
                JsonObject o = new JsonObject();
                o.add("imageName", s.get("imageName"));
                o.add("imageUrl", s.get("imageUrl"));
                out.add(o);
            }
            String mac = c.str("mac");
            if (mac != null) for (JsonObject s : ornaments.getOrDefault(mac, new ArrayList<>())) out.add(s);
            return out;
        });
        open("device/screensaver/saveOrnamentScreen", c -> {
            String mac = c.need("mac");
            JsonObject o = new JsonObject();
            o.addProperty("imageName", c.str("imageName") == null ? "wallpaper" : c.str("imageName"));
            o.addProperty("imageUrl", storedUrl(c.need("imageUrl"), c.base));
            ornaments.computeIfAbsent(mac, k -> new ArrayList<>()).add(o);
            return ornaments.get(mac).size();
        });
        open("device/screensaver/daZhiScreensaverList", c -> arr(seed, "dazhiScreens"));
        open("device/screensaver/saveOrUpdateUserDaZhiScreensaver", c -> {
            String mac = c.need("mac");
            JsonObject o = new JsonObject();
            o.addProperty("fileUrl", storedUrl(c.need("fileUrl"), c.base));
            o.addProperty("timePosition", c.integer("timePosition", 0));
            o.addProperty("timeColor", c.integer("timeColor", 0));
            dazhiScreens.put(mac, o);
            return o.get("fileUrl").getAsString();
        });
        open("api/device/findBarrageList", c -> {
            String mac = c.need("mac");
            JsonArray out = new JsonArray();
            for (JsonObject b : barrages) if (mac.equals(b.get("mac").getAsString())) out.add(b);
            return out;
        });
        open("api/device/saveBarrage", c -> {
            JsonObject b = new JsonObject();
            b.addProperty("id", nextId++);
            b.addProperty("mac", c.need("mac"));
            b.addProperty("content", c.need("content"));
            b.addProperty("isShow", c.integer("isShow", 0));
            barrages.add(b);
            return b.get("id").getAsInt();
        });
        open("api/device/updateBarrage", c -> {
            JsonObject b = byId(barrages, c.integer("id", -1));
            b.addProperty("isShow", c.integer("state", 0));
            return b.get("id").getAsInt();
        });
        open("api/device/deleteBarrage", c -> {
            JsonObject b = byId(barrages, c.integer("id", -1));
            barrages.remove(b);
            return b.get("id").getAsInt();
        });
        user("userapi/dazhi/listPhoto", c -> {
            String mac = c.need("mac");
            JsonArray out = new JsonArray();
            for (JsonObject p : photos) {
                if (mac.equals(p.get("mac").getAsString()) && p.get("uid").getAsLong() == c.user.id) out.add(p);
            }
            return out;
        });
        user("userapi/dazhi/savePhoto", c -> {
            JsonObject p = new JsonObject();
            p.addProperty("id", nextId++);
            p.addProperty("uid", c.user.id);
            p.addProperty("mac", c.need("mac"));
            p.addProperty("name", c.str("name"));
            p.addProperty("imgUrl", storedUrl(c.need("imgUrl"), c.base));
            photos.add(p);
            return p.get("id").getAsInt();
        });

        // ---- content
        open("userapi/banner/get/new", c -> {
            int pid = c.integer("pid", 0), vid = c.integer("vid", 0), typeId = c.integer("deviceTypeId", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(seed, "banners")) {
                JsonObject b = e.getAsJsonObject();
                int bp = b.get("pid").getAsInt(), bv = b.get("vid").getAsInt(), bt = b.get("deviceTypeId").getAsInt();
                if ((bp != 0 || bv != 0) && (bp != pid || bv != vid)) continue;
                if (bt != 0 && typeId != 0 && bt != typeId) continue;
                JsonObject o = new JsonObject();
                o.add("imageUrl", b.get("imageUrl"));
                o.add("linkUrl", b.get("linkUrl"));
                out.add(o);
            }
            return out;
        });
        open("userapi/ad/getActivitys", c -> arr(seed, "activities"));
        open("userapi/appMenu/getAppMenuList", c -> arr(seed, "appMenu"));
        open("userapi/appMenu/getAppMenuListNew", c -> arr(seed, "appMenu"));
        open("userapi/indexPage/index", c -> seed.get("indexPage"));
        open("userapi/noise/getCategory", c -> arr(noise(), "categories"));
        open("userapi/noise/getTags", c -> arr(noise(), "tags"));
        open("userapi/noise/list", this::noiseList);
        open("userapi/noise/getRecommendedNoise", this::noiseRecommended);
        open("userapi/noise/getNoiseDetailById", c -> noiseItem(c.need("id")));

        // ---- connection pop-ups (device/windows)
        open("device/windows/getDeviceWindowsTheme", c -> arr(seed.getAsJsonObject("popups"), "themes"));
        open("device/windows/getOfficialWindows", c -> windowsPage(c, true));
        open("device/windows/getDiscoveryWindows", c -> windowsPage(c, false));
        open("device/windows/getInternetWindows", c -> {
            List<JsonElement> all = new ArrayList<>();
            for (JsonObject w : windows) {
                if (w.get("system").getAsInt() != 1) continue;
                String theme = c.json.has("themeId") ? c.json.get("themeId").getAsString() : null;
                if (theme != null && !theme.isEmpty() && !theme.equals(w.get("themeId").getAsString())) continue;
                JsonObject n = new JsonObject();
                JsonArray sup = new JsonArray();
                sup.add(w);
                n.add("superWindows", sup);
                all.add(n);
            }
            return page(all, c.integer("pageId", 1), c.integer("pageSize", 20));
        });
        open("device/windows/getWindowsInfoById", c -> window(c.integer("id", -1)));
        user("device/windows/getDownAndUsageWindows", c -> {
            JsonObject use = windowUse(c.user.id);
            JsonObject o = new JsonObject();
            o.add("usedWindowsIds", use.get("used"));
            o.add("useringWindowsIds", use.get("using"));
            return o;
        });
        user("device/windows/downWindows", c -> {
            int id = window(c.integer("windowsId", -1)).get("id").getAsInt();
            addUnique(windowUse(c.user.id).getAsJsonArray("used"), id);
            return id;
        });
        user("device/windows/usagedWindows", c -> {
            int id = window(c.integer("windowsId", -1)).get("id").getAsInt();
            JsonObject use = windowUse(c.user.id);
            addUnique(use.getAsJsonArray("used"), id);
            JsonArray using = new JsonArray();
            using.add(id);
            use.add("using", using);
            return id;
        });
        user("device/windows/deleteDownWindows", c -> {
            int id = c.integer("windowsId", -1);
            JsonObject use = windowUse(c.user.id);
            use.getAsJsonArray("used").remove(new JsonPrimitive(id));
            use.getAsJsonArray("using").remove(new JsonPrimitive(id));
            return id;
        });
        user("device/windows/restoreDefault", c -> {
            windowUse(c.user.id).add("using", new JsonArray());
            return true;
        });
        user("device/windows/saveOrUpdateDenfineWindows", c -> {
            JsonObject w = new JsonObject();
            w.addProperty("id", nextId++);
            w.addProperty("uid", c.user.id);
            w.addProperty("nickName", c.user.displayName);
            w.addProperty("name", c.user.displayName + " #" + w.get("id").getAsInt());
            w.addProperty("system", 0);
            w.addProperty("type", c.integer("type", 1));
            w.addProperty("windowsStatus", 0);
            w.addProperty("status", 0);
            w.addProperty("vip", 0);
            w.addProperty("fileUrl", storedUrl(c.need("fileUrl"), c.base));
            w.addProperty("fileType", c.str("fileType"));
            w.addProperty("displayImgUrl", storedUrl(c.str("displayImgUrl"), c.base));
            w.addProperty("displayImgFileType", c.str("displayImgFileType"));
            w.addProperty("titleColor", c.str("titleColor"));
            w.addProperty("createdAt", now());
            w.addProperty("updatedAt", now());
            windows.add(w);
            return String.valueOf(w.get("id").getAsInt());
        });
        user("device/windows/getDenfineWindows", c -> {
            JsonObject last = null;
            for (JsonObject w : windows) if (isOwn(w, c.user)) last = w;
            return last;
        });
        user("device/windows/getDenfineWindowsWorks", c -> {
            int status = -1;
            if (c.json.has("filter") && c.json.get("filter").isJsonObject() && c.json.getAsJsonObject("filter").has("windowsStatus")) {
                status = c.json.getAsJsonObject("filter").get("windowsStatus").getAsInt();
            }
            List<JsonElement> all = new ArrayList<>();
            for (JsonObject w : windows) {
                if (!isOwn(w, c.user)) continue;
                if (status >= 0 && w.get("windowsStatus").getAsInt() != status) continue;
                all.add(w);
            }
            return page(all, c.integer("pageId", 1), c.integer("pageSize", 20));
        });
        user("device/windows/saveDenfineWindows", c -> {
            JsonObject w = ownWindow(c, c.integer("windowsId", c.integer("id", -1)));
            return w.get("id").getAsInt();
        });
        user("device/windows/publishDenfineWindows", c -> {
            JsonObject w = ownWindow(c, c.integer("windowsId", -1));
            w.addProperty("windowsStatus", 1);
            if (c.str("themeId") != null) w.addProperty("themeId", c.str("themeId"));
            w.addProperty("updatedAt", now());
            return w.get("id").getAsInt();
        });
        user("device/windows/deleteWindows", c -> {
            JsonObject w = ownWindow(c, c.integer("id", -1));
            windows.remove(w);
            return w.get("id").getAsInt();
        });
    }

    // ------------------------------------------------------------------ accounts

    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{5,15}$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private static String normalizeAccount(String a) {
        if (a == null) return "";
        a = a.trim();
        return a.contains("@") ? a.toLowerCase(Locale.ROOT) : a.replace(" ", "").replace("-", "");
    }

    private static boolean validFormat(String a) {
        return PHONE.matcher(a).matches() || EMAIL.matcher(a).matches();
    }

    private String checkedAccount(String raw) {
        String a = normalizeAccount(raw);
        if (a.isEmpty()) throw new ApiException(400001, "Missing parameter: account");
        if (!validFormat(a)) throw new ApiException(201017, "Please enter a valid phone number or e-mail address");
        return a;
    }

    private User findUser(String account) {
        for (User u : users.values()) if (u.account.equals(account)) return u;
        return null;
    }

    private static String defaultName(String account) {
        if (account.contains("@")) return account.substring(0, account.indexOf('@'));
        return "User" + account.substring(Math.max(0, account.length() - 4));
    }

    private void setPassword(User u, String password) {
        u.salt = randomHex(8);
        u.passwordHash = sha256(u.salt + password);
    }

    private void checkNewPassword(String password, String again) {
        int min = settings.has("minPasswordLength") ? settings.get("minPasswordLength").getAsInt() : 6;
        if (password == null || password.length() < min) {
            throw new ApiException(200104, "The password must have at least " + min + " characters");
        }
        if (again != null && !again.isEmpty() && !again.equals(password)) {
            throw new ApiException(200104, "The two passwords differ");
        }
    }

    private Object createCode(Call c) {
        String account = checkedAccount(c.need("account"));
        String type = c.str("type") == null ? "" : c.str("type").toUpperCase(Locale.ROOT);
        User u = findUser(account);
        String result = "0";
        switch (type) {
            case "REG":
            case "UPDATE":
                if (u != null) throw new ApiException(200101, "This account is already registered");
                break;
            case "FORGOT":
            case "DESTORY":
                if (u == null) throw new ApiException(200102, "This account is not registered");
                break;
            case "LOGIN":
                // "1" tells the app the number is new, so the code is used for a quick registration.
                result = u == null ? "1" : "0";
                break;
            default:
                break;
        }
        String key = type + "|" + account;
        long now = System.currentTimeMillis();
        Code old = codes.get(key);
        long resend = seconds("smsResendSeconds", 60);
        if (old != null && now - old.createdAt < resend * 1000) {
            throw new ApiException(200416, "A code was sent less than " + resend + " seconds ago; please wait");
        }
        Code code = new Code();
        code.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        code.createdAt = now;
        code.expiresAt = now + seconds("smsCodeTtlSeconds", 300) * 1000;
        codes.put(key, code);
        log("SMS code for " + account + " (" + type + "): " + code.code + " (valid " + seconds("smsCodeTtlSeconds", 300) + " s)");
        return result;
    }

    private void verifyCode(String type, String account, String given) {
        if (given == null || given.trim().isEmpty()) {
            throw new ApiException(200401, "Please enter the verification code");
        }
        String key = type + "|" + account;
        Code code = codes.get(key);
        if (code == null) throw new ApiException(200401, "No verification code was requested for this account");
        if (code.expiresAt < System.currentTimeMillis()) {
            codes.remove(key);
            throw new ApiException(200403, "The verification code has expired; please request a new one");
        }
        if (!code.code.equals(given.trim())) {
            if (++code.attempts >= 5) codes.remove(key);
            throw new ApiException(200402, "Wrong verification code");
        }
        codes.remove(key);
    }

    private String issueToken(User u) {
        String t = randomHex(24);
        Token token = new Token();
        token.userId = u.id;
        token.expiresAt = System.currentTimeMillis() + seconds("tokenTtlSeconds", 30L * 24 * 3600) * 1000;
        tokens.put(t, token);
        return t;
    }

    private void revokeTokens(User u) {
        tokens.values().removeIf(t -> t.userId == u.id);
    }

    private User authenticate(String header) {
        String t = header == null ? "" : header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7).trim();
        if (t.isEmpty()) throw new ApiException(201010, "Not logged in; please log in");
        Token token = tokens.get(t);
        if (token == null) throw new ApiException(201010, "Invalid token; please log in again");
        if (token.expiresAt < System.currentTimeMillis()) {
            tokens.remove(t);
            throw new ApiException(201012, "Your login has expired; please log in again");
        }
        User u = users.get(token.userId);
        if (u == null) {
            tokens.remove(t);
            throw new ApiException(201010, "Invalid token; please log in again");
        }
        return u;
    }

    private Object register(Call c) {
        String account = checkedAccount(c.need("account"));
        String password = c.str("password");
        User u = findUser(account);
        if ("1".equals(c.str("skipCodeCheck"))) {
            // Allowed only to give a password to an account made by a quick registration.
            if (u == null) throw new ApiException(200401, "Please verify the account with a code first");
            if (u.passwordHash != null) throw new ApiException(200101, "This account is already registered");
            checkNewPassword(password, c.str("surePassword"));
            setPassword(u, password);
            log("password set for " + account + " (id " + u.id + ")");
            return issueToken(u);
        }
        if (u != null) throw new ApiException(200101, "This account is already registered");
        checkNewPassword(password, c.str("surePassword"));
        verifyCode("REG", account, c.str("verifyCode"));
        u = newUser(account, c.str("areaCode"));
        setPassword(u, password);
        log("registered " + account + " (id " + u.id + ")");
        return issueToken(u);
    }

    private User newUser(String account, String areaCode) {
        User u = new User();
        u.id = nextUserId++;
        u.account = account;
        u.areaCode = account.contains("@") ? "" : areaCode == null || areaCode.isEmpty() || "0".equals(areaCode) ? "86" : areaCode;
        u.displayName = defaultName(account);
        users.put(u.id, u);
        return u;
    }

    private Object loginByPassword(Call c) {
        String account = normalizeAccount(c.need("username"));
        String password = c.str("password") == null ? "" : c.str("password");
        User u = findUser(account);
        if (u == null) throw new ApiException(200102, "This account is not registered");
        if (u.passwordHash == null) throw new ApiException(200107, "No password is set for this account; log in with a code");
        if (!u.passwordHash.equals(sha256(u.salt + password))) {
            throw new ApiException(200103, "Incorrect account or password");
        }
        return issueToken(u);
    }

    private Object loginByCode(Call c) {
        String account = normalizeAccount(c.need("username"));
        User u = findUser(account);
        if (u == null) throw new ApiException(200102, "This account is not registered");
        if ("1".equals(c.str("skipCodeCheck"))) {
            throw new ApiException(200401, "One-key login is not available; log in with a code");
        }
        verifyCode("LOGIN", account, c.str("code"));
        return issueToken(u);
    }

    private Object quickRegistration(Call c) {
        String account = checkedAccount(c.need("username"));
        User u = findUser(account);
        if (u != null && u.passwordHash != null) throw new ApiException(200101, "This account is already registered");
        verifyCode("LOGIN", account, c.str("code"));
        if (u == null) {
            u = newUser(account, null);
            log("quick-registered " + account + " (id " + u.id + "), waiting for a password");
        }
        return account;
    }

    private Object forgetPassword(Call c) {
        String account = checkedAccount(c.need("account"));
        User u = findUser(account);
        if (u == null) throw new ApiException(200102, "This account is not registered");
        checkNewPassword(c.str("newPassword"), null);
        verifyCode("FORGOT", account, c.str("verifyCode"));
        setPassword(u, c.str("newPassword"));
        revokeTokens(u);
        return account;
    }

    private Object changePassword(Call c) {
        User u = c.user;
        String old = c.str("oldPassword") == null ? "" : c.str("oldPassword");
        if (u.passwordHash != null && !u.passwordHash.equals(sha256(u.salt + old))) {
            throw new ApiException(200105, "The old password is wrong");
        }
        checkNewPassword(c.str("newPassword"), null);
        setPassword(u, c.str("newPassword"));
        revokeTokens(u);
        return true;
    }

    private Object destroyAccount(Call c) {
        String account = checkedAccount(c.need("account"));
        if (!account.equals(c.user.account)) throw new ApiException(400003, "The account does not match the logged-in user");
        verifyCode("DESTORY", account, c.str("verifyCode"));
        User u = c.user;
        revokeTokens(u);
        users.remove(u.id);
        feedback.removeIf(f -> f.get("userId").getAsLong() == u.id);
        bindings.values().removeIf(b -> b.get("uid").getAsLong() == u.id);
        photos.removeIf(p -> p.get("uid").getAsLong() == u.id);
        windowUse.remove(u.id);
        log("account " + account + " (id " + u.id + ") removed");
        return account;
    }

    private Object changeAccount(Call c) {
        String account = checkedAccount(c.need("account"));
        // The app sends the verification code of the new account in the userName field.
        String code = c.str("userName");
        if (findUser(account) != null) throw new ApiException(200101, "This account is already registered");
        verifyCode("UPDATE", account, code);
        log("account " + c.user.account + " (id " + c.user.id + ") changed to " + account);
        c.user.account = account;
        revokeTokens(c.user);
        return true;
    }

    private Object updateUserInfo(Call c) {
        User u = c.user;
        JsonObject j = c.json;
        if (has(j, "displayName")) {
            String name = j.get("displayName").getAsString().trim();
            if (name.isEmpty()) throw new ApiException(400001, "The nickname must not be empty");
            u.displayName = name;
        }
        if (has(j, "avatarUrl")) u.avatarUrl = storedUrl(j.get("avatarUrl").getAsString(), c.base);
        if (has(j, "birthday")) u.birthday = j.get("birthday").getAsString();
        if (has(j, "gender")) u.gender = j.get("gender").getAsInt();
        if (has(j, "height")) u.height = j.get("height").getAsInt();
        if (has(j, "weight")) u.weight = j.get("weight").getAsFloat();
        return userJson(u);
    }

    private JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("idStr", String.valueOf(u.id));
        o.addProperty("account", u.account);
        o.addProperty("areaCode", u.areaCode);
        if (u.account.contains("@")) {
            o.addProperty("email", u.account);
        } else {
            o.addProperty("mobile", u.account);
        }
        o.addProperty("displayName", u.displayName);
        if (u.avatarUrl != null) o.addProperty("avatarUrl", u.avatarUrl);
        if (u.birthday != null) o.addProperty("birthday", u.birthday);
        o.addProperty("gender", u.gender);
        o.addProperty("height", u.height);
        o.addProperty("weight", u.weight);
        // No purchases exist on this server: nobody is a member.
        JsonObject m = new JsonObject();
        m.addProperty("isVip", false);
        m.addProperty("isForEverVip", false);
        m.addProperty("isEnabled", 0);
        o.add("memberInfo", m);
        return o;
    }

    // ------------------------------------------------------------------ help and feedback

    private Object problemList(Call c) {
        String lang = lang(c.str("language"), c.language);
        JsonArray out = new JsonArray();
        for (String l : new String[]{lang, "en"}) {
            for (JsonElement e : arr(seed, "problems")) {
                JsonObject p = e.getAsJsonObject();
                if (!l.equals(s(p, "language", "en"))) continue;
                JsonObject o = new JsonObject();
                o.add("id", p.get("id"));
                o.add("title", p.get("title"));
                out.add(o);
            }
            if (out.size() > 0) break;
        }
        return out;
    }

    private Object saveFeedback(Call c) {
        String contents = c.need("contents");
        int typeId = c.integer("typeId", 0);
        String typeName = c.str("typeName");
        for (JsonElement e : arr(seed, "feedbackTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsInt() == typeId && (typeName == null || typeName.isEmpty())) {
                typeName = localized(t.get("name"), lang(null, c.language));
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", nextId++);
        f.addProperty("userId", c.user.id);
        f.addProperty("typeId", typeId);
        f.addProperty("typeName", typeName);
        f.addProperty("contents", contents);
        f.addProperty("phone", c.str("phone"));
        f.addProperty("device", c.str("device"));
        StringBuilder imgs = new StringBuilder();
        String raw = c.str("imgUrl");
        if (raw != null) {
            // the app sends its list's string form, "[a, b]" ("[]" when empty)
            if (raw.startsWith("[") && raw.endsWith("]")) raw = raw.substring(1, raw.length() - 1);
            for (String u : raw.split(",")) {
                if (u.trim().isEmpty()) continue;
                if (imgs.length() > 0) imgs.append(',');
                imgs.append(storedUrl(u.trim(), c.base));
            }
        }
        f.addProperty("imgUrl", imgs.toString());
        f.addProperty("status", 0);
        f.addProperty("createdAt", now());
        f.addProperty("updatedAt", now());
        feedback.add(f);
        log("feedback " + f.get("id").getAsInt() + " saved for user " + c.user.id);
        return true;
    }

    private Object myFeedback(Call c) {
        int status = c.integer("status", -1);
        List<JsonElement> mine = new ArrayList<>();
        for (int i = feedback.size() - 1; i >= 0; i--) {
            JsonObject f = feedback.get(i);
            if (f.get("userId").getAsLong() != c.user.id) continue;
            if (status >= 0 && f.get("status").getAsInt() != status) continue;
            mine.add(feedbackJson(f));
        }
        return page(mine, c.integer("pageId", 1), c.integer("pageSize", 20));
    }

    private JsonObject ownFeedback(Call c) {
        int id = c.integer("id", -1);
        for (JsonObject f : feedback) {
            if (f.get("id").getAsInt() != id) continue;
            if (f.get("userId").getAsLong() != c.user.id) throw new ApiException(400003, "This feedback belongs to another user");
            return f;
        }
        throw new ApiException(400002, "No feedback with id " + id);
    }

    private JsonObject feedbackJson(JsonObject f) {
        JsonObject o = f.deepCopy();
        o.addProperty("id", String.valueOf(f.get("id").getAsInt()));
        if (!o.has("answer")) o.addProperty("answer", "");
        if (!o.has("typeName") || o.get("typeName").isJsonNull()) {
            for (JsonElement e : arr(seed, "feedbackTypes")) {
                JsonObject t = e.getAsJsonObject();
                if (o.has("typeId") && t.get("id").getAsInt() == o.get("typeId").getAsInt()) o.addProperty("typeName", localized(t.get("name"), "en"));
            }
        }
        if (!o.has("updatedAt")) o.add("updatedAt", o.get("createdAt"));
        return o;
    }

    private Object sts(Call c) {
        long ttl = seconds("stsTtlSeconds", 3600);
        String token = "STS." + randomHex(32);
        stsTokens.put(token, System.currentTimeMillis() + ttl * 1000);
        stsTokens.values().removeIf(exp -> exp < System.currentTimeMillis());
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("accessKeyId", "STS.ID" + randomHex(8));
        o.addProperty("accessKeySecret", randomHex(16));
        o.addProperty("securityToken", token);
        o.addProperty("expiration", iso.format(new Date(System.currentTimeMillis() + ttl * 1000)));
        return o;
    }

    /** Keeps the first file part of a multipart upload and answers its address. */
    private String saveUpload(Call c, String kind) {
        if (c.parts.isEmpty()) throw new ApiException(400001, "Missing file part");
        Part p = c.parts.get(0);
        String name = p.filename == null || p.filename.isEmpty() ? "file" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "uploads/" + kind + "/" + c.user.id + "_" + (nextId++) + "_" + name;
        String type = p.contentType == null || p.contentType.isEmpty() || p.contentType.contains("*") ? Media.contentType(name) : p.contentType;
        objects.put(path, new Blob(p.data, type));
        log("stored /" + path + " (" + p.data.length + " bytes)");
        return "{base}" + path;
    }

    // ------------------------------------------------------------------ devices

    private JsonObject device(int pid, int vid) {
        for (JsonElement e : arr(seed, "devices")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("pid").getAsInt() == pid && d.get("vid").getAsInt() == vid) return d;
        }
        return null;
    }

    private Object devicePictures(Call c) {
        if (!c.json.has("pid") && !c.params.containsKey("pid")) {
            int typeId = c.integer("deviceTypeId", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(seed, "devices")) {
                JsonObject d = e.getAsJsonObject();
                if (typeId != 0 && d.get("deviceTypeId").getAsInt() != typeId) continue;
                out.add(pictureJson(d, null));
            }
            return out;
        }
        JsonObject d = device(c.integer("pid", 0), c.integer("vid", 0));
        if (d == null) return null;
        return pictureJson(d, c.str("color"));
    }

    private JsonObject pictureJson(JsonObject d, String color) {
        JsonObject pics = d.getAsJsonObject("pictures");
        if (color != null && !color.isEmpty() && d.has("colorPictures") && d.getAsJsonObject("colorPictures").has(color)) {
            pics = d.getAsJsonObject("colorPictures").getAsJsonObject(color);
        }
        JsonObject o = pics.deepCopy();
        o.addProperty("device", d.get("pid").getAsInt() + "-" + d.get("vid").getAsInt());
        return o;
    }

    private Object bindDevice(Call c) {
        String mac = c.need("mac");
        int isBind = c.integer("isBind", 1);
        if (isBind == 2) {
            bindings.remove(mac);
            log("device " + mac + " unbound by user " + c.user.id);
        } else {
            JsonObject b = new JsonObject();
            b.addProperty("uid", c.user.id);
            b.addProperty("pid", c.integer("brandId", 0));
            b.addProperty("vid", c.integer("brandModelId", 0));
            b.addProperty("firmware", c.str("firewireVersion"));
            bindings.put(mac, b);
            activateTimes.putIfAbsent(mac, now());
            log("device " + mac + " bound to user " + c.user.id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("activateTime", activateTimes.get(mac));
        return o;
    }

    private Object otaCheck(Call c, String list) {
        int pid = c.integer("pid", 0), vid = c.integer("vid", 0);
        String current = c.str("otaVersion") == null ? "0" : c.str("otaVersion");
        JsonObject d = device(pid, vid);
        if (d == null) return null;
        JsonObject best = null;
        for (JsonElement e : arr(d, list)) {
            JsonObject f = e.getAsJsonObject();
            if (compareVersions(f.get("version").getAsString(), current) <= 0) continue;
            if (best == null || compareVersions(f.get("version").getAsString(), best.get("version").getAsString()) > 0) best = f;
        }
        if (best == null) return null;
        JsonObject o = new JsonObject();
        o.add("version", best.get("version"));
        o.add("description", best.get("description"));
        o.addProperty("url", "{base}" + best.get("file").getAsString());
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("^[^0-9]*", "").split("[^0-9]+");
        String[] y = b.replaceAll("^[^0-9]*", "").split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }

    private JsonObject saveLog(Call c, String kind) {
        JsonObject l = new JsonObject();
        l.addProperty("id", nextId++);
        l.addProperty("kind", kind);
        for (Map.Entry<String, String> e : c.params.entrySet()) {
            l.addProperty(e.getKey(), e.getKey().toLowerCase(Locale.ROOT).contains("file") ? storedUrl(e.getValue(), c.base) : e.getValue());
        }
        l.addProperty("createdAt", now());
        logs.add(l);
        log(kind + " log " + l.get("id").getAsInt() + " saved");
        return l;
    }

    private Object weather(Call c) {
        double lon = c.dbl("longitude", 0), lat = c.dbl("latitude", 0);
        JsonObject best = null;
        double bestDist = Double.MAX_VALUE;
        for (JsonElement e : arr(seed, "weatherCities")) {
            JsonObject city = e.getAsJsonObject();
            double dx = city.get("lon").getAsDouble() - lon, dy = city.get("lat").getAsDouble() - lat;
            double dist = dx * dx + dy * dy;
            if (dist < bestDist) {
                bestDist = dist;
                best = city;
            }
        }
        if (best == null) return null;
        JsonObject o = new JsonObject();
        JsonObject city = new JsonObject();
        for (String k : new String[]{"cityId", "name", "pname", "secondaryname"}) city.add(k, best.get(k));
        o.add("city", city);
        o.add("forecast", best.get("forecast"));
        JsonArray hourly = new JsonArray();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        for (JsonElement h : arr(best, "hourly")) {
            JsonObject x = h.getAsJsonObject().deepCopy();
            x.addProperty("date", today);
            hourly.add(x);
        }
        o.add("hourly", hourly);
        return o;
    }

    // ------------------------------------------------------------------ white noise

    private JsonObject noise() {
        return seed.has("noise") ? seed.getAsJsonObject("noise") : new JsonObject();
    }

    private JsonObject noiseItem(String id) {
        for (JsonElement e : arr(noise(), "items")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        throw new ApiException(400002, "No white noise with id " + id);
    }

    private Object noiseList(Call c) {
        long category = c.integer("categoryId", 0);
        int vip = c.integer("vip", 2);
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : arr(noise(), "items")) {
            JsonObject n = e.getAsJsonObject();
            if (category != 0 && n.get("categoryId").getAsLong() != category) continue;
            int v = n.has("vip") ? n.get("vip").getAsInt() : 0;
            if (vip == 0 && v != 0) continue;
            if (vip == 1 && v == 0) continue;
            all.add(n);
        }
        int current = c.integer("current", 1);
        return page(all, current <= 0 ? 1 : current, c.integer("size", 10));
    }

    private Object noiseRecommended(Call c) {
        JsonObject item = noiseItem(c.need("id"));
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(noise(), "items")) {
            JsonObject n = e.getAsJsonObject();
            if (n == item) continue;
            boolean related = n.get("categoryId").getAsString().equals(item.get("categoryId").getAsString());
            for (JsonElement t : arr(n, "tagIds")) if (arr(item, "tagIds").contains(t)) related = true;
            if (related && out.size() < 6) out.add(n);
        }
        return out;
    }

    // ------------------------------------------------------------------ pop-ups

    private JsonObject window(int id) {
        for (JsonObject w : windows) if (w.get("id").getAsInt() == id) return w;
        throw new ApiException(400002, "No pop-up with id " + id);
    }

    private static boolean isOwn(JsonObject w, User u) {
        return w.has("uid") && !w.get("uid").isJsonNull() && w.get("uid").getAsLong() == u.id;
    }

    private JsonObject ownWindow(Call c, int id) {
        JsonObject w = window(id);
        if (!isOwn(w, c.user)) throw new ApiException(400003, "This pop-up belongs to another user");
        return w;
    }

    private JsonObject windowUse(long uid) {
        return windowUse.computeIfAbsent(uid, k -> {
            JsonObject o = new JsonObject();
            o.add("used", new JsonArray());
            o.add("using", new JsonArray());
            return o;
        });
    }

    private static void addUnique(JsonArray a, int id) {
        if (!a.contains(new JsonPrimitive(id))) a.add(id);
    }

    private Object windowsPage(Call c, boolean official) {
        String theme = null;
        if (c.json.has("filter") && c.json.get("filter").isJsonObject()) {
            JsonObject f = c.json.getAsJsonObject("filter");
            if (f.has("themeId") && !f.get("themeId").isJsonNull()) theme = f.get("themeId").getAsString();
        }
        List<JsonElement> all = new ArrayList<>();
        for (int i = windows.size() - 1; i >= 0; i--) {
            JsonObject w = windows.get(i);
            boolean system = w.get("system").getAsInt() == 1;
            // Official = the seeded system pop-ups; discovery = pop-ups users have published.
            if (official != system) continue;
            if (!official && w.get("windowsStatus").getAsInt() != 1) continue;
            if (theme != null && !theme.isEmpty() && (!w.has("themeId") || !theme.equals(w.get("themeId").getAsString()))) continue;
            all.add(w);
        }
        return page(all, c.integer("pageId", 1), c.integer("pageSize", 20));
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject page(List<JsonElement> all, int pageNo, int size) {
        int p = Math.max(1, pageNo);
        int s = size <= 0 ? 20 : size;
        JsonArray items = new JsonArray();
        for (int i = (p - 1) * s; i < Math.min(all.size(), p * s); i++) items.add(all.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("currentPage", p);
        o.addProperty("pageSize", s);
        o.addProperty("numRows", all.size());
        o.addProperty("totalPages", (all.size() + s - 1) / s);
        o.add("items", items);
        return o;
    }

    private static JsonObject byId(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o;
        throw new ApiException(400002, "No item with id " + id);
    }

    private static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static String s(JsonObject o, String k, String def) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : def;
    }

    private static boolean has(JsonObject o, String k) {
        return o.has(k) && !(o.get(k) instanceof JsonNull) && o.get(k).isJsonPrimitive();
    }

    private long seconds(String k, long def) {
        return settings.has(k) ? settings.get(k).getAsLong() : def;
    }

    private static String lang(String param, String header) {
        String l = param != null && !param.isEmpty() ? param : header;
        if (l == null || l.isEmpty()) return "en";
        l = l.toLowerCase(Locale.ROOT);
        return l.startsWith("zh") || l.equals("cn") ? "zh" : l.length() > 2 ? l.substring(0, 2) : l;
    }

    private static String localized(JsonElement name, String lang) {
        if (name.isJsonPrimitive()) return name.getAsString();
        JsonObject o = name.getAsJsonObject();
        if (o.has(lang)) return o.get(lang).getAsString();
        if (o.has("en")) return o.get("en").getAsString();
        Iterator<Map.Entry<String, JsonElement>> it = o.entrySet().iterator();
        return it.hasNext() ? it.next().getValue().getAsString() : "";
    }

    private static final Pattern OSS_URL = Pattern.compile("^https?://([^./]+)\\.oss-[^/]+\\.aliyuncs\\.com/(.+)$");

    /**
     * Addresses the app sends back are kept relative to this server ("{base}..."): its own
     * address, and the public OSS address the app builds for an object it uploaded here.
     */
    private static String storedUrl(String url, String base) {
        if (url == null) return null;
        if (url.startsWith(base)) return "{base}" + url.substring(base.length());
        Matcher m = OSS_URL.matcher(url);
        if (m.matches()) return "{base}" + m.group(1) + "/" + m.group(2);
        return url;
    }

    private static String expand(String text, String base) {
        return text.replace("{base}", base);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }

    private static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] b) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(b));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
