// Stand-in for the app's API server: devices and TVs. Devices register by their push token
// (devices/v1/); a device registering with os "Android TV" is a TV scoreboard and gets a unique
// code (what its QR code holds), a linking PIN and settings. Users list and unregister their
// devices, sign in a watch, sign in a TV with the code the TV shows, and read and set a TV's
// status, name and settings (usertv/v1/). What a TV would show on screen is logged.
package standin;

import java.time.*;
import java.time.temporal.*;
import java.util.*;
import static standin.ApiServer.*;


final class Devices {
    static final class Device {
        final int id;
        String token, os, osVersion, sdk, version, manufacturer, model, country, language, timezone, name;
        String unique, pin, signInCode, matchCode;
        int user, signInUser, signInTries;
        long signInAt;
        LocalDateTime registered = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
        Map<String, String> settings;
        Device(int id) { this.id = id; }
        int flag(String k) { return Integer.parseInt(settings.get(k)); }
    }

    /** Form field, the name the app reads (Setting_...), default; defaults that are numbers are sent as ints. */
    private static final String[][] SETTINGS = {{"protectsettings", "ProtectSettings", "0"}, {"settingspin", "SettingsPIN", ""},
            {"useshowcards", "UseShowCards", "1"}, {"useshowcardcountdown", "UseShowCardCountdown", "1"}, {"usesoundwarning", "UseSoundWarning", "1"},
            {"recommendedtemplatename", "RecommendedTemplateName", null}, {"recommendedtemplate", "RecommendedTemplate", null},
            {"refreshlinkingpin", "RefreshLinkingPIN", "0"}, {"autounlink", "AutoUnlink", "0"}, {"alwaysasklinkingpin", "AlwaysAskLinkingPIN", "0"},
            {"forceunlink", "ForceUnlink", "0"}, {"showlinkingpinonmatchscreen", "ShowLinkingPINOnMatchScreen", "1"}, {"tickertext", "TickerText", ""}};

    final Map<Integer, Device> all = new LinkedHashMap<>();
    private final ApiServer s;
    private int nextId = 1;

    Devices(ApiServer s) { this.s = s; }

    void routes() {
        s.on("POST", "devices/v1/", ANY, this::register);
        s.on("POST", "devices/v1/update/", ANY, r -> {
            Device d = byToken(r.s("token"));
            if (d == null) return status("-1");
            details(d, r);
            return status(d.id);
        });
        s.on("GET", "userdevices/v1/", USER, r -> {
            List<Object> l = new ArrayList<>();
            for (Device d : all.values())
                if (d.user == r.user.id)
                    l.add(obj("deviceId", d.id, "os", d.os, "osVersion", d.osVersion, "type", d.unique != null ? "tv_app"
                            : d.os.toLowerCase().contains("wear") ? "wear_app" : "phone_app", "version", d.version, "manufacturer", d.manufacturer,
                            "model", d.model, "name", d.name, "timestamp", d.registered.toString()));
            return status(json(l));
        });
        s.on("POST", "userdevices/v1/signinwatch", USER, r -> {
            Device d = byToken(r.s("token"));
            if (d == null) return status("-4");
            if (d.user != 0) return status("-1");
            d.user = r.user.id;
            return status("1");
        });
        s.on("POST", "userdevices/v1/requestsignintv", USER, r -> {
            Device tv = byUnique(r.s("uniquecode"));
            if (tv == null) return error("-4");
            if (tv.user != 0) return error("-1");
            tv.signInCode = hex(4).toUpperCase();
            tv.signInUser = r.user.id;
            tv.signInAt = System.currentTimeMillis();
            tv.signInTries = 0;
            log("TV " + tv.id + " (" + tv.unique + ") shows sign-in code " + tv.signInCode);
            return status(tv.id + "," + tv.unique + "," + tv.signInCode);
        });
        s.on("POST", "userdevices/v1/signintv", USER, r -> {
            Device tv = byUnique(r.s("uniquecode"));
            if (tv == null || tv.signInCode == null || tv.signInUser != r.user.id || System.currentTimeMillis() - tv.signInAt > 600_000) return error("-4");
            if (!tv.signInCode.equalsIgnoreCase(r.s("signincode").trim())) {
                if (++tv.signInTries >= 5) tv.signInCode = null;
                return error("-3");
            }
            tv.signInCode = null;
            tv.user = r.user.id;
            log("TV " + tv.id + " signed in to " + r.user.email);
            return status("1");
        });
        s.on("DELETE", "userdevices/v1/unregister", USER, r -> {
            Device d = all.get(r.i("deviceid"));
            if (d == null || d.user != r.user.id) return status("-1");
            d.user = 0;
            if (d.unique != null) s.matches.unlinkTv(d);
            return status("0");
        });
        s.on("GET", "usertv/v1/status", USER, r -> {
            Device tv = tv(r);
            if (tv == null) return status("-1");
            Matches.Shared m = tv.matchCode == null ? null : s.matches.shared.get(tv.matchCode);
            Map<String, Object> o = obj("Name", tv.name, "UniqueCode", tv.unique, "Status", m != null && m.live ? "A" : "I", "PIN", tv.pin,
                    "MatchCode", tv.matchCode, "MatchData", m == null ? null : m.data, "Setting_TickerText", tv.settings.get("tickertext"),
                    "Setting_ShowLinkingPINOnMatchScreen", tv.flag("showlinkingpinonmatchscreen"), "Setting_UseShowCards", tv.flag("useshowcards"),
                    "Setting_UseShowCardCountDown", tv.flag("useshowcardcountdown"));
            return status(json(List.of(o)));
        });
        s.on("GET", "usertv/v1/settings", USER, r -> {
            Device tv = tv(r);
            if (tv == null) return status("-1");
            Map<String, Object> o = new LinkedHashMap<>();
            for (String[] k : SETTINGS) o.put("Setting_" + k[1], k[2] != null && k[2].matches("\\d") ? (Object) tv.flag(k[0]) : tv.settings.get(k[0]));
            return status(json(List.of(o)));
        });
        s.on("POST", "usertv/v1/unlink", USER, r -> {
            Device tv = tv(r);
            if (tv == null) return status("-1");
            s.matches.unlinkTv(tv);
            return status("1");
        });
        s.on("POST", "usertv/v1/name", USER, r -> {
            Device tv = tv(r);
            if (tv == null) return status("-1");
            tv.name = r.s("name").trim();
            return status("1");
        });
        s.on("POST", "usertv/v1/settings", USER, r -> {
            Device tv = tv(r);
            if (tv == null) return status("-1");
            for (String[] k : SETTINGS)
                tv.settings.put(k[0], k[2] == null ? r.o(k[0]) : k[2].matches("\\d") ? String.valueOf(r.i(k[0])) : r.f.getOrDefault(k[0], ""));
            return status("1");
        });
    }

