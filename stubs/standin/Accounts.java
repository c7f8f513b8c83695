// Stand-in for the app's API server: accounts under user/v1/. Sign-up with a password or a passkey,
// activation through the mailed link, password and passkey sign-in (and the token endpoint's
// password grant), password reset and change, profile data, profile pictures, passkeys, sign-off
// and sign-out, and the sports and roles lists. Codes that would go by mail are logged instead.
package standin;

import java.net.*;
import java.security.*;
import java.time.*;
import java.time.format.*;
import java.time.temporal.*;
import java.util.*;
import javax.crypto.*;
import javax.crypto.spec.*;

import static java.nio.charset.StandardCharsets.*;
import static standin.ApiServer.*;

final class Accounts {
    static final class User {
        final int id;
        String email, first = "", prefix = "", last = "", country, city, role, sport;
        String lastPasswordSignIn, pictureName, challenge;
        Integer clubId;
        byte[] salt, hash, picture;
        boolean active, signedIn;
        long activatedAt, challengeAt;
        final Map<String, String[]> codes = new HashMap<>();
        final List<WebAuthn.Passkey> passkeys = new ArrayList<>();
        User(int id) { this.id = id; }
    }

    static final String[][] SPORTS = {{"Hockey", "Hockey"}, {"Football", "Voetbal"}, {"Korfball", "Korfbal"},
            {"Handball", "Handbal"}, {"Basketball", "Basketbal"}, {"Water polo", "Waterpolo"}, {"Rugby", "Rugby"}};
    private static final String[][] ROLES = {{"Referee", "Scheidsrechter"}, {"Umpire", "Umpire"}, {"Coach", "Coach"},
            {"Player", "Speler"}, {"Official", "Official"}};

    final Map<Integer, User> users = new LinkedHashMap<>();
    private final ApiServer s;
    private int nextId = 1;

    Accounts(ApiServer s) { this.s = s; }

    void routes() {
        String u = "user/v1/";
        s.on("POST", u + "signuppassword", ANY, this::signUpPassword);
        s.on("POST", u + "signuppasskeycheck", ANY, this::signUpPasskeyCheck);
        s.on("POST", u + "signuppasskey", ANY, this::signUpPasskey);
        s.on("POST", u + "signupactivate", ANY, r -> {
            User x = byEmail(r.s("email"));
            return passkey(x != null && x.active ? String.valueOf(x.id) : "", null);
        });
        s.on("GET", u + "activate", OPEN, this::activate);
        s.on("POST", u + "signinpassword", ANY, this::signInPassword);
        s.on("GET", u + "signinpasskeycheck", ANY, r -> {
            User x = byEmail(r.s("email"));
            if (x == null || !x.active) return passkey("-1", null);
            return x.passkeys.isEmpty() ? passkey("-2", null) : passkey("0", WebAuthn.requestOptions(x));
        });
        s.on("POST", u + "signinpasskey", ANY, this::signInPasskey);
        s.on("POST", u + "passwordforgetrequestreset", ANY, r -> {
            User x = byEmail(r.s("email"));
            if (x == null || !x.active) return status("-1");
            return status("0", mailCode(x, "reset", "password reset"));
        });
        s.on("POST", u + "passwordforgetupdate", ANY, r -> {
            User x = byEmail(r.s("email"));
            if (x == null || r.o("newpassword") == null || !code(x, "reset", r.s("code"))) return status("-1");
            setPassword(x, r.o("newpassword"));
            s.revokeAll(x.id);
            return status("0");
        });
        s.on("GET", u + "createpasskeystep1", USER, r -> r.s("email").trim().equalsIgnoreCase(r.user.email)
                ? passkey("0", WebAuthn.creationOptions(r.user, r.s("fullname"))) : passkey("-1", null));
        s.on("POST", u + "createpasskeystep2", USER, r -> {
            WebAuthn.Passkey p = WebAuthn.register(r.user, r.s("registrationcredentials"), model(r));
            return p == null ? status("-1") : status("0", p.id);
        });
        s.on("GET", u + "passkeys", USER, r -> {
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            List<Object> l = new ArrayList<>();
            for (WebAuthn.Passkey p : r.user.passkeys) l.add(obj("credentialID", p.id, "lastupdate", f.format(p.updated), "devicemodel", p.model));
            return status(json(l));
        });
        s.on("DELETE", u + "revokepasskey", USER, r -> status(r.user.passkeys.removeIf(p -> p.id.equals(r.s("credentialid"))) ? "0" : "-1"));
        s.on("GET", u + "roles", ANY, r -> status(list(ROLES, "roleid", "role", r)));
        s.on("GET", u + "sports", ANY, r -> status(list(SPORTS, "sportid", "sport", r)));
        s.on("GET", u + "profilepicture", USER, r -> r.user.picture != null && r.s("profile_picture").equals(r.user.pictureName)
                ? status(Base64.getEncoder().encodeToString(r.user.picture)) : status("-1"));
        s.on("POST", u + "profilepicture", USER, r -> {
            r.user.picture = r.file().getValue();
            r.user.pictureName = r.s("profile_picture_name");
            return status(r.user.pictureName);
        });
        s.on("DELETE", u + "profilepicture", USER, r -> {
            r.user.picture = null;
            r.user.pictureName = null;
            return status("0");
        });
        s.on("POST", u + "signoffrequest", USER, r -> status("0", mailCode(r.user, "signoff", "account removal")));
        s.on("POST", u + "signoffconfirm", USER, r -> {
            if (!code(r.user, "signoff", r.s("code"))) return status("-1");
            users.remove(r.user.id);
            s.revokeAll(r.user.id);
            s.devices.forget(r.user.id);
            s.matches.forget(r.user.id);
            log("account " + r.user.email + " removed");
            return status("0");
        });
        s.on("POST", u + "signofffeedback", ANY, r -> {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= 7; i++) sb.append(' ').append(r.i("feedback_option_" + i));
            log("sign-off feedback from " + r.s("email") + ":" + sb);
            return status("0");
        });
        s.on("GET", u + "signout", USER, r -> status(s.signOut(r.bearer)));
        s.on("POST", u + "fbtokenupdate", ANY, r -> status(s.devices.retoken(r.s("fbtoken_old"), r.s("fbtoken_new")) ? "0" : "-1"));
        s.on("POST", u + "passwordupdate", USER, r -> status(setPassword(r.user, r.o("passwordnew")) ? "0" : "-1"));
        s.on("POST", u + "roleupdate", USER, Accounts::role);
        s.on("POST", u + "sportupdate", USER, Accounts::sport);
        s.on("POST", u + "update", USER, r -> {
            User x = r.user;
            x.first = r.s("firstname").trim();
            x.prefix = r.f.getOrDefault("prefixlastname", "").trim();
            x.last = r.s("lastname").trim();
            x.city = r.o("city");
            x.country = r.o("country");
            sport(r);
            return role(r);
        });
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    // ---- sign-up ----

