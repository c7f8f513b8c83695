// Stands in for jakarta.inject.Provider (jakarta.inject-api 2.0.1), which dagger 2.52's dagger.internal.Provider extends
// and the build's class path lacks; the same one-method interface.
package jakarta.inject;

public interface Provider<T> {
    T get();
}
