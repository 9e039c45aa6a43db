package app.core;

public abstract class ProjectionQueries {}
