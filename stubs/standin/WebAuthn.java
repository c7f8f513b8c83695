// Stand-in for the app's API server: the passkey (WebAuthn) part. It builds the creation and
// request options the app hands to the credential manager, and checks what the app sends back:
// the challenge, type and origin in clientDataJSON, the rp id hash and flags in authenticatorData,
// the credential's COSE key (ES256 or RS256) at registration, and the signature and counter at
// sign-in. Attestation statements are not checked (the options ask for attestation "none").
package standin;

import com.google.gson.*;
import java.math.*;
import java.nio.*;
import java.security.*;
import java.security.spec.*;
import java.time.*;
import java.util.*;
import static java.nio.charset.StandardCharsets.*;
import static standin.ApiServer.*;

/**
 * challenge() stores one fresh challenge on the user, so creationOptions or requestOptions must
 * run before register or verify. clientData clears that challenge before it compares anything, so
 * each challenge serves at most one check. register reads the credential id length from authData
 * bytes 53 and 54 and the COSE key from byte 55 on, and it keeps the raw COSE bytes. verify
 * rebuilds the public key from those bytes and checks an ECDSA or RSA signature over
 * authenticatorData followed by the SHA-256 of clientDataJSON. It then requires the counter to
 * rise unless both the stored and the sent counter are zero. Both methods log why they refuse and
 * return null on any failure. The rp id comes from the whistle.rp.id system property and is
 * localhost by default.
 */
final class WebAuthn {
    static final class Passkey {
        String id, model;
        byte[] cose;
        long count, verifiedAt;
        LocalDateTime updated = LocalDateTime.now();
        String publicKey() { return b64(cose); }
    }

    static String rpId() { return System.getProperty("whistle.rp.id", "localhost"); }

    static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    static byte[] unb64(String s) { return Base64.getUrlDecoder().decode(s.trim().replace('+', '-').replace('/', '_').replace("=", "")); }

    private static String challenge(Accounts.User u) {
        u.challenge = hex(32);
        u.challengeAt = System.currentTimeMillis();
        return b64(u.challenge.getBytes(US_ASCII));
    }

    /** PublicKeyCredentialCreationOptions for a new passkey of u. */
    static String creationOptions(Accounts.User u, String displayName) {
        JsonArray params = new JsonArray(), exclude = new JsonArray();
        for (int alg : new int[] {-7, -257}) params.add(jo("type", "public-key", "alg", alg));
        for (Passkey p : u.passkeys) exclude.add(jo("type", "public-key", "id", p.id));
        JsonObject o = jo("challenge", challenge(u), "timeout", 300000, "attestation", "none");
        o.add("rp", jo("id", rpId(), "name", "Whistle"));
        o.add("user", jo("id", b64(("user-" + u.id).getBytes(UTF_8)), "name", u.email, "displayName", displayName));
        o.add("pubKeyCredParams", params);
        o.add("excludeCredentials", exclude);
        o.add("authenticatorSelection", jo("residentKey", "required", "requireResidentKey", true, "userVerification", "required"));
        return o.toString();
    }

    /** PublicKeyCredentialRequestOptions for signing in u with one of its passkeys. */
    static String requestOptions(Accounts.User u) {
        JsonArray allow = new JsonArray();
        for (Passkey p : u.passkeys) allow.add(jo("type", "public-key", "id", p.id));
        JsonObject o = jo("challenge", challenge(u), "timeout", 300000, "rpId", rpId(), "userVerification", "required");
        o.add("allowCredentials", allow);
        return o.toString();
    }

    /** Checks a registration response (the credential manager's JSON); the new passkey or null. */
    static Passkey register(Accounts.User u, String json, String model) {
        try {
            JsonObject cred = JsonParser.parseString(json).getAsJsonObject(), resp = cred.getAsJsonObject("response");
            clientData(u, resp, "webauthn.create");
            Map<?, ?> att = (Map<?, ?>) new Cbor(unb64(resp.get("attestationObject").getAsString())).read();
            byte[] auth = (byte[]) att.get("authData");
            flags(auth, 0x40);
            int len = ((auth[53] & 0xff) << 8) | (auth[54] & 0xff);
            byte[] id = Arrays.copyOfRange(auth, 55, 55 + len);
            if (!Arrays.equals(id, unb64(cred.get("rawId").getAsString()))) throw bad("credential id differs");
            Cbor key = new Cbor(auth);
            key.p = 55 + len;
            Map<?, ?> cose = (Map<?, ?>) key.read();
            publicKey(cose);
            Passkey p = new Passkey();
            p.id = b64(id);
            p.cose = Arrays.copyOfRange(auth, 55 + len, key.p);
            p.count = ByteBuffer.wrap(auth, 33, 4).getInt() & 0xffffffffL;
            p.model = model;
            for (Passkey q : u.passkeys) if (q.id.equals(p.id)) throw bad("passkey known");
            u.passkeys.add(p);
            return p;
        } catch (Exception e) {
            log("passkey registration refused for " + u.email + ": " + e.getMessage());
            return null;
        }
    }

