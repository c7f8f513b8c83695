// Stand-in for Play services' push registration (the device side of Firebase Cloud Messaging's token request),
// which this host lacks: FirebaseMessaging binds to Play services' registration service (the intent
// com.google.android.c2dm.intent.REGISTER) and sends it each request as a Message; this answers every request
// of an app for a sender with the token it made for that app and sender (a topic subscription gets the same
// token back, as FirebaseMessaging checks). It sends no pushes. The start's host installs it
// (src/test/java/nl/lanlano/whistle/start/AppHost.kt) under a Play services package of its own.
package standin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PushRegistration extends Handler {
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public PushRegistration() { super(Looper.getMainLooper()); }

    @Override
    public void handleMessage(Message request) {
        Bundle data = request.getData().getBundle("data");
        Bundle asked = data == null ? new Bundle() : data;
        String app = request.getData().getString("pkg") + "/" + asked.getString("sender");
        String token = tokens.computeIfAbsent(app, key -> {
            byte[] bytes = new byte[48];
            random.nextBytes(bytes);
            return asked.getString("appid", "app") + ":" + Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        });
        Log.d("PushRegistration", "Token for " + app);
        Bundle answer = new Bundle();
        answer.putString("registration_id", token);
        Bundle reply = new Bundle();
        reply.putBundle("data", answer);
        Message message = Message.obtain();
        message.arg1 = request.arg1;
        message.setData(reply);
        try {
            request.replyTo.send(message);
        } catch (RemoteException e) {
            Log.w("PushRegistration", "The app is gone", e);
        }
    }
}
