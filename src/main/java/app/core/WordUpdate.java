package app.core;

// A learned word, published after o.QueryEngine.registerKeys stored it.
public final class WordUpdate {
    public final String word;

    public WordUpdate(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        return CommonUtils.concatThree("WordUpdate(word=", this.word, ")");
    }
}