    /** A new account, or a not yet activated one started afresh, for the form's names and email; null when the email is taken or bad. */
    private User pending(Req r) {
        String email = r.s("email").trim().toLowerCase(Locale.ROOT);
        User u = byEmail(email);
        if ((u != null && u.active) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return null;
        if (u == null) users.put(nextId, u = new User(nextId++));
        u.salt = u.hash = null;
        u.passkeys.clear();
        u.codes.clear();
        u.email = email;
        u.first = r.s("firstname").trim();
        u.prefix = r.f.getOrDefault("prefixlastname", "").trim();
        u.last = r.s("lastname").trim();
        u.country = r.o("country");
        return u;
    }

    private Object signUpPassword(Req r) {
        String pw = r.o("password");
        User u = pw == null ? null : pending(r);
        if (u == null) return status("-1");
        setPassword(u, pw);
        // The app checks the code the user types against the one in matchdata, as it does for the
        // reset and removal codes; the activation link stays in the log.
        return status("0", sendActivation(u));
    }

    private Object signUpPasskeyCheck(Req r) {
        User u = pending(r);
        if (u == null) return passkey("-1", null);
        return passkey("0", WebAuthn.creationOptions(u, (u.first + " " + (u.prefix.isEmpty() ? "" : u.prefix + " ") + u.last).trim()));
    }

    private Object signUpPasskey(Req r) {
        User u = byEmail(r.s("email"));
        if (u == null || u.active) return passkey("-1", null);
        if (WebAuthn.register(u, r.s("registrationcredentials"), model(r)) == null) return passkey("-3", null);
        sendActivation(u);
        return passkey("0", null);
    }

    private String sendActivation(User u) {
        String code = mailCode(u, "activate", "activation");
        log("activation link for " + u.email + ": " + s.base + "user/v1/activate?email="
                + URLEncoder.encode(u.email, UTF_8) + "&code=" + code);
        return code;
    }

    /** What the activation mail's link opens. */
    private Object activate(Req r) {
        User u = byEmail(r.s("email"));
        if (u == null || u.active || !code(u, "activate", r.s("code"))) return status("-1");
        u.active = true;
        u.activatedAt = System.currentTimeMillis();
        log("account " + u.email + " activated");
        return status("0");
    }

    // ---- sign-in ----

    private Object signInPassword(Req r) {
        User u = byEmail(r.s("email"));
        if (u == null || !u.active) return user("-1", null, null, null);
        if (u.hash == null) return user("-2", null, null, null);
        if (!checkPassword(u, r.s("password"))) return user("-3", null, null, null);
        u.lastPasswordSignIn = LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
        return user("0", u, r.o("token"), null);
    }

    private Object signInPasskey(Req r) {
        User u = byEmail(r.s("email"));
        if (u == null || !u.active) return user("-1", null, null, null);
        WebAuthn.Passkey p = WebAuthn.verify(u, r.s("credentialid"), r.s("publickeycredential"));
        return p == null ? user("-3", null, null, null) : user("0", u, r.o("token"), p);
    }

    /** UserResponse: {error, result, userdata}; signing in links the device with this push token. */
    private Map<String, Object> user(String result, User u, String deviceToken, WebAuthn.Passkey p) {
        Object data = u == null ? null : obj("firstname", u.first, "lastnameprefix", u.prefix, "lastname", u.last, "email", u.email,
                "profilepicture", u.pictureName, "password", null, "lastpasswordsignin", u.lastPasswordSignIn,
                "credentialid", p == null ? null : p.id, "credentialpublickey", p == null ? null : p.publicKey(), "deviceid", s.devices.link(deviceToken, u.id),
                "city", u.city, "country", u.country, "role", u.role, "sport", u.sport, "clubid", u.clubId);
        return obj("error", null, "result", result, "userdata", data);
    }

    /** The token endpoint's password grant: a password, or a passkey verified in the last 5 minutes. */
    int grant(Req r) {
        User u = byEmail(r.s("username"));
        String pw = r.o("password"), cred = r.o("credentialid"), key = r.o("credentialpublickey");
        boolean ok = false;
        if (u != null && u.active && pw != null) ok = checkPassword(u, pw);
        else if (u != null && u.active && cred != null && key != null)
            for (WebAuthn.Passkey p : u.passkeys)
                if (p.id.equals(cred) && p.publicKey().equals(key) && System.currentTimeMillis() - p.verifiedAt < 300_000) {
                    p.verifiedAt = 0;
                    ok = true;
                }
        // A failed password grant gives HTTP 401 with invalid_grant here, so serve also adds a
        // Bearer WWW-Authenticate header. The OAuth 2.0 token endpoint answers invalid_grant with
        // 400 Bad Request.
        if (!ok) throw new Fail(401, "invalid_grant");
        u.signedIn = true;
        s.devices.link(r.o("token"), u.id);
        return u.id;
    }

    // ---- helpers ----

    /** Makes a 6-digit code for purpose, valid 30 minutes and 5 tries (one x a wrong try), and "mails" it. */
    private String mailCode(User u, String purpose, String what) {
        String code = digits(6);
        u.codes.put(purpose, new String[] {code, String.valueOf(System.currentTimeMillis()), ""});
        s.mail(u.email, what, code);
        return code;
    }

    private static boolean code(User u, String purpose, String given) {
        String[] c = u.codes.get(purpose);
        boolean ok = c != null && c[0].equals(given.trim()) && System.currentTimeMillis() - Long.parseLong(c[1]) < 1_800_000L;
        if (ok || (c != null && (c[2] += "x").length() >= 5)) u.codes.remove(purpose);
        return ok;
    }

    private static byte[] pbkdf2(String pw, byte[] salt) {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(new PBEKeySpec(pw.toCharArray(), salt, 10_000, 256)).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean setPassword(User u, String pw) {
        if (pw == null) return false;
        u.salt = new byte[16];
        RND.nextBytes(u.salt);
        u.hash = pbkdf2(pw, u.salt);
        return true;
    }

    private static boolean checkPassword(User u, String pw) {
        return u.hash != null && MessageDigest.isEqual(u.hash, pbkdf2(pw, u.salt));
    }

    private String model(Req r) {
        String m = s.devices.model(r.o("token"));
        return m != null ? m : r.s("platform") + " " + r.s("release");
    }

    private static String list(String[][] names, String idKey, String nameKey, Req r) {
        boolean nl = "NL".equalsIgnoreCase(r.o("language"));
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < names.length; i++) l.add(obj(idKey, i + 1, nameKey, names[i][nl ? 1 : 0]));
        return json(l);
    }

    private static Object role(Req r) {
        r.user.role = r.o("rolenew");
        return status("0");
    }

    private static Object sport(Req r) {
        r.user.sport = r.o("sportnew");
        return status("0");
    }
}
