/*
 * Names three retention levels: SOURCE, BINARY and RUNTIME.
 */
package app.annotation;

public enum AnnotationRetention {

    SOURCE,

    BINARY,

    RUNTIME
}
