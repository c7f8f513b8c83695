// Stand-in for the app's API server: shared matches (match/v1/, 9-digit match codes, linked
// devices and TVs: tv/v2/link_tv), the user's templates and history (usertemplates/v1/,
// userhistory/v1/: stored per user, listed as [{apiid, templatename, templatehash, matchdata}]) and
// shared templates (templates/v1/). Updates a real server would push to linked devices are logged.
package standin;

import com.google.gson.*;
import java.util.*;
import static standin.ApiServer.*;


/**
 * Keeps shared matches, user templates and history, and shared templates in memory for as long as
 * the object lives, and routes() registers every endpoint on the ApiServer. Templates and history
 * draw their ids from the one nextItem counter. A match can be changed only through own(): a match
 * created while signed in can be updated or stopped only by that user, and one created without a
 * user by anyone who has its code. linkTv checks its cases in a fixed order before moving a TV's
 * link: an unknown TV, then a missing or stopped match, then another live match already linked,
 * then the PIN. Stopping a match unlinks all of its TVs. forget() removes a user's templates and
 * history but leaves that user's shared matches and shared templates.
 */
final class Matches {
    static final class Shared {
        final String code;
        String data;
        int user;
        boolean live = true;
        final Set<String> devices = new LinkedHashSet<>();
        final Set<Integer> tvs = new LinkedHashSet<>();
        Shared(String code) { this.code = code; }
    }

    /** A template or a history entry. */
    static final class Item {
        final int id, user;
        String name, data;
        int hash;
        Item(int id, int user) { this.id = id; this.user = user; }
    }

    final Map<String, Shared> shared = new HashMap<>();
    private final Map<Integer, Item> templates = new LinkedHashMap<>(), history = new LinkedHashMap<>();
    private final Map<String, Item> sharedTemplates = new HashMap<>();
    private final ApiServer s;
    private int nextItem = 1;

    Matches(ApiServer s) { this.s = s; }

    void routes() {
        s.on("POST", "match/v1/create", ANY, r -> {
            String data = r.o("matchdata");
            if (data == null) return status("-2");
            String code;
            do code = digits(9); while (shared.containsKey(code));
            Shared m = new Shared(code);
            m.data = data;
            m.user = r.user == null ? 0 : r.user.id;
            m.devices.add(r.s("token"));
            shared.put(code, m);
            return status(code);
        });
        s.on("POST", "match/v1/update", ANY, r -> {
            Shared m = own(r);
            if (m == null || !m.live) return status("-1");
            m.data = r.s("matchdata");
            push(m, r.s("action"));
            return status("0");
        });
        s.on("POST", "match/v1/stop", ANY, r -> {
            Shared m = own(r);
            if (m == null) return status("-1");
            m.live = false;
            push(m, "STOP");
            for (Integer tv : new ArrayList<>(m.tvs)) unlinkTv(s.devices.all.get(tv));
            return status("0");
        });
        s.on("POST", "match/v1/link", ANY, r -> {
            Shared m = shared.get(r.s("matchcode").trim());
            if (m == null) return status("-1");
            if (!m.live) return status("-2", m.data);
            m.devices.add(r.s("devicetoken"));
            return status("1", m.data);
        });
        s.on("POST", "match/v1/unlink", ANY, r -> {
            Shared m = shared.get(r.s("matchcode").trim());
            return status(m != null && m.devices.remove(r.s("devicetoken")) ? "0" : "-1");
        });
        s.on("POST", "tv/v2/link_tv", ANY, this::linkTv);
        items("usertemplates/v1/", "template", templates);
        items("userhistory/v1/", "history", history);
        s.on("POST", "templates/v1/share", ANY, r -> {
            String data = r.o("templatedata");
            if (data == null) return status("-2");
            String code;
            do code = digits(30); while (sharedTemplates.containsKey(code));
            Item it = new Item(0, r.user == null ? 0 : r.user.id);
            it.name = r.s("templatename");
            it.hash = r.i("templatehash");
            it.data = data;
            sharedTemplates.put(code, it);
            return status(code);
        });
        s.on("POST", "templates/v1/retrieve", ANY, r -> {
            Item it = sharedTemplates.get(r.s("templatesharingcode").trim().toUpperCase());
            return it == null ? status("-1") : status(it.name, it.data);
        });
    }

