package app.core;

// A name with its weight, count and label (RegexMatcher.parseResult).
public final class WeightedEntry {
    public final String name;
    public final double weight;
    public final int count;
    public final String label;

    public WeightedEntry(String name, double weight, int count, String label) {
        this.name = name;
        this.weight = weight;
        this.count = count;
        this.label = label;
    }

    @Override
    public String toString() {
        return "WeightedEntry(name=" + name + ", weight=" + weight + ", count=" + count + ", label=" + label + ")";
    }
}
