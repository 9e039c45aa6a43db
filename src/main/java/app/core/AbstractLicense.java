package app.core;

// Base of the keys HandlerRegistry takes: RegionKey and DefaultLicense.
public abstract class AbstractLicense {
}
