package app.core;

public interface ResultSource {
    void onResult(Object object);

    ResultHolder getResult();
}
