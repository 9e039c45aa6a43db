package app.core;

// PlayIndexItem's rule; nothing in the tree reads its fields, so none are written
public final class PlayIndexRule {
}
