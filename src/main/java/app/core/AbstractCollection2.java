package app.core;

public abstract class AbstractCollection2 {}