    /** Checks a sign-in (assertion) response against u's passkey credentialId; that passkey or null. */
    static Passkey verify(Accounts.User u, String credentialId, String json) {
        try {
            JsonObject cred = JsonParser.parseString(json).getAsJsonObject(), resp = cred.getAsJsonObject("response");
            String id = b64(unb64(cred.get("rawId").getAsString()));
            if (!id.equals(b64(unb64(credentialId)))) throw bad("credential id differs");
            Passkey p = u.passkeys.stream().filter(k -> k.id.equals(id)).findFirst().orElseThrow(() -> new IllegalArgumentException("unknown passkey"));
            byte[] client = clientData(u, resp, "webauthn.get"), auth = unb64(resp.get("authenticatorData").getAsString());
            flags(auth, 0);
            Map<?, ?> cose = (Map<?, ?>) new Cbor(p.cose).read();
            Signature sig = Signature.getInstance(((Number) cose.get(3L)).longValue() == -257 ? "SHA256withRSA" : "SHA256withECDSA");
            sig.initVerify(publicKey(cose));
            sig.update(auth);
            sig.update(MessageDigest.getInstance("SHA-256").digest(client));
            if (!sig.verify(unb64(resp.get("signature").getAsString()))) throw bad("bad signature");
            long count = ByteBuffer.wrap(auth, 33, 4).getInt() & 0xffffffffL;
            if ((count != 0 || p.count != 0) && count <= p.count) throw bad("signature counter went back");
            p.count = count;
            p.updated = LocalDateTime.now();
            p.verifiedAt = System.currentTimeMillis();
            return p;
        } catch (Exception e) {
            log("passkey sign-in refused for " + u.email + ": " + e.getMessage());
            return null;
        }
    }

    /** Checks type, challenge (once, within 5 minutes) and origin; returns the raw clientDataJSON. */
    private static byte[] clientData(Accounts.User u, JsonObject resp, String type) {
        byte[] raw = unb64(resp.get("clientDataJSON").getAsString());
        JsonObject c = JsonParser.parseString(new String(raw, UTF_8)).getAsJsonObject();
        String expected = u.challenge == null || System.currentTimeMillis() - u.challengeAt > 300_000 ? null
                : b64(u.challenge.getBytes(US_ASCII));
        u.challenge = null;
        if (!type.equals(c.get("type").getAsString())) throw bad("wrong type");
        if (expected == null || !expected.equals(b64(unb64(c.get("challenge").getAsString())))) throw bad("wrong challenge");
        String origin = c.get("origin").getAsString();
        if (!origin.startsWith("android:apk-key-hash:") && !origin.equals("https://" + rpId())) throw bad("wrong origin " + origin);
        return raw;
    }

    /** rp id hash, user present and verified, plus the flag asked for (0x40: attested data). */
    private static void flags(byte[] auth, int more) throws Exception {
        byte[] rp = MessageDigest.getInstance("SHA-256").digest(rpId().getBytes(UTF_8));
        if (auth.length < 37 || !Arrays.equals(rp, Arrays.copyOf(auth, 32))) throw bad("wrong rp id");
        int need = 0x01 | 0x04 | more;
        if ((auth[32] & need) != need) throw bad("flags " + auth[32]);
    }

    private static PublicKey publicKey(Map<?, ?> cose) throws Exception {
        long kty = ((Number) cose.get(1L)).longValue(), alg = ((Number) cose.get(3L)).longValue();
        if (kty == 2 && alg == -7 && ((Number) cose.get(-1L)).longValue() == 1) {
            AlgorithmParameters ap = AlgorithmParameters.getInstance("EC");
            ap.init(new ECGenParameterSpec("secp256r1"));
            ECPoint w = new ECPoint(new BigInteger(1, (byte[]) cose.get(-2L)), new BigInteger(1, (byte[]) cose.get(-3L)));
            return KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(w, ap.getParameterSpec(ECParameterSpec.class)));
        }
        if (kty == 3 && alg == -257)
            return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                    new BigInteger(1, (byte[]) cose.get(-1L)), new BigInteger(1, (byte[]) cose.get(-2L))));
        throw bad("unsupported key kty " + kty + " alg " + alg);
    }

    private static IllegalArgumentException bad(String why) { return new IllegalArgumentException(why); }

    private static JsonObject jo(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number n) o.addProperty((String) kv[i], n);
            else if (v instanceof Boolean b) o.addProperty((String) kv[i], b);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    /** The CBOR subset WebAuthn uses (definite lengths; integers come back as Long). */
    static final class Cbor {
        final byte[] b;
        int p;
        Cbor(byte[] b) { this.b = b; }

        Object read() {
            int ib = b[p++] & 0xff, major = ib >> 5, ai = ib & 31;
            if (ai > 27) throw bad("indefinite CBOR");
            long n = ai < 24 ? ai : uint(1 << (ai - 24));
            switch (major) {
                case 0: return n;
                case 1: return -1 - n;
                case 2: p += (int) n; return Arrays.copyOfRange(b, p - (int) n, p);
                case 3: p += (int) n; return new String(b, p - (int) n, (int) n, UTF_8);
                case 4: { List<Object> l = new ArrayList<>(); for (long i = 0; i < n; i++) l.add(read()); return l; }
                case 5: { Map<Object, Object> m = new LinkedHashMap<>(); for (long i = 0; i < n; i++) m.put(read(), read()); return m; }
                case 6: return read();
                default: return ai == 21 ? Boolean.TRUE : ai == 20 ? Boolean.FALSE : null;
            }
        }

        private long uint(int bytes) {
            long v = 0;
            for (int i = 0; i < bytes; i++) v = (v << 8) | (b[p++] & 0xff);
            return v;
        }
    }
}
