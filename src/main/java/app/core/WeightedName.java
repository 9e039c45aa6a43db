package app.core;

// A name with its weight (RegexMatcher.parseResult).
public final class WeightedName {
    public final String name;
    public final double weight;

    public WeightedName(String name, double weight) {
        this.name = name;
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "WeightedName(name=" + name + ", weight=" + weight + ")";
    }
}
