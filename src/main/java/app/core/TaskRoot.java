package app.core;

public abstract class TaskRoot {}
