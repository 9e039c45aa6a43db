package app.core;

// Submits the input dialog's two fields (ClickActionHandler kind 1).
public interface BetSubmitter {
    void submit(String first, String second);
}
