// Stand-in for the device's credential provider (the provider side of Credential Manager, which a phone's
// password manager or Play services fills): it makes passkeys and signs in with them. A create request for
// a public key gets a new P-256 key pair for the request's relying party, answered as a registration with
// attestation "none"; a get request gets the assertion of a passkey it holds for the request's relying
// party (one of allowCredentials when the request names some), signed over the request's challenge. The
// passkeys last as long as the process. Credential Manager loads it as it loads a device's own provider
// where the system has none, by the name under androidx.credentials.CREDENTIAL_PROVIDER_KEY in a service's
// metadata; the start's host registers it (src/test/java/nl/lanlano/whistle/start/AppHost.kt).
package standin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;
import androidx.credentials.*;
import androidx.credentials.exceptions.*;
import com.google.gson.*;
import java.io.*;
import java.math.BigInteger;
import java.security.*;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.*;
import java.util.concurrent.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static standin.WebAuthn.b64;
import static standin.WebAuthn.unb64;

public final class PasskeyProvider implements CredentialProvider {
    private static final class Passkey {
        String id, rpId;
        byte[] user;
        KeyPair keys;
        long count;
    }

    private static final List<Passkey> passkeys = new CopyOnWriteArrayList<>();
    private final Context context;

    public PasskeyProvider(Context context) { this.context = context; }

