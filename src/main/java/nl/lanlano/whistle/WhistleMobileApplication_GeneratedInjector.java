/*
 * Empty marker interface that SingletonComponentImpl implements; it declares no injection methods.
 */
package nl.lanlano.whistle;

public interface WhistleMobileApplication_GeneratedInjector {
}
