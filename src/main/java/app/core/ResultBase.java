package app.core;

// the sealed base of Refused (a Kotlin sealed-class result)
public abstract class ResultBase {
}
