/*
 * Declares SntpClientListener, a marker interface with no members.
 */
package nl.lanlano.shared

interface SntpClientListener
