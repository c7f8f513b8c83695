/*
 * Dns exposes a shared DefaultServices instance through its companion as c.
 */
package okhttp3

import http.DefaultServices

interface Dns {

  companion object {
    @JvmField
    val c = DefaultServices()
  }
}
