package app.core;

// Sets.filterByStatus's filter over query segment rows, by ordinal: 0 all, 1 with a reply,
// 2 with the error flag, 3 without it; LoadRequest carries one
public enum FilterMode {
    ALL,
    REPLIED,
    ERROR,
    OK
}
