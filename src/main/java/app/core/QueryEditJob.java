package app.core;

// Function reference to ConfigStore members of four arguments; kind selects the one that apply runs.
public final class QueryEditJob extends BaseJob implements CountStep {
    public final int kind;

    public QueryEditJob(int kind, Object target) {
        super(4, target, ConfigStore.class, StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
        this.kind = kind;
    }

    @Override
    public final Object apply(Object first, Object second, Object third, Object fourth) {
        switch (this.kind) {
            default:
                // save_query_edit: (date, customer, text, force)
                return ConfigStore.buildSuggestions((ConfigStore) this.target, (String) first, (String) second,
                        (String) third, ((Boolean) fourth).booleanValue());
        }
    }
}
