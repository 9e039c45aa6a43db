package app.core;

public abstract class InstanceTracker {}
