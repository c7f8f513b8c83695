/*
 * Implements zzlx by turning each call into a task object that is passed to the c0_2 connector's b
 * method. Calls that need an answer create a D_2 receiver, put it inside the task, call receiver.i
 * with a limit between 50 and 10000, and, apart from e, convert the reply with D_2.m. Calls that
 * return nothing only submit their task. When a getter gets a null reply it falls back: b makes a
 * long locally, d and e return empty collections, j returns 25, and the String getters return
 * null.
 */
package app.measurement.bridge;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.D_2;
import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.P_2;
import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.S;
import com.google.android.gms.internal.measurement.V_2;
import com.google.android.gms.internal.measurement.W_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.measurement.internal.zzlx;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementServiceBridge implements zzlx {
    /**
     * Shared by every method; each task is built with this connector and then submitted to it.
     */
    public final c0_2 connector;
    
    public MeasurementServiceBridge(c0_2 connector) {
        this.connector = connector;
    }
    @Override
    public final void a(String param) {
        c0_2 client = this.connector;
        // The trailing int selects the operation within O_2; a and g differ only in this value, 1
        // versus 2.
        client.b(new O_2(client, param, 1));
    }
    @Override
    public final long b() {
        c0_2 client = this.connector;
        D_2 receiver = new D_2();
        // V_2 tasks differ only in their last argument: 0 for i, 1 for h, 2 for b, 3 for k and 4
        // for f.
        client.b(new V_2(client, receiver, 2));
        // A null conversion result leads to the local fallback below.
        Long value = (Long) D_2.m(receiver.i(500L), Long.class);
        if (value != null) {
            return value.longValue();
        }
    
        // No answer from the service: derive a value locally
        long nanoTime = System.nanoTime();
        // Throws NullPointerException if the connector's b field is null.
        client.b.getClass();
        // The seed XORs nanoTime with wall-clock millis.
        long currentTimeMillis = nanoTime ^ System.currentTimeMillis();
        // The connector's counter f is incremented on every fallback and added to the random
        // value. For example, if nextLong gives 7 and f was 2, f becomes 3 and 10 is returned; the
        // sum wraps on overflow.
        return new Random(currentTimeMillis).nextLong() + (long) (client.f += 1);
    }
    @Override
    public final void c(String param, String param2, Bundle bundle) {
        c0_2 client = this.connector;
        // Q_2 with index 0 submits origin, name and bundle with no receiver; d uses index 1 with
        // one.
        Q_2 task = new Q_2(client, param, param2, bundle, 0);
        client.b(task);
    }
    @Override
    public final List d(String eventOrigin, String eventName) {
        c0_2 client = this.connector;
        D_2 receiver = new D_2();
        Q_2 task = new Q_2(client, eventOrigin, eventName, receiver, 1);
        client.b(task);
        // A null reply becomes an immutable empty list.
        List list = (List) D_2.m(receiver.i(5000L), List.class);
        if (list != null) {
            return list;
        }
        return Collections.emptyList();
    }
    @Override
    public final Map e(String eventOrigin, String eventName, boolean includeCache) {
        c0_2 client = this.connector;
        D_2 receiver = new D_2();
        W_2 task = new W_2(client, eventOrigin, eventName, includeCache, receiver);
        client.b(task);
        // The raw bundle is read directly rather than converted with D_2.m.
        BaseBundle baseBundle = receiver.i(5000L);
        if (baseBundle != null) {
            // A missing or empty bundle gives an immutable empty map.
            int size = baseBundle.size();
            if (size != 0) {
                HashMap hashMap = new HashMap(size);
                Iterator it = baseBundle.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    Object value = baseBundle.get(key);
                    // Only Double, Long and String values are copied. A value such as an Integer
                    // or a nested Bundle is dropped, so the map can hold fewer than size entries.
                    if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                        hashMap.put(key, value);
                    }
                }
                return hashMap;
            }
        }
        return Collections.emptyMap();
    }
    @Override
    public final String f() {
        c0_2 client = this.connector;
        D_2 receiver = new D_2();
        client.b(new V_2(client, receiver, 4));
        // Unlike b, there is no fallback here: a null reply returns null.
        return (String) D_2.m(receiver.i(500L), String.class);
    }
    @Override
    public final void g(String str) {
        c0_2 client = this.connector;
        client.b(new O_2(client, str, 2));
    }
    @Override
    public final String h() {
        c0_2 client = this.connector;
        D_2 receiver = new D_2();
        client.b(new V_2(client, receiver, 1));
        // 50 is the smallest limit passed to receiver.i in this class.
        return (String) D_2.m(receiver.i(50L), String.class);
    }
    @Override
    public final String i() {
        c0_2 client = this.connector;
        D_2 receiver = new D_2();
        client.b(new V_2(client, receiver, 0));
        return (String) D_2.m(receiver.i(500L), String.class);
    }
    @Override
    public final int j(String str) {
        c0_2 client = this.connector;
        D_2 receiver = new D_2();
        client.b(new S(client, str, receiver, 1));
        Integer num = (Integer) D_2.m(receiver.i(10000L), Integer.class);
        if (num == null) {
            // 25 is returned whenever no Integer reply is converted.
            return 25;
        }
        return num.intValue();
    }
    @Override
    public final String k() {
        c0_2 client = this.connector;
        D_2 receiver = new D_2();
        client.b(new V_2(client, receiver, 3));
        return (String) D_2.m(receiver.i(500L), String.class);
    }
    @Override
    public final void l(Bundle bundle) {
        c0_2 client = this.connector;
        // P_2 with index 0 submits the bundle and waits for nothing.
        P_2 task = new P_2(client, bundle, 0);
        client.b(task);
    }
    @Override
    public final void m(String origin, String event, Bundle params) {
        c0_2 client = this.connector;
        // This W_2 constructor takes the bundle and true without a receiver, while e builds W_2
        // with a boolean and a receiver.
        W_2 task = new W_2(client, origin, event, params, true);
        client.b(task);
    }
}
