package app.core;

// After a bet text was submitted (input_flow, run_input), on ConfigStore's executor: a reply that saved the entry
// puts its customer on the name list (ConfigStore.recordEntry).
public final class ReportTask implements Runnable {
    public final String reply;
    public final int kind;
    public final String customerName;

    public ReportTask(String reply, int kind, String customerName) {
        this.reply = reply;
        this.kind = kind;
        this.customerName = customerName;
    }

    @Override
    public final void run() {
        ConfigStore.INSTANCE.getClass();
        ConfigStore.recordEntry(this.reply, this.customerName);
    }
}
