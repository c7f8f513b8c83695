/*
 * Empty marker interface that ActivityComponentImpl implements and that
 * MainActivityContextListener casts the activity's component to.
 */
package nl.lanlano.whistle;

public interface MainMobileActivity_GeneratedInjector {
}
