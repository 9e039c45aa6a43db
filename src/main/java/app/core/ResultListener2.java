package app.core;

// Receives a result code with its payload (o.QueryEngine implements it).
public interface ResultListener2 {
    void onResult(int code, Object payload);
}
