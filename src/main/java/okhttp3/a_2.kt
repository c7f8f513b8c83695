/*
 * a_2 holds fixed defaults. These are an r_2(3), a nullable ProxyHolder, two empty lists, and
 * DefaultServices instances from Authenticator, CookieJar and Dns. It also holds the JDK default
 * SocketFactory, two b_2 values, the default verifier and pin policy, and three values of 10000.
 */
package okhttp3

import app.adapter.ProxyHolder
import com.google.firebase.messaging.r_2
import app.support.VariantDispatcher
import http.DefaultServices
import http.PinPolicy
import httputil.HttpDefaults
import javax.net.SocketFactory
import verify.DefaultVerifier

class a_2 {

    val a = r_2(3)
    var b: ProxyHolder? = null
    val c: MutableList<Any> = mutableListOf()
    val d: MutableList<Any> = mutableListOf()

    init {
        // Touches the shared defaults; the value itself is unused.
        val defaultValue = HttpDefaults.defaultValue
    }

    val e = VariantDispatcher(9)
    val f = true
    val g = true
    val h: DefaultServices = Authenticator.a
    val i = true
    val j = true
    val k: DefaultServices = CookieJar.b
    val l: DefaultServices = Dns.c
    /**
     * m is the same instance as h, that is, Authenticator.a.
     */
    val m: DefaultServices = h
    val n: SocketFactory = SocketFactory.getDefault()
    val o = b_2.C
    val p = b_2.B
    val q = DefaultVerifier.instance
    val r = PinPolicy.DEFAULT
    /**
     * s, t and u each equal 10000.
     */
    val s = 10 * 1000
    val t = 10 * 1000
    val u = 10 * 1000
}
