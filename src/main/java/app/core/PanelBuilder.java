package app.core;

import com.example.myapplication.MainActivity;

// ActivityValueProvider kind 4: the activity's panel builder with its UI scale, dp conversion and summary table.
public final class PanelBuilder {
    public final MainActivity activity;
    public final ActivityValueProvider scaleProvider;
    public final RemoteDispatcher dimenProvider;
    public final SummaryTableBuilder summary;

    public PanelBuilder(MainActivity activity, ActivityValueProvider scaleProvider, RemoteDispatcher dimenProvider, SummaryTableBuilder summary) {
        this.activity = activity;
        this.scaleProvider = scaleProvider;
        this.dimenProvider = dimenProvider;
        this.summary = summary;
    }
}
