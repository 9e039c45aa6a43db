package app.core;

// The query page's detail filter, cycled by MainClickListener2 kind 1 (MainActivity.queryInterface).
public enum FilterState {
    STATE_ONE,
    STATE_TWO,
    STATE_THREE,
    STATE_FOUR
}