    @Override
    public boolean isAvailableOnDevice() { return true; }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancel, Executor executor,
                                   CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        if (!(request instanceof CreatePublicKeyCredentialRequest create)) {
            executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("only passkeys are made here")));
            return;
        }
        try {
            JsonObject options = JsonParser.parseString(create.getRequestJson()).getAsJsonObject();
            Passkey p = new Passkey();
            p.rpId = options.getAsJsonObject("rp").get("id").getAsString();
            p.user = unb64(options.getAsJsonObject("user").get("id").getAsString());
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(new ECGenParameterSpec("secp256r1"));
            p.keys = generator.generateKeyPair();
            byte[] id = new byte[16];
            new SecureRandom().nextBytes(id);
            p.id = b64(id);
            // authenticatorData with the attested credential: no AAGUID, the id, the COSE key (EC2, ES256, P-256)
            ByteArrayOutputStream auth = authenticatorData(p, 0x45);
            auth.write(new byte[16]);
            auth.write(id.length >> 8);
            auth.write(id.length);
            auth.write(id);
            Map<Object, Object> key = new LinkedHashMap<>();
            key.put(1L, 2L);
            key.put(3L, -7L);
            key.put(-1L, 1L);
            key.put(-2L, coordinate(((ECPublicKey) p.keys.getPublic()).getW().getAffineX()));
            key.put(-3L, coordinate(((ECPublicKey) p.keys.getPublic()).getW().getAffineY()));
            cbor(auth, key);
            Map<Object, Object> attestation = new LinkedHashMap<>();
            attestation.put("fmt", "none");
            attestation.put("attStmt", new LinkedHashMap<>());
            attestation.put("authData", auth.toByteArray());
            ByteArrayOutputStream object = new ByteArrayOutputStream();
            cbor(object, attestation);
            JsonObject response = new JsonObject();
            response.addProperty("clientDataJSON", clientData("webauthn.create", options.get("challenge").getAsString()));
            response.addProperty("attestationObject", b64(object.toByteArray()));
            passkeys.add(p);
            String json = credential(p, response);
            executor.execute(() -> callback.onResult(new CreatePublicKeyCredentialResponse(json)));
        } catch (Exception e) {
            executor.execute(() -> callback.onError(new CreateCredentialUnknownException(e.toString())));
        }
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancel, Executor executor,
                                CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        try {
            for (CredentialOption option : request.getCredentialOptions()) {
                if (!(option instanceof GetPublicKeyCredentialOption get)) continue;
                JsonObject options = JsonParser.parseString(get.getRequestJson()).getAsJsonObject();
                Set<String> allowed = new HashSet<>();
                if (options.has("allowCredentials"))
                    for (JsonElement c : options.getAsJsonArray("allowCredentials")) allowed.add(b64(unb64(c.getAsJsonObject().get("id").getAsString())));
                for (Passkey p : passkeys) {
                    if (!p.rpId.equals(options.get("rpId").getAsString()) || !(allowed.isEmpty() || allowed.contains(p.id))) continue;
                    p.count++;
                    byte[] auth = authenticatorData(p, 0x05).toByteArray();
                    String client = clientData("webauthn.get", options.get("challenge").getAsString());
                    Signature signature = Signature.getInstance("SHA256withECDSA");
                    signature.initSign(p.keys.getPrivate());
                    signature.update(auth);
                    signature.update(MessageDigest.getInstance("SHA-256").digest(unb64(client)));
                    JsonObject response = new JsonObject();
                    response.addProperty("clientDataJSON", client);
                    response.addProperty("authenticatorData", b64(auth));
                    response.addProperty("signature", b64(signature.sign()));
                    response.addProperty("userHandle", b64(p.user));
                    String json = credential(p, response);
                    executor.execute(() -> callback.onResult(new GetCredentialResponse(new PublicKeyCredential(json))));
                    return;
                }
            }
            executor.execute(() -> callback.onError(new NoCredentialException("no passkey for this request")));
        } catch (Exception e) {
            executor.execute(() -> callback.onError(new GetCredentialUnknownException(e.toString())));
        }
    }

    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancel, Executor executor,
                                  CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }

    private static String credential(Passkey p, JsonObject response) {
        JsonObject c = new JsonObject();
        c.addProperty("id", p.id);
        c.addProperty("rawId", p.id);
        c.addProperty("type", "public-key");
        c.addProperty("authenticatorAttachment", "platform");
        c.add("response", response);
        c.add("clientExtensionResults", new JsonObject());
        return c.toString();
    }

    /** clientDataJSON as Android makes it for an app: the origin is the hash of the app's signing certificate. */
    private String clientData(String type, String challenge) throws Exception {
        @SuppressWarnings("deprecation")
        android.content.pm.Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        byte[] certificate = signatures == null || signatures.length == 0 ? new byte[0] : signatures[0].toByteArray();
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("challenge", challenge);
        c.addProperty("origin", "android:apk-key-hash:" + b64(MessageDigest.getInstance("SHA-256").digest(certificate)));
        return b64(c.toString().getBytes(UTF_8));
    }

    /** The rp id hash, flags (user present and verified, 0x40 with attested data) and the signature counter. */
    private static ByteArrayOutputStream authenticatorData(Passkey p, int flags) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(MessageDigest.getInstance("SHA-256").digest(p.rpId.getBytes(UTF_8)));
        out.write(flags);
        for (int shift = 24; shift >= 0; shift -= 8) out.write((int) (p.count >> shift));
        return out;
    }

    private static byte[] coordinate(BigInteger c) {
        byte[] b = c.toByteArray(), out = new byte[32];
        int n = Math.min(b.length, 32);
        System.arraycopy(b, b.length - n, out, 32 - n, n);
        return out;
    }

    /** CBOR of integers, byte and text strings and maps, as WebAuthn writes them. */
    private static void cbor(ByteArrayOutputStream out, Object v) {
        if (v instanceof Long n) head(out, n < 0 ? 1 : 0, n < 0 ? -1 - n : n);
        else if (v instanceof byte[] b) { head(out, 2, b.length); out.write(b, 0, b.length); }
        else if (v instanceof String s) { byte[] b = s.getBytes(UTF_8); head(out, 3, b.length); out.write(b, 0, b.length); }
        else { Map<?, ?> m = (Map<?, ?>) v; head(out, 5, m.size()); m.forEach((k, e) -> { cbor(out, k); cbor(out, e); }); }
    }

    private static void head(ByteArrayOutputStream out, int major, long n) {
        if (n < 24) out.write(major << 5 | (int) n);
        else if (n < 256) { out.write(major << 5 | 24); out.write((int) n); }
        else { out.write(major << 5 | 25); out.write((int) (n >> 8)); out.write((int) n); }
    }
}
