package app.core;

public abstract class AbstractRecordBase {}