    /** The shared match named by matchcode, if the caller may change it (a match shared signed in belongs to that user). */
    private Shared own(Req r) {
        Shared m = shared.get(r.s("matchcode").trim());
        return m == null || (m.user != 0 && (r.user == null || r.user.id != m.user)) ? null : m;
    }

    private void push(Shared m, String action) {
        for (String d : m.devices) log("PUSH to device " + d + ": matchcode " + m.code + ", action " + action);
        for (Integer tv : m.tvs) log("PUSH to TV " + tv + ": matchcode " + m.code + ", action " + action);
    }

    /** result is JSON text: {result, recommendedtemplatename, recommendedtemplate}. */
    private Object linkTv(Req r) {
        Devices.Device tv = s.devices.byUnique(r.s("uniquecode"));
        Shared m = shared.get(r.s("matchcode").trim()), current = tv == null || tv.matchCode == null ? null : shared.get(tv.matchCode);
        String result, pin = r.o("enteredpin");
        if (tv == null) result = "-1";
        else if (m == null || !m.live) result = "-3";
        else if (current != null && current != m && current.live && tv.flag("forceunlink") == 0 && !"1".equals(r.o("requestimmediatelink")))
            result = "-4";
        else if ((r.user == null || tv.user != r.user.id || tv.flag("alwaysasklinkingpin") == 1) && !tv.pin.equals(pin)) {
            result = pin == null ? "1" : "-2";
            log("TV " + tv.id + " (" + tv.unique + ") asks for its linking PIN " + tv.pin);
        } else {
            unlinkTv(tv);
            tv.matchCode = m.code;
            m.tvs.add(tv.id);
            if (tv.flag("refreshlinkingpin") == 1) s.devices.newPin(tv);
            result = "0";
        }
        return status(json(obj("result", result, "recommendedtemplatename", tv == null ? null : tv.settings.get("recommendedtemplatename"),
                "recommendedtemplate", tv == null ? null : tv.settings.get("recommendedtemplate"))));
    }

    void unlinkTv(Devices.Device tv) {
        Shared m = tv.matchCode == null ? null : shared.get(tv.matchCode);
        if (m != null) m.tvs.remove(tv.id);
        tv.matchCode = null;
    }

    /** PUT (insert or update by id), GET, DELETE (by id) and POST (push all, after sign-up) of one kind. */
    private void items(String path, String kind, Map<Integer, Item> store) {
        boolean template = kind.equals("template");
        s.on("PUT", path, USER, r -> {
            Item it = store.get(r.i(kind + "id"));
            if (it == null || it.user != r.user.id) store.put(nextItem, it = new Item(nextItem++, r.user.id));
            it.name = r.s("templatename");
            it.hash = template ? r.i("templatehash") : 0;
            it.data = r.s(kind + "data");
            return status(it.id);
        });
        s.on("GET", path, USER, r -> {
            List<Object> l = new ArrayList<>();
            for (Item it : store.values())
                if (it.user == r.user.id)
                    l.add(template ? obj("apiid", it.id, "templatename", it.name, "templatehash", it.hash, "matchdata", it.data)
                            : obj("apiid", it.id, "templatename", it.name, "matchdata", it.data));
            return status(json(l));
        });
        s.on("DELETE", path, USER, r -> {
            Item it = store.get(r.i(kind + "id"));
            if (it == null || it.user != r.user.id) return status("-1");
            store.remove(it.id);
            return status("0");
        });
        s.on("POST", path, ANY, r -> {
            int user = r.i("userid");
            Accounts.User u = s.accounts.users.get(user);
            // Signed in, only for oneself; with a client token, only right after activation, before the first sign-in.
            boolean fresh = u != null && u.active && !u.signedIn && System.currentTimeMillis() - u.activatedAt < 3_600_000L;
            if (r.user != null ? r.user.id != user : !fresh) throw new Fail(403, "insufficient_scope");
            List<Object> ids = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.s(template ? "templatesdata" : "historydata")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Item it = new Item(nextItem++, user);
                it.name = o.get("templatename").getAsString();
                it.hash = o.has("templatehash") ? o.get("templatehash").getAsInt() : 0;
                it.data = o.get("matchdata").getAsString();
                store.put(it.id, it);
                ids.add(obj("templatename", it.name, "apiid", it.id));
            }
            return status(json(ids));
        });
    }

    void forget(int user) {
        templates.values().removeIf(it -> it.user == user);
        history.values().removeIf(it -> it.user == user);
    }
}
