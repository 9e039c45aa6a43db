package app.core;

// The query page's mode, cycled A -> B -> C -> A by MainClickListener2's default kind (MainActivity.queryMode).
public enum QueryModeManager {
    MODE_A,
    MODE_B,
    MODE_C
}
