package app.core;

public abstract class BaseFragmentHost extends Lists {
}
