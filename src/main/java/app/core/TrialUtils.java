package app.core;

// the sealed base (a Kotlin sealed class) of FetchRequest ("JsonPayload", a JSON text) and its object case
// DefaultBase; nothing in the tree makes either
public abstract class TrialUtils {
}
