package app.core;

// QuerySortUiState's sort mode; nothing in the tree names its constants, so none are written
public enum SortMode {
}
