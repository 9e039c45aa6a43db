package app.core;

// What runs after the input dialog closed (ClickActionHandler kind 0).
public interface DialogCloseHandler {
    void onClosed();
}