    private Object register(Req r) {
        String token = r.s("token");
        Device d = byToken(token);
        if (d == null) {
            all.put(nextId, d = new Device(nextId++));
            d.token = token;
        }
        d.os = r.s("os");
        d.manufacturer = r.s("manufacturer");
        details(d, r);
        if (d.name == null) d.name = d.model;
        if (r.user != null) d.user = r.user.id;
        if (d.os.equals("Android TV") && d.unique == null) {
            d.unique = hex(16);
            d.settings = new LinkedHashMap<>();
            for (String[] k : SETTINGS) d.settings.put(k[0], k[2]);
            newPin(d);
            log("TV " + d.id + " registered, unique code " + d.unique);
        }
        return status(d.id);
    }

    private static void details(Device d, Req r) {
        d.osVersion = r.s("os_version");
        d.sdk = r.s("os_sdk");
        d.version = r.s("version");
        d.model = r.s("model");
        d.country = r.s("country");
        d.language = r.s("language");
        d.timezone = r.s("timezone");
    }

    void newPin(Device tv) {
        tv.pin = digits(4);
        log("TV " + tv.id + " (" + tv.unique + ") shows linking PIN " + tv.pin);
    }

    /** The caller's TV named by tv_id, or null. */
    private Device tv(Req r) {
        Device d = all.get(r.i("tv_id"));
        return d != null && d.unique != null && d.user == r.user.id ? d : null;
    }

    Device byToken(String token) {
        for (Device d : all.values()) if (d.token.equals(token)) return d;
        return null;
    }

    Device byUnique(String code) {
        for (Device d : all.values()) if (code.trim().equals(d.unique)) return d;
        return null;
    }

    /** Links the device with this push token to the user; its id, or 0 when there is none. */
    int link(String token, int user) {
        Device d = token == null ? null : byToken(token);
        if (d == null) return 0;
        d.user = user;
        return d.id;
    }

    String model(String token) {
        Device d = token == null ? null : byToken(token);
        return d == null ? null : d.manufacturer + " " + d.model;
    }

    boolean retoken(String from, String to) {
        Device d = byToken(from);
        if (d == null || byToken(to) != null) return false;
        d.token = to;
        return true;
    }

    void forget(int user) {
        for (Device d : all.values()) if (d.user == user) d.user = 0;
    }
}
