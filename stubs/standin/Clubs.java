// Stand-in for the app's API server: clubs (userclub/v1/). Users add clubs with a logo (multipart),
// pick their club, move its map pin and replace its logo; anyone looks clubs up by id or searches
// them by country, sport and name. Logos are kept and served at clublogos/<club id>, the URL a
// club's ClubLogo field holds.
package standin;

import java.util.*;
import static standin.ApiServer.*;


final class Clubs {
    static final class Club {
        final int id;
        String name, street, zip, city, state, country, phone, email, website, founded, sports, logoType;
        Double lat, lng;
        byte[] logo;
        Club(int id) { this.id = id; }
    }

    private final Map<Integer, Club> clubs = new LinkedHashMap<>();
    private final ApiServer s;
    private int nextId = 1;

    Clubs(ApiServer s) { this.s = s; }

    void routes() {
        s.on("POST", "userclub/v1/", USER, this::insert);
        s.on("GET", "userclub/v1/", ANY, r -> {
            Club c = clubs.get(r.i("clubid"));
            return c == null ? status("-1") : status(json(List.of(row(c))));
        });
        s.on("POST", "userclub/v1/clublatlng", USER, r -> {
            Club c = clubs.get(r.i("clubid"));
            if (c == null) return status("-1");
            c.lat = r.d("latitude");
            c.lng = r.d("longitude");
            return status("0");
        });
        s.on("POST", "userclub/v1/clubupdate", USER, r -> {
            Club c = clubs.get(r.i("clubid"));
            if (c == null) return status("-1");
            r.user.clubId = c.id;
            return status(c.id);
        });
        s.on("POST", "userclub/v1/clublogo", USER, r -> {
            Club c = r.user.clubId == null ? null : clubs.get(r.user.clubId);
            if (c == null) return status("-1");
            logo(c, r);
            return status("0");
        });
        s.on("GET", "userclub/v1/clubs", ANY, r -> {
            String country = r.o("country"), sports = r.o("sports"), name = r.o("name");
            List<Object> l = new ArrayList<>();
            for (Club c : clubs.values())
                if ((country == null || country.equalsIgnoreCase(c.country))
                        && (sports == null || List.of(sports.split(",")).contains(c.sports) || List.of(sports.split(",")).contains(sportName(c)))
                        && (name == null || c.name.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))))
                    l.add(row(c));
            return status(json(l));
        });
        s.on("GET", "clublogos/*", OPEN, r -> {
            Club c = clubs.get(Integer.parseInt(r.path.substring(r.path.lastIndexOf('/') + 1)));
            if (c == null || c.logo == null) throw new Fail(404, "not_found");
            return new Raw(c.logo, c.logoType);
        });
    }

    /** result "id,name"; "-3" when the country has a club of that name, "-2" when one sits at the same spot. */
    private Object insert(Req r) {
        String name = r.s("name").trim(), country = r.s("country").trim();
        Double lat = r.d("latitude"), lng = r.d("longitude");
        for (Club c : clubs.values()) {
            if (c.name.equalsIgnoreCase(name) && c.country.equalsIgnoreCase(country)) return status("-3");
            if (lat != null && lng != null && c.lat != null && c.lng != null && Math.abs(c.lat - lat) < 0.001 && Math.abs(c.lng - lng) < 0.001)
                return status("-2");
        }
        Club c = new Club(nextId++);
        c.name = name;
        c.country = country;
        c.street = r.s("visit_street");
        c.zip = r.s("visit_zipcode");
        c.city = r.s("visit_city");
        c.state = r.o("visit_state");
        c.sports = String.valueOf(r.i("sportid"));
        c.phone = r.o("phonenumber");
        c.email = r.o("email");
        c.website = r.o("website");
        c.founded = r.o("founded");
        c.lat = lat;
        c.lng = lng;
        if (!r.files.isEmpty()) logo(c, r);
        clubs.put(c.id, c);
        log("club " + c.id + " " + c.name + " added by " + r.user.email);
        return status(c.id + "," + c.name);
    }

    private static void logo(Club c, Req r) {
        Map.Entry<String, byte[]> file = r.file();
        c.logo = file.getValue();
        c.logoType = r.f.get(file.getKey() + ".type");
    }

    private Map<String, Object> row(Club c) {
        return obj("Id", c.id, "Name", c.name, "Visit_StreetName", c.street, "Visit_Zipcode", c.zip, "Visit_City", c.city,
                "Visit_State", c.state, "Country", c.country, "Latitude", c.lat, "Longitude", c.lng, "Phonenumber", c.phone,
                "Email", c.email, "Website", c.website, "Facebook", null, "X", null, "Instagram", null, "YouTube", null,
                "ClubLogo", c.logo == null ? null : s.base + "clublogos/" + c.id, "Sports", sportName(c), "Founded", c.founded);
    }

    /** The club's sport by its name (English), as the app stores and compares sports; the id where it is unknown. */
    private static String sportName(Club c) {
        try {
            return Accounts.SPORTS[Integer.parseInt(c.sports) - 1][0];
        } catch (RuntimeException e) {
            return c.sports;
        }
    }
}
