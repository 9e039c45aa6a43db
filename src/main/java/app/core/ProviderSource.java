/*
 * Declares a source that hands out a ValueCodec when asked.
 */
package app.core;

public interface ProviderSource {
   ValueCodec provide();
}
